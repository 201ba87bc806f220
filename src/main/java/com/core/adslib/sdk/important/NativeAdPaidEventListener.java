/*
 * Forwards a native ad's paid event to one of five static revenue reporters on NativeAdsManager,
 * passing the manager, the ad, its tag and the AdValue. Kind picks the reporter: 0 home recycler,
 * 1 install theme, 2 setup native, 3 setup and callback. Any other value goes to
 * reportSetupCallBackAdRevenue.
 */
package com.core.adslib.sdk.important;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdPaidEventListener
implements OnPaidEventListener {
    public final String adTag;
    public final NativeAd ad;
    public final NativeAdsManager manager;
    /**
     * No range is enforced, so values such as 4 or -1 fall to the default reporter.
     */
    public final int kind;

    public NativeAdPaidEventListener(NativeAdsManager native_ads_manager, NativeAd nativeAd, String adTag, int kind) {
        this.kind = kind;
        this.manager = native_ads_manager;
        this.ad = nativeAd;
        this.adTag = adTag;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        switch (this.kind) {
            default: {
                NativeAd nativeAd = this.ad;
                String adTag = this.adTag;
                NativeAdsManager.reportSetupCallBackAdRevenue(this.manager, nativeAd, adTag, adValue);
                return;
            }
            case 1: {
                NativeAd nativeAd = this.ad;
                String adTag = this.adTag;
                NativeAdsManager.reportInstallThemeAdRevenue(this.manager, nativeAd, adTag, adValue);
                return;
            }
            case 2: {
                NativeAd nativeAd = this.ad;
                String adTag = this.adTag;
                NativeAdsManager.reportSetupNativeAdRevenue(this.manager, nativeAd, adTag, adValue);
                return;
            }
            case 3: {
                NativeAd nativeAd = this.ad;
                String adTag = this.adTag;
                NativeAdsManager.reportSetupAndCallBackAdRevenue(this.manager, nativeAd, adTag, adValue);
                return;
            }
            // Case 0 leaves the switch and reaches the home recycler reporter below.
            case 0: 
        }
        NativeAd nativeAd = this.ad;
        String adTag = this.adTag;
        NativeAdsManager.reportHomeRecyclerAdRevenue(this.manager, nativeAd, adTag, adValue);
    }

}
