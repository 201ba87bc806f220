/*
 * When invoked, asks the activity's interstitial manager to load ads, then notifies adsCallback if
 * one is set.
 */
package app.shop

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.ShopActivity

class ShopAdsCallback(val activity: ShopActivity) : () -> Unit {

    override fun invoke() {
        val manager = activity.interstitialAdsManager!!
        manager.loadInterAds()
        activity.adsCallback?.onInterAdsRequested()
    }
}
