package app.callbacks

import com.arthenica.ffmpegkit.LogCallback
import logging.DebugLog

/** ffmpeg's log lines (kind 2: the export) go to the debug log. */
class DebugLogCallback(val kind: Int) : LogCallback {
    override fun apply(message: String) {
        DebugLog.log("FFmpeg", message)
    }
}
