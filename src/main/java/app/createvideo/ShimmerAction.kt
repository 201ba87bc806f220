/*
 * Acts on the template screen's banner placeholder. Type 0 shows and starts the shimmer, type 1
 * hides and stops it, and any other type returns the Glide request manager for the activity
 * instead of Unit.
 */
package app.createvideo

import com.bumptech.glide.Glide
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.VideoCreateByTemplateActivity

class ShimmerAction(
    val activity: VideoCreateByTemplateActivity,
    val type: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (type) {
            0 -> {
                activity.oneBannerContainer.shimer.visibility = android.view.View.VISIBLE
                activity.oneBannerContainer.shimer.startShimmer()
                Unit
            }
            1 -> {
                activity.oneBannerContainer.shimer.visibility = android.view.View.GONE
                activity.oneBannerContainer.shimer.stopShimmer()
                Unit
            }
            else -> Glide.with(activity)
        }
    }
}
