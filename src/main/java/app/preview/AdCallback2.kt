package app.preview

import android.view.View
import com.core.adslib.sdk.viewcustom.OneBannerContainer

/**
 * A banner slot's loading callbacks: an even kind runs while the banner loads and shows the slot's
 * shimmer, an odd kind runs once it loaded and takes the shimmer away.
 */
class AdCallback2(private val container: OneBannerContainer, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val shimmer = container.shimer ?: return
        if (kind % 2 == 0) {
            container.visibility = View.VISIBLE
            shimmer.visibility = View.VISIBLE
            shimmer.startShimmer()
        } else {
            shimmer.stopShimmer()
            shimmer.visibility = View.GONE
        }
    }
}
