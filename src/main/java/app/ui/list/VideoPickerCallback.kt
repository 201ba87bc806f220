/*
 * Serves the video picker as both its list click handler and its permission result callback: a
 * clicked row opens the editing screen for the tool the activity was set to, passing the video
 * along, and a granted permission makes the activity's view model query the videos.
 */
package app.ui.list

import androidx.activity.result.ActivityResultCallback
import app.model.VideoAlbumItem
import app.ui.cropratio.VideoEditTool
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.videofeature.VideoCropActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.videofeature.VideoCutterActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.videofeature.VideoFastMotionActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.videofeature.VideoReverseActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.videofeature.VideoRotateActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.videofeature.VideoSlowMotionActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.videopicker.VideoPickerAndMyAlbumActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseAdapter

/**
 * The video picker's answers: a picked video opens the screen of the chosen tool, and a granted
 * media permission loads the videos.
 */
class VideoPickerCallback(val activity: VideoPickerAndMyAlbumActivity) :
    BaseAdapter.OnItemAdapterClick<Any>, ActivityResultCallback<Boolean> {
    override fun onItemClick(data: Any, position: Int) {
        // The when is an expression with no else, so it must cover each VideoEditTool value and a
        // new tool needs its screen added here; the !! throws if the picker has no tool set.
        val screen = when (activity.videoFeature!!) {
            VideoEditTool.VIDEO_CUTTER -> VideoCutterActivity::class.java
            VideoEditTool.VIDEO_FAST_MOTION -> VideoFastMotionActivity::class.java
            VideoEditTool.VIDEO_SLOW_MOTION -> VideoSlowMotionActivity::class.java
            VideoEditTool.VIDEO_COP -> VideoCropActivity::class.java
            VideoEditTool.VIDEO_ROTATION -> VideoRotateActivity::class.java
            VideoEditTool.VIDEO_REVERSE -> VideoReverseActivity::class.java
        }
        activity.startActivityWithVideo(screen, data as VideoAlbumItem)
    }

    override fun onActivityResult(granted: Boolean) {
        // A refusal does nothing, so the list stays as it was until a later grant.
        if (granted) activity.viewModel!!.loadVideos()
    }
}
