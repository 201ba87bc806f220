package app.slideshow.export

import android.content.Intent
import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback
import com.arthenica.ffmpegkit.StatisticsCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import theme.CreateVideoState

import com.valrerex.videomaker.videofromphoto.videoeditor.service.VideoService

/**
 * Callback for the end of the encoding session.
 * Sends an ACTION_ERROR report and stops the service when the session ends
 * with a return code other than 0 or 255. As the export's statistics callback it reports how much of
 * the video is encoded (ACTION_CREATE_VIDEO).
 */
class ExportStatusListener(private val videoService: VideoService) : FFmpegSessionCompleteCallback, StatisticsCallback {
    override fun apply(session: FFmpegSession) {
        val status = session.returnCode.value

        if (status != 0 && status != 255) {
            CoroutineScope(Dispatchers.IO).launch {
                sendProgressBroadcast(null, "ACTION_ERROR", videoService, "0")
            }

            videoService.stopSelf()
        }
    }

    override fun apply(time: Long) {
        val total = maxOf(1, CreateVideoState.holder.get().getDurationSeconds() * 1000)
        val intent = Intent("ACTION_CREATE_VIDEO")
        intent.putExtra("EXTRA_PERCENTAGE", minOf(100L, time * 100 / total).toString())
        videoService.sendBroadcast(intent)
    }
}
