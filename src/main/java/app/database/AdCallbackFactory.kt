package app.database

import android.view.View
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.language.LanguageActivity

/**
 * Callbacks handed on as functions, told apart by kind. Kind 26 runs after a language was picked
 * on the language screen: in ads mode 9 the second native slot, loaded in setupViews but kept
 * hidden, takes the first slot's place.
 */
class AdCallbackFactory(private val target: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        if (kind == 26) {
            val activity = target as LanguageActivity
            if (!activity.inAppPurchase && activity.adsLayoutMode == 9) {
                activity.viewBinding.nativeAdsFirst.visibility = View.GONE
                activity.viewBinding.nativeAdsSecond.visibility = View.VISIBLE
            }
        }
        return null
    }
}
