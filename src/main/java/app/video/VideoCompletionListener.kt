/*
 * Resets the play button to its play icon when playback ends. type picks the host: 0 treats the
 * activity as the crop screen, and any other value treats it as the cutter screen.
 */
package app.video

import android.media.MediaPlayer
import android.widget.ImageView
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.videofeature.VideoCropActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.videofeature.VideoCutterActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseActivity

class VideoCompletionListener(val activity: BaseActivity, val type: Int) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(player: MediaPlayer) {
        val host = this.activity
        when (type) {
            0 -> {
                // The crop screen's icon must be non-null, while the cutter's icon is skipped when
                // null; a host of the other class fails the cast.
                val activity = host as VideoCropActivity
                val ivPlayVideo: ImageView = activity.ivPlayVideo!!
                ivPlayVideo.setImageResource(R.drawable.ic_play)
                return
            }
            else -> {
                val activity = host as VideoCutterActivity
                val btnPlay: ImageView? = activity.btnPlay
                btnPlay?.setImageResource(R.drawable.ic_play)
                return
            }
        }
    }
}
