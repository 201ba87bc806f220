package app.createvideo

import android.media.MediaPlayer
import logging.DebugLog

/**
 * Told when the music has been moved to the preview's position after sound is turned back on;
 * the music itself starts again with the preview (kind 0 VideoCreateActivity, 1 the template screen).
 */
class SeekCompleteListener(private val kind: Int) : MediaPlayer.OnSeekCompleteListener {
    override fun onSeekComplete(mediaPlayer: MediaPlayer) {
        DebugLog.log("onSeekComplete", kind, mediaPlayer.currentPosition)
    }
}
