package music

import android.content.Context
import android.net.Uri
import app.music2.PlayState2
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Music

/**
 * The one player of the music screens. play() starts a track (its file on the phone or downloaded,
 * else its online address) and tells onState of PLAYING, PAUSE and STOP; the screen stops and releases player when
 * it closes.
 */
class MusicComponentHolder private constructor(private val context: Context) {
    @JvmField
    var player: ExoPlayer? = null
    private var listener: Player.Listener? = null

    fun play(music: Music, onState: (PlayState2) -> Any?) {
        val current = player ?: ExoPlayer.Builder(context).build().also { player = it }
        listener?.let { current.removeListener(it) }
        val stateListener = object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                onState(if (isPlaying) PlayState2.PLAYING else PlayState2.PAUSE)
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) onState(PlayState2.STOP)
            }

            override fun onPlayerError(error: PlaybackException) {
                onState(PlayState2.STOP)
            }
        }
        listener = stateListener
        current.addListener(stateListener)
        val source = if ((music.isDownloaded || music.isLocal) && music.path != null) Uri.fromFile(java.io.File(music.path)) else Uri.parse(music.mp3File)
        current.setMediaItem(MediaItem.fromUri(source))
        current.prepare()
        current.playWhenReady = true
    }

    companion object {
        private var instance: MusicComponentHolder? = null

        @JvmStatic
        fun get(context: Context): MusicComponentHolder =
            instance ?: MusicComponentHolder(context.applicationContext).also { instance = it }
    }
}
