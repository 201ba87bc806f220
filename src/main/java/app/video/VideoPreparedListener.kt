/*
 * Sets up a slice seek bar once the media player is prepared. Type 0 sets up the crop screen, and
 * any other value sets up the cutter screen, which also keeps the player on the activity. In both
 * cases the bar's range becomes the clip's duration in milliseconds, with the whole clip selected
 * and no minimum gap between the handles.
 */
package app.video

import android.media.MediaPlayer
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.videofeature.VideoCropActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.videofeature.VideoCutterActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseActivity
import logging.DebugLog
import app.util.ExifRotator

class VideoPreparedListener(val activity: BaseActivity, val type: Int) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(player: MediaPlayer) {
        val host = this.activity
        when (type) {
            0 -> {
                val activity = host as VideoCropActivity
                val sliceSeekBar = activity.sliceSeekBar!!
                sliceSeekBar.setSeekBarChangeListener(
                    CropSeekBarListener(
                        activity
                    )
                )
                ExifRotator.formatTime(player.duration / 1000)
                val maxSeekBar = activity.sliceSeekBar!!
                // Max, left and right are set so the whole clip starts out selected; for example,
                // a 5,000 ms clip spans 0 to 5,000.
                maxSeekBar.setMaxValue(player.duration)
                val leftSeekBar = activity.sliceSeekBar!!
                leftSeekBar.setLeftProgress(0)
                val rightSeekBar = activity.sliceSeekBar!!
                rightSeekBar.setRightProgress(player.duration)
                val diffSeekBar = activity.sliceSeekBar!!
                diffSeekBar.setProgressMinDiff(0)
                val videoView = activity.videoView!!
                // After setup the crop view is moved to 100 ms into the clip.
                videoView.seekTo(100)
                return
            }
            else -> {
                val activity = host as VideoCutterActivity
                activity.mediaPlayer = player
                val videoSliceSeekBar = activity.videoSliceSeekBar!!
                videoSliceSeekBar.setSeekBarChangeListener(
                    CutterSeekListener(
                        activity
                    )
                )
                DebugLog.log("getDuration: ${player.duration}")
                // The duration is read once and reused for the max and right values, whereas the
                // crop branch asks the player again for each call.
                val duration = player.duration
                val maxSliceSeekBar = activity.videoSliceSeekBar!!
                maxSliceSeekBar.setMaxValue(duration)
                val leftSliceSeekBar = activity.videoSliceSeekBar!!
                leftSliceSeekBar.setLeftProgress(0)
                val rightSliceSeekBar = activity.videoSliceSeekBar!!
                rightSliceSeekBar.setRightProgress(duration)
                val diffSliceSeekBar = activity.videoSliceSeekBar!!
                diffSliceSeekBar.setProgressMinDiff(0)
                return
            }
        }
    }
}
