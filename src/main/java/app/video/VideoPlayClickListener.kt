/*
 * Handles clicks on the crop screen. Type 0 acts as back, and any other type toggles playback of
 * the selected slice while keeping the icon, the slice seek bar and the playback handler in step.
 */
package app.video

import android.view.View
import android.widget.ImageView
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.videofeature.VideoCropActivity

class VideoPlayClickListener(val activity: VideoCropActivity, val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val cropActivity = this.activity
        when (type) {
            0 -> {
                cropActivity.onBackPressed()
                return
            }
            else -> {
                val videoView = cropActivity.videoView
                val ivPlayVideo: ImageView
                val iconRes: Int
                // The icon shows what the next click will do: the play icon when playback is about
                // to stop, and the pause icon when it is about to start. With no video view the
                // pause icon is shown.
                if (videoView != null) {
                    if (videoView.isPlaying) {
                        ivPlayVideo = cropActivity.ivPlayVideo!!
                        iconRes = R.drawable.ic_play
                    } else {
                        ivPlayVideo = cropActivity.ivPlayVideo!!
                        iconRes = R.drawable.ic_pause
                    }
                } else {
                    ivPlayVideo = cropActivity.ivPlayVideo!!
                    iconRes = R.drawable.ic_pause
                }
                ivPlayVideo.setImageResource(iconRes)
                val currentVideoView = cropActivity.videoView!!
                // Pausing unblocks the slice and clears videoPlaying before the seek bar is
                // redrawn.
                if (currentVideoView.isPlaying) {
                    val pausingVideoView = cropActivity.videoView!!
                    pausingVideoView.pause()
                    val sliceSeekBar = cropActivity.sliceSeekBar!!
                    sliceSeekBar.setSliceBlocked(false)
                    val stoppedSeekBar = cropActivity.sliceSeekBar!!
                    stoppedSeekBar.videoPlaying = false
                    stoppedSeekBar.invalidate()
                } else {
                    val seekingVideoView = cropActivity.videoView!!
                    val sliceSeekBar = cropActivity.sliceSeekBar!!
                    // Playback always restarts from the slice's left progress, and playPosition is
                    // derived from that same value, so the marker begins at the slice start.
                    seekingVideoView.seekTo(sliceSeekBar.getLeftProgress())
                    val startingVideoView = cropActivity.videoView!!
                    startingVideoView.start()
                    val playingSeekBar = cropActivity.sliceSeekBar!!
                    val progressSeekBar = cropActivity.sliceSeekBar!!
                    val leftProgress = progressSeekBar.getLeftProgress()
                    playingSeekBar.videoPlaying = true
                    playingSeekBar.playPosition = playingSeekBar.valueToPosition(leftProgress)
                    playingSeekBar.invalidate()
                    val handler = cropActivity.playbackHandler!!
                    // The isRunning flag stops a second message from going to a handler that is
                    // already running, so repeated play clicks do not stack messages.
                    if (!handler.isRunning) {
                        handler.isRunning = true
                        handler.sendEmptyMessage(0)
                    }
                }
                return
            }
        }
    }
}
