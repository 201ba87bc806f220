package app.video

import android.view.View
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.videofeature.VideoCutterActivity

/**
 * The cutter's controls: kind 0 pauses the video, or plays the chosen part from its left thumb once
 * the player has sought there (CutterSeekCompleteListener starts it); kind 1 goes back.
 */
class VideoCutterClickListener(val activity: VideoCutterActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 1) {
            activity.onBackPressed()
            return
        }
        val videoView = activity.videoView ?: return
        val seekBar = activity.videoSliceSeekBar ?: return
        if (videoView.isPlaying) {
            videoView.pause()
            seekBar.videoPlaying = false
            seekBar.invalidate()
            activity.btnPlay?.setImageResource(R.drawable.ic_play)
            return
        }
        val player = activity.mediaPlayer ?: return
        val position = seekBar.leftProgress
        player.setOnSeekCompleteListener(CutterSeekCompleteListener(activity, position))
        player.seekTo(position)
    }
}
