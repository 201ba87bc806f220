package app.holder

import app.ratio.RatioListener
import app.seek.SeekListener
import app.ui.Ratio
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.VideoCreateActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.videofeature.VideoFastMotionActivity
import com.xw.repo.BubbleSeekBar
import theme.CreateVideoState

class MultiHolder(
    var value: Any?,
    val kind: Int,
) : RatioListener, SeekListener {

    override fun applyRatio(ratio: Ratio) {
        val currentRatio = CreateVideoState.holder.get().ratio

        // Choosing the current ratio does nothing, not even showing the loading dialog.
        if (ratio == currentRatio) {
            return
        }

        val activity = value as VideoCreateActivity
        activity.showLoadingWithTitle(activity.getString(R.string.preparing))

        // The changed flag is set before the preview and the shared ratio are updated.
        CreateVideoState.holder.get().isRatioChanged = true

        activity.imagePreview.run {
            setAspectRatio(ratio)
        }

        CreateVideoState.holder.get().ratio = ratio

        activity.clearCacheAndRun {}
    }

    override fun onProgressChanged(bubbleSeekBar: BubbleSeekBar, i: Int) {
        val activity = value as VideoFastMotionActivity
        activity.stringBuilder.run {
            // The shared builder is emptied before each value, so it only holds the latest
            // progress.
            delete(0, length)
            append("(listener) int:").append(i)
        }

        activity.selectedIndex = i
    }

    override fun onStartTrackingTouch(bubbleSeekBar: BubbleSeekBar) {

    }

    override fun onStopTrackingTouch(bubbleSeekBar: BubbleSeekBar) {

    }
}
