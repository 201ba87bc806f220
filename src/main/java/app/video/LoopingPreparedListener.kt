/*
 * Makes a prepared MediaPlayer loop, so playback restarts from the beginning at its end.
 */
package app.video

import android.media.MediaPlayer

class LoopingPreparedListener : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        mediaPlayer.isLooping = true
    }
}
