package app.video

import android.view.View
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.videofeature.VideoSlowMotionActivity

/** The slow motion screen's clicks as its binding sets them: index 0 save, 1 the sound option. */
class VideoSlowMotionClickListener(private val activity: VideoSlowMotionActivity, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.onViewClicked(view)
    }
}
