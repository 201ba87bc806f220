/*
 * When the MediaPlayer is prepared, fills in a missing track duration for the Music from the
 * player, copies it to the activity's musicDuration and reports true. If the track already has a
 * positive duration, the method does nothing and never calls result.
 */
package app.createvideo

import android.media.MediaPlayer
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Music
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.VideoCreateByTemplateActivity

class TemplateMusicPreparedListener(
    val music: Music,
    val activity: VideoCreateByTemplateActivity,
    val result: (Boolean) -> Unit,
) : MediaPlayer.OnPreparedListener {

    override fun onPrepared(mediaPlayer: MediaPlayer) {
        if (music.getTrackDuration() <= 0L) {
            music.setTrackDuration(mediaPlayer.duration.toLong())
            activity.musicDuration = mediaPlayer.duration
            result(true)
        }
    }
}
