/*
 * Turns the banner placeholder's shimmer on or off in a PickPhotoActivity: kind 0 makes it visible
 * and starts the animation, and any other kind hides it and stops it.
 */
package app.pickphoto

import kotlin.jvm.internal.Lambda
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.selectimage.PickPhotoActivity

class BannerShimmerToggle(val activity: PickPhotoActivity, val kind: Int) : Lambda<Unit>(
    0
), () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // bannerAdsView must be set before invoke, since each access uses !! and throws
                // when it is null.
                activity.bannerAdsView!!.shimer.visibility = 0
                activity.bannerAdsView!!.shimer.startShimmer()
                return
            }
            else -> {
                activity.bannerAdsView!!.shimer.visibility = 8
                activity.bannerAdsView!!.shimer.stopShimmer()
                return
            }
        }
    }
}
