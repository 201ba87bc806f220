package app.createvideo

import com.core.adslib.sdk.important.InterstitialAdsManager
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.VideoCreateByTemplateActivity

class TemplateInterAdsLoader(
    val activity: VideoCreateByTemplateActivity
) : Function0<Unit> {

    override fun invoke() {
        with(activity) {
            // Throws if interstitialAdsManager is still null. The ad load starts before the
            // loading dialog is dismissed.
            val manager: InterstitialAdsManager = interstitialAdsManager!!
            manager.loadInterAds()
            hideLoadingAds()
        }

    }
}
