/*
 * Keeps load-time arguments and, when a native ad arrives, passes them with the ad to one of two
 * static handlers on NativeAdsManager. Kind 0 goes to onSetupAndCallBackAdLoaded, and any other
 * value goes to onInstallThemeAdLoaded. Both handlers receive the same arguments in the same
 * order.
 */
package com.core.adslib.sdk.important;

import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.functions.Function0;

public final class NativeAdLoadListener
implements NativeAd.OnNativeAdLoadedListener {
    public final Function0 action;
    public final int adSlot;
    public final NativeAdsManager manager;
    public final int styleId;
    public final FrameLayout container;
    public final String tag;
    /**
     * Supplied by the caller and not checked, so any value other than 0, such as 5, takes the
     * install-theme path.
     */
    public final int kind;

    public NativeAdLoadListener(Function0 action, int adSlot, NativeAdsManager native_ads_manager, int styleId, FrameLayout frameLayout, String tag, int kind) {
        this.kind = kind;
        this.action = action;
        this.adSlot = adSlot;
        this.manager = native_ads_manager;
        this.styleId = styleId;
        this.container = frameLayout;
        this.tag = tag;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        switch (this.kind) {
            default: {
                FrameLayout frameLayout = this.container;
                String tag = this.tag;
                NativeAdsManager.onInstallThemeAdLoaded(this.action, this.adSlot, this.manager, this.styleId, frameLayout, tag, nativeAd);
                return;
            }
            // Case 0 leaves the switch and reaches the setup-and-callback handler below.
            case 0: 
        }
        FrameLayout frameLayout = this.container;
        String tag = this.tag;
        NativeAdsManager.onSetupAndCallBackAdLoaded(this.action, this.adSlot, this.manager, this.styleId, frameLayout, tag, nativeAd);
    }
}
