package app.slideshow.export

import app.concurrency.CoroutineUtils
import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback

import com.valrerex.videomaker.videofromphoto.videoeditor.service.VideoService

/**
 * Callback for the end of the encoding session.
 * Sends an ACTION_ERROR report and stops the service when the session ends
 * with a return code other than 0 or 255.
 */
class ExportStatusListener(private val videoService: VideoService) : FFmpegSessionCompleteCallback {
    override fun apply(session: FFmpegSession) {
        val status = session.returnCode.value

        if (status != 0 && status != 255) {
            CoroutineUtils.execute(
                OverlayAdapter(
                    null, "ACTION_ERROR", videoService,
                    "0",
                    null
                )
            )

            videoService.stopSelf()
        }
    }
}
