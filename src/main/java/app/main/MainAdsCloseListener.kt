package app.main

import com.core.adslib.sdk.important.InterstitialAdsManager
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.main.MainActivity

/** After Home's interstitial closes (or is skipped), the chosen screen opens. */
class MainAdsCloseListener(val activity: MainActivity) : InterstitialAdsManager.OnAdsClose {
    override fun onAdsClose() {
        activity.openSelectedScreen()
    }
}
