/*
 * Starts a fresh image build and hands control back to the caller. It logs whether the temp
 * directory exists and clears Glide's disk cache, then resets extras and sets limit to
 * Int.MAX_VALUE in the shared state. Next it sends ACTION_CREATE_IMAGE to VideoService and waits
 * 1.5 seconds. Finally it calls onComplete on the main thread.
 */
package app.createvideo

import android.content.Intent
import theme.CreateVideoState
import app.files.SlideshowFileUtils
import logging.DebugLog
import com.bumptech.glide.Glide
import com.valrerex.videomaker.videofromphoto.videoeditor.service.VideoService
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.VideoCreateActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun createVideoCoroutine(activity: VideoCreateActivity, onComplete: Function0<*>) {
    activity.apply {
        val hasTempDir: Boolean = SlideshowFileUtils.hasTempDirectory()
        DebugLog.log("VideoCreateActivity", hasTempDir)

        // Must run off the main thread
        val glide = Glide.get(activity)
        glide.clearDiskCache()

        CreateVideoState.holder.get().apply {
            extras.clear()
            limit = Int.MAX_VALUE
        }
        val intent = Intent(activity, VideoService::class.java)
        intent.action = "ACTION_CREATE_IMAGE"
        activity.startService(intent)
        DebugLog.log("VideoCreateActivity", hasTempDir, ">>>>>>>>>>>>>>>>")
        // The wait is a fixed 1500 ms and is not tied to the service finishing its work.
        delay(1500L)

        // The callback is moved to Main so it can touch views, whatever dispatcher this coroutine
        // ran on.
        withContext(Dispatchers.Main) {
            onComplete()
        }
    }
}
