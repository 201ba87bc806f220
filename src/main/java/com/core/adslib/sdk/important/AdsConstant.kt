package com.core.adslib.sdk.important

/** Interstitial pacing shared by every InterstitialAdsManager. */
object AdsConstant {
    /** When the last interstitial was dismissed, in milliseconds. */
    @JvmField
    var lastTimeToShowAds = 0L

    @JvmField
    var countToShowAdsDetail = 0

    @JvmField
    var countToShowAdsWhenBack = 0
}
