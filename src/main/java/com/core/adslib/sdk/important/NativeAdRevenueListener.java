/*
 * Forwards a native ad's paid event, with the manager and the ad, to a static revenue reporter on
 * NativeAdsManager chosen by kind. Kind 0 reports layout full native revenue, 1 reports full
 * native revenue, and any other value reports theme native revenue. No tag is passed.
 */
package com.core.adslib.sdk.important;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdRevenueListener
implements OnPaidEventListener {
    public final NativeAd ad;
    public final NativeAdsManager manager;
    /**
     * Not checked, so any value other than 0 or 1 counts as theme native revenue.
     */
    public final int kind;

    public NativeAdRevenueListener(NativeAdsManager native_ads_manager, NativeAd nativeAd, int kind) {
        this.kind = kind;
        this.manager = native_ads_manager;
        this.ad = nativeAd;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        switch (this.kind) {
            default: {
                NativeAdsManager.reportThemeNativeAdRevenue(this.manager, this.ad, adValue);
                return;
            }
            case 1: {
                NativeAdsManager.reportFullNativeAdRevenue(this.manager, this.ad, adValue);
                return;
            }
            // Case 0 leaves the switch and reaches the layout full native reporter below.
            case 0: 
        }
        NativeAdsManager.reportLayoutFullNativeAdRevenue(this.manager, this.ad, adValue);
    }

}
