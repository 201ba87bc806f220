/*
 * Callback that starts loading interstitial ads and then dismisses MainActivity's dialog; it
 * throws if `interstitialAdsManager` is null.
 */
package app.main

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.main.MainActivity

class LoadAdsAction(val activity: MainActivity) : () -> Unit {

    override fun invoke(): Unit {
        this@LoadAdsAction.activity.interstitialAdsManager!!
            .loadInterAds()
        this@LoadAdsAction.activity
            .lifecycleHelper
            ?.dismissDialog()
    }
}
