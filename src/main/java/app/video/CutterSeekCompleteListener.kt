/*
 * Once the cutter's player has finished seeking, restarts playback and redraws the slice bar's
 * play marker at the position given at construction.
 */
package app.video

import android.media.MediaPlayer
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.videofeature.VideoCutterActivity

class CutterSeekCompleteListener(private val activity: VideoCutterActivity, private val position: Int) : MediaPlayer.OnSeekCompleteListener {
    override fun onSeekComplete(mediaPlayer: MediaPlayer?) {
        activity.videoView!!.start()
        // Show the playback marker at the position that was sought to
        activity.videoSliceSeekBar!!.videoPlaying = true
        // valueToPosition converts the stored position into the seek bar's drawing coordinate
        // before the redraw.
        activity.videoSliceSeekBar!!.playPosition = activity.videoSliceSeekBar!!.valueToPosition(position)
        activity.videoSliceSeekBar!!.invalidate()
        activity.btnPlay!!.setImageResource(R.drawable.play)
        // The isRunning check keeps a second message loop from starting when playback was already
        // being tracked.
        if (!activity.playbackHandler!!.isRunning) {
            activity.playbackHandler!!.isRunning = true
            activity.playbackHandler!!.sendEmptyMessage(0)
        }
    }
}
