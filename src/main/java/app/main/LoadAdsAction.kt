package app.main

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.main.MainActivity

class LoadAdsAction(val activity: MainActivity) :
    kotlin.jvm.functions.Function0<kotlin.Unit> {

    override fun invoke(): Unit {
        // Throws if interstitialAdsManager is null; the dismiss is skipped when lifecycleHelper is
        // null.
        this@LoadAdsAction.activity.interstitialAdsManager!!
            .loadInterAds()
        this@LoadAdsAction.activity
            .lifecycleHelper
            ?.dismissDialog()
    }
}
