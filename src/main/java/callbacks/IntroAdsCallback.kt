package callbacks

import android.view.View
import databinding.IntroBinding

/**
 * The onboarding ad slots' loading callbacks, in pairs (loading, loaded): 5/6 the banner, 7/8,
 * 9/10 and 11/12 the small native slot, 13/0 the medium one, 1/2 and 3/4 the two large ones. While
 * loading, the slot's shimmer shows; once loaded it goes away.
 */
class IntroAdsCallback(private val binding: IntroBinding, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val shimmer = when (kind) {
            5, 6 -> binding.banner.shimer
            7, 8, 9, 10, 11, 12 -> binding.nativeMini.shimer
            13, 0 -> binding.nativeMedium.shimer
            1, 2 -> binding.nativeAdsFirst.shimer
            else -> binding.nativeAdsSecond.shimer
        } ?: return
        val loading = kind in setOf(5, 7, 9, 11, 13, 1, 3)
        if (loading) {
            shimmer.visibility = View.VISIBLE
            shimmer.startShimmer()
        } else {
            shimmer.stopShimmer()
            shimmer.visibility = View.GONE
        }
    }
}
