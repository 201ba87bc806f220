package app.video

import android.view.View
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.videofeature.VideoReverseActivity

/** The reverse screen's clicks as its binding sets them: index 0 save, 1 and 2 the modes, 3 and 4 the sources. */
class VideoReverseClickListener(private val activity: VideoReverseActivity, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.onViewClicked(view)
    }
}
