package app.slideshow.export

import app.concurrency.CoroutineUtils
import app.encoder.EncoderSession
import app.encoder.Session
import app.encoder.SessionCallback

import com.valrerex.videomaker.videofromphoto.videoeditor.service.VideoService

/**
 * Callback for the end of the encoding session.
 * Sends an ACTION_ERROR report and stops the service when the session ends
 * with a return code other than 0 or 255.
 */
class ExportStatusListener(private val videoService: VideoService) : SessionCallback {
    override fun onStatusChanged(session: Session) {
        // The cast assumes every session reported here is an EncoderSession; any other Session
        // type throws ClassCastException before the return code is read.
        val status = (session as EncoderSession).returnCode.value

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
