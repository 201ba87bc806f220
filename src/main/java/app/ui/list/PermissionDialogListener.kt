package app.ui.list

import android.content.DialogInterface
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.videopicker.VideoPickerAndMyAlbumActivity

/** "OK" on the video picker's permission explanation: asks for [permission]. */
class PermissionDialogListener(val activity: VideoPickerAndMyAlbumActivity, val permission: String?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.activityResultLauncher.launch(permission)
    }
}
