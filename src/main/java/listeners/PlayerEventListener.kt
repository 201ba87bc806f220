/*
 * Only onPlayerError is overridden; every other player event keeps Player.Listener's empty
 * default.
 */
package listeners

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import logging.DebugLog

/** Logs the share screen player's failures. */
class PlayerEventListener : Player.Listener {
    override fun onPlayerError(error: PlaybackException) {
        DebugLog.log("VideoShareActivity", error.message)
    }
}
