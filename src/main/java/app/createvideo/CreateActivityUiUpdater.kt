/*
 * Runs one UI refresh on the create-video activity, chosen by the action value, and is meant to be
 * passed where a Function0 is expected. Actions 0 and the fallback redraw the music panel, image
 * count, seek bar range and end time from the shared create-video state. Actions 1 and 2 show or
 * hide the banner shimmer. Most branches return Unit, but action 3 returns Glide's request manager
 * for the activity.
 */
package app.createvideo

import android.view.View
import android.widget.ProgressBar
import theme.CreateVideoState
import app.util.ExifRotator
import com.bumptech.glide.Glide
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.VideoCreateActivity
import java.util.Locale

class CreateActivityUiUpdater(private val activity: VideoCreateActivity, private val action: Int) :
    Function0<Any?> {
    override fun invoke(): Any? {
        activity.run {

            return when (action) {
                0 -> {
                    updateMusicUi()
                    reOrderImageView.updateImageCount()
                    // Only this branch rewinds playback, moving the index and seek bar back to the
                    // first position.
                    imageIndex = 0
                    seekBar.progress = imageIndex
                    CreateVideoState.holder.get().apply {
                        val seconds = getDurationSeconds()
                        seekBar.max = getTotalFrames()
                        // Minutes and seconds come from the total seconds; for example, 125
                        // seconds shows "02:05".
                        tvEndTime.text = String.format(
                            Locale.getDefault(),
                            "%02d:%02d",
                            seconds / 60,
                            seconds % 60
                        )
                    }
                    Unit
                }

                1 -> {
                    oneBannerContainer.shimer.visibility = View.VISIBLE
                    oneBannerContainer.shimer.startShimmer()
                    Unit
                }

                2 -> {
                    oneBannerContainer.shimer.visibility = View.GONE
                    oneBannerContainer.shimer.stopShimmer()
                    Unit
                }

                3 -> Glide.with(activity)

                else -> {
                    // Refreshes the same values as action 0 but keeps the current imageIndex and
                    // seek position, and formats the end time through ExifRotator.formatTime.
                    updateMusicUi()
                    reOrderImageView.updateImageCount()
                    val seekBar3: ProgressBar = seekBar
                    seekBar3.max = CreateVideoState.holder.get().getTotalFrames()
                    tvEndTime.text =
                        ExifRotator.formatTime(CreateVideoState.holder.get().getDurationSeconds())
                    Unit
                }
            }
        }
    }
}
