/*
 * Forwards each media error to DebugLog.error under the VideoShareActivity2 tag.
 */
package app.ui.progress

import logging.DebugLog
import app.media.ErrorListener
import app.media.MediaError

class ErrorLogger : ErrorListener {
    override fun onError(error: MediaError) {
        DebugLog.error("VideoShareActivity2", error)
    }
}
