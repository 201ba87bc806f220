package app.video

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.dispatch2.ActionRunnable
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.videofeature.VideoCropActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.videofeature.VideoCutterActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseActivity

/**
 * Moves the play marker of the cutter's or cropper's slice bar while the video plays: message 0
 * draws the marker at the playing position and comes back every 100 ms through [runnable]. At the
 * right thumb, or once the video is paused, it pauses the video and stops.
 */
class PlaybackHandler(val activity: BaseActivity) : Handler(Looper.getMainLooper()) {
    var isRunning = false
    val runnable = ActionRunnable(this, 3)

    override fun handleMessage(msg: Message) {
        val crop = activity as? VideoCropActivity
        val cutter = activity as? VideoCutterActivity
        val videoView = crop?.videoView ?: cutter?.videoView
        val seekBar = crop?.sliceSeekBar ?: cutter?.videoSliceSeekBar
        if (videoView == null || seekBar == null) {
            isRunning = false
            return
        }
        val position = videoView.currentPosition
        if (videoView.isPlaying && position < seekBar.rightProgress) {
            seekBar.playPosition = seekBar.valueToPosition(position)
            seekBar.invalidate()
            postDelayed(runnable, 100L)
            return
        }
        if (videoView.isPlaying) {
            videoView.pause()
        }
        isRunning = false
        seekBar.videoPlaying = false
        seekBar.setSliceBlocked(false)
        seekBar.invalidate()
        crop?.ivPlayVideo?.setImageResource(R.drawable.ic_play)
        cutter?.btnPlay?.setImageResource(R.drawable.ic_play)
    }
}
