package listeners

import android.view.View
import com.core.adslib.sdk.viewcustom.OneNativeMediumContainer

/**
 * A native ad slot's loading callbacks: an even kind runs while the ad loads and shows the slot's
 * shimmer, an odd kind runs once it loaded and takes the shimmer away.
 */
class NativeAdCallback(private val container: OneNativeMediumContainer, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val shimmer = container.shimer ?: return
        if (kind % 2 == 0) {
            shimmer.visibility = View.VISIBLE
            shimmer.startShimmer()
        } else {
            shimmer.stopShimmer()
            shimmer.visibility = View.GONE
        }
    }
}
