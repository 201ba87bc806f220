package app.preview

import android.view.View
import com.core.adslib.sdk.viewcustom.OneBannerContainer
import com.core.adslib.sdk.viewcustom.OneNativeMediumContainer
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * An ad slot's loading callbacks: an even kind runs while the ad loads and shows the slot's
 * shimmer, an odd kind runs once it loaded and takes the shimmer away.
 */
class AdCallback2 private constructor(
    private val slot: View,
    private val shimmer: ShimmerFrameLayout?,
    private val kind: Int
) : () -> Unit {
    constructor(container: OneBannerContainer, kind: Int) : this(container, container.shimer, kind)

    constructor(container: OneNativeMediumContainer, kind: Int) : this(container, container.shimer, kind)

    override fun invoke() {
        val shimmer = shimmer ?: return
        if (kind % 2 == 0) {
            slot.visibility = View.VISIBLE
            shimmer.visibility = View.VISIBLE
            shimmer.startShimmer()
        } else {
            shimmer.stopShimmer()
            shimmer.visibility = View.GONE
        }
    }
}
