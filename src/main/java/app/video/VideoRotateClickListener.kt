package app.video

import android.view.View
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.videofeature.VideoRotateActivity

/** The rotate screen's clicks as its binding sets them: index 1 is the back button, the others save and the angles. */
class VideoRotateClickListener(private val activity: VideoRotateActivity, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (index == 1) {
            activity.onBackPressed()
        } else {
            activity.onViewClicked(view)
        }
    }
}
