package app.preview

import android.net.Uri
import app.slideshow.export.sendProgressBroadcast
import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback
import com.arthenica.ffmpegkit.ReturnCode
import com.valrerex.videomaker.videofromphoto.videoeditor.service.VideoService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Kind 13: the end of the export's ffmpeg run. The finished video's Uri goes to the progress
 * screen (ACTION_DONE); a failed run is reported as ACTION_ERROR. The service stops either way.
 */
class VideoTaskDispatcher(val service: VideoService, val kind: Int, val uri: Uri?) : FFmpegSessionCompleteCallback {
    override fun apply(session: FFmpegSession) {
        val success = ReturnCode.isSuccess(session.returnCode)
        CoroutineScope(Dispatchers.IO).launch {
            if (success) {
                sendProgressBroadcast(uri, "ACTION_DONE", service, "100")
            } else {
                sendProgressBroadcast(null, "ACTION_ERROR", service, "0")
            }
            service.stopSelf()
        }
    }
}
