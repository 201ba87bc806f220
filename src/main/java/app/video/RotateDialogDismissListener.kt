/*
 * Click listener that dismisses the rotate screen's customDialog, which must be non-null when
 * clicked.
 */
package app.video

import android.view.View
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.videofeature.VideoRotateActivity

class RotateDialogDismissListener(private val activity: VideoRotateActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.customDialog!!.dismiss()
    }
}
