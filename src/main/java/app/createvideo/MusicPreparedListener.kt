package app.createvideo

import android.media.MediaPlayer
import android.media.MediaPlayer.OnPreparedListener
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Music
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.VideoCreateActivity

class MusicPreparedListener(
    private val music: Music,
    private val activity: VideoCreateActivity
) : OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        activity.run {
            music.apply {
                // Only a zero or negative duration is filled from the player; a known duration is
                // kept. The music panel (and so the trimmed bounds) is set up either way.
                if (trackDuration <= 0L) {
                    trackDuration = mediaPlayer.duration.toLong()
                }
                updateMusicUi()
            }
        }
    }
}
