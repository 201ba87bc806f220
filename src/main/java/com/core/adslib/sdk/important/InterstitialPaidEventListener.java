package com.core.adslib.sdk.important;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class InterstitialPaidEventListener implements OnPaidEventListener {
    public final int kind;
    public final InterstitialAdsManager manager;

    public InterstitialPaidEventListener(InterstitialAdsManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        // Kind 0 falls through to the initAds revenue tracker. Any other value uses the
        // initAndShowAds tracker instead.
        switch (this.kind) {
            default: {
                InterstitialAdsManager$initAndShowAds$3.trackRevenue(this.manager, adValue);
                return;
            }
            case 0: 
        }
        InterstitialAdsManager$initAds$1.trackRevenue(this.manager, adValue);
    }
}
