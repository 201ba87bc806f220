package app.media

import android.media.MediaPlayer
import android.os.Build
import androidx.annotation.RequiresApi

/** Seeks to the frame closest to a position in ms rather than to the key frame before it. */
object MediaSeekHelper {
    @RequiresApi(Build.VERSION_CODES.O)
    fun seekTo(player: MediaPlayer, positionMs: Int) {
        player.seekTo(positionMs.toLong(), MediaPlayer.SEEK_CLOSEST)
    }
}
