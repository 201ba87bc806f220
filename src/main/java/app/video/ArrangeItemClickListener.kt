package app.video

import app.seek.SeekListener
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.videofeature.VideoSlowMotionActivity
import com.xw.repo.BubbleSeekBar

/** The slow motion screen's speed bar: the step picked becomes the speed level. */
class ArrangeItemClickListener(@JvmField val owner: Any) : SeekListener {
    override fun onProgressChanged(bubbleSeekBar: BubbleSeekBar, i: Int) {
        val activity = owner as VideoSlowMotionActivity
        activity.stringBuilder.run {
            // Only the latest value is kept.
            delete(0, length)
            append("(listener) int:").append(i)
        }
        activity.speedLevel = i
    }

    override fun onStartTrackingTouch(bubbleSeekBar: BubbleSeekBar) {
    }

    override fun onStopTrackingTouch(bubbleSeekBar: BubbleSeekBar) {
    }
}
