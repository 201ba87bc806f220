/*
 * Starts rendering the slideshow frames. It clears Glide's disk cache on the IO dispatcher, resets
 * the holder's extras and limit, and asks VideoService to create images. After a 1.5 second wait
 * it restarts playback from the first frame and hides the loading overlay.
 */
package app.createvideo

import android.content.Intent
import app.files.SlideshowFileUtils
import com.bumptech.glide.Glide
import logging.DebugLog
import com.valrerex.videomaker.videofromphoto.videoeditor.service.VideoService
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.VideoCreateByTemplateActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import theme.CreateVideoState

suspend fun createVideoSuspend(activity: VideoCreateByTemplateActivity) {
    val tempReady = SlideshowFileUtils.hasTempDirectory()
    DebugLog.log("VideoCreateActivity", tempReady)
    // The old frames leave Glide's disk cache off the main thread, and the rest waits for that.
    withContext(Dispatchers.IO) {
        Glide.get(activity).clearDiskCache()
    }
    CreateVideoState.holder.get().extras.clear()
    // limit is set to the largest Int, which replaces any smaller value left from an earlier run.
    CreateVideoState.holder.get().limit = Int.MAX_VALUE
    val intent = Intent(activity, VideoService::class.java)
    intent.action = "ACTION_CREATE_IMAGE"
    activity.startService(intent)
    DebugLog.log(
        "VideoCreateActivity",
        tempReady,
        ">>>>>>>>>>>>>>>>"
    )
    // Playback restarts after a fixed 1500 ms delay, not after any signal from the service.
    delay(1500L)
    val runnable = activity.playbackRunnable
    (runnable.target as VideoCreateByTemplateActivity).currentIndex = 0
    runnable.startPlayback()
    activity.hideLoadingAds()
}
