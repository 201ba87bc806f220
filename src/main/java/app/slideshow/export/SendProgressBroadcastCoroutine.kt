/*
 * Sends a broadcast with the given action carrying the progress text after a 100 ms pause.
 */
package app.slideshow.export

import android.content.Intent
import android.net.Uri
import com.valrerex.videomaker.videofromphoto.videoeditor.service.VideoService
import kotlinx.coroutines.delay
import logging.DebugLog

suspend fun sendProgressBroadcast(
    uri: Uri?,
    action: String,
    service: VideoService,
    progress: String) {
    delay(100)
    val intent = Intent()
    intent.setAction(action)
    intent.putExtra("EXTRA_PERCENTAGE", progress)
    // The URI and EXTRA_RESULT are added only when a URI is given, so receivers can tell a
    // finished export from a progress update.
    if (uri != null) {
        intent.putExtra("EXTRA_URI", uri)
        intent.putExtra("EXTRA_RESULT", true)
    }
    DebugLog.log("sendBroadcast", action)
    service.sendBroadcast(intent)
}
