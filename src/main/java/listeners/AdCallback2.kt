package listeners

import android.view.View
import binding.LanguageBinding

/**
 * The language screen's native-ad loading callbacks: an odd kind runs while an ad loads and shows
 * its slot's shimmer, an even kind runs once it loaded and takes the shimmer away. Kinds 5 and 6
 * are the second slot's, every other kind the first slot's.
 */
class AdCallback2(private val binding: LanguageBinding, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val slot = if (kind == 5 || kind == 6) binding.nativeAdsSecond else binding.nativeAdsFirst
        val shimmer = slot.shimer ?: return
        if (kind % 2 == 1) {
            shimmer.visibility = View.VISIBLE
            shimmer.startShimmer()
        } else {
            shimmer.stopShimmer()
            shimmer.visibility = View.GONE
        }
    }
}
