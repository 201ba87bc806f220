package app.video

import app.util.ExifRotator
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.videofeature.VideoCropActivity
import m.S0_2

/** Keeps the cropper's time label on the chosen part's length and shows the frame at a moved left thumb. */
class CropSeekBarListener(private val activity: VideoCropActivity) : S0_2 {
    override fun onThumbsChanged(leftThumb: Int, rightThumb: Int) {
        activity.tvTime?.text = ExifRotator.formatTime((rightThumb - leftThumb) / 1000)
        if (activity.sliceSeekBar?.selectedThumb == 1) {
            activity.videoView?.seekTo(leftThumb)
        }
    }
}
