/*
 * Click listener for the rotate screen that delegates to the activity's onBackPressed.
 */
package app.video

import android.view.View
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.videofeature.VideoRotateActivity

class RotateBackClickListener(private val activity: VideoRotateActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.onBackPressed()
    }
}
