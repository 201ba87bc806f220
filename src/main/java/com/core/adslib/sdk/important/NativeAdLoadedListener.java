/*
 * Sends a loaded native ad to NativeAdsManager. Kind 0 calls onThemeNativeAdLoaded and any other
 * kind calls onFullNativeAdLoaded, each with the manager and the ad.
 */
package com.core.adslib.sdk.important;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdLoadedListener
implements NativeAd.OnNativeAdLoadedListener {
    public final int kind;
    public final NativeAdsManager manager;

    public NativeAdLoadedListener(NativeAdsManager native_ads_manager, int kind) {
        this.kind = kind;
        this.manager = native_ads_manager;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        switch (this.kind) {
            default: {
                NativeAdsManager.onFullNativeAdLoaded(this.manager, nativeAd);
                return;
            }
            // Case 0 leaves the switch and reaches the theme handler below.
            case 0: 
        }
        NativeAdsManager.onThemeNativeAdLoaded(this.manager, nativeAd);
    }

}
