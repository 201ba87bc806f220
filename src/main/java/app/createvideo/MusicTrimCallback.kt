/*
 * Runs after music starts on the template screen. It sets the trimmer range from the video length
 * in milliseconds and the track length, then starts the playback runnable. With modeFlag 0 it also
 * cancels pending runnable posts and rewinds to index 0, whatever the outcome. Other modes act
 * only when success is true.
 */
package app.createvideo

import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Music
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.VideoCreateByTemplateActivity
import theme.CreateVideoState

class MusicTrimCallback(
    val activity: VideoCreateByTemplateActivity,
    val music: Music?,
    val modeFlag: Int,
) : (Boolean?) -> Unit {

    override fun invoke(success: Boolean?) {
        if (modeFlag == 0) {
            // The video length in seconds is turned into milliseconds: 12 seconds gives 12000.
            val videoDuration = CreateVideoState.holder.get().getDurationSeconds() * 1000
            activity.trimmerView.setRange(videoDuration, music!!.trackDuration.toInt())
            val runnable = activity.playbackRunnable
            activity.handler.removeCallbacks(runnable)
            (runnable.target as VideoCreateByTemplateActivity).currentIndex = 0
            runnable.startPlayback()
            return
        }
        // Outside mode 0, success must not be null.
        if (success!!) {
            val videoDuration = CreateVideoState.holder.get().getDurationSeconds() * 1000
            activity.trimmerView.setRange(videoDuration, music!!.trackDuration.toInt())
            activity.playbackRunnable.startPlayback()
        }
    }
}
