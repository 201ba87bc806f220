/*
 * Routes an interstitial ad's paid event to InterstitialAdsManager.trackRevenue and passes the
 * manager itself as the first argument.
 */
package com.core.adslib.sdk.important;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class InterstitialPaidEventListener implements OnPaidEventListener {
    /**
     * This value only picks a branch in onPaidEvent, and every branch makes the same call.
     */
    public final int kind;
    public final InterstitialAdsManager manager;

    public InterstitialPaidEventListener(InterstitialAdsManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        // Kind 0 (initAds) and any other value (initAndShowAds) both report through the manager's
        // revenue tracker.
        switch (this.kind) {
            default: {
                this.manager.trackRevenue(this.manager, adValue);
                return;
            }
            // Case 0 leaves the switch and reaches the identical call below it.
            case 0: 
        }
        this.manager.trackRevenue(this.manager, adValue);
    }
}
