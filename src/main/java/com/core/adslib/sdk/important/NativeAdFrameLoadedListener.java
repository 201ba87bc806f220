/*
 * Keeps the arguments for one native ad load and, when the ad arrives, passes them with the
 * NativeAd to a static handler on NativeAdsManager. Each constructor fixes kind. The one taking a
 * second Function0 sets 1, which routes to onSetupAndCallBackIsFanAdLoaded. The one taking a
 * MosaicAdapter sets 0, which routes to onHomeRecyclerAdLoaded. The shared extra field holds
 * whichever of those objects was given and is cast back on dispatch.
 */
package com.core.adslib.sdk.important;

import adapter.MosaicAdapter;

import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.functions.Function0;

public final class NativeAdFrameLoadedListener
implements NativeAd.OnNativeAdLoadedListener {
    /**
     * The cast on dispatch matches the stored type only because each constructor sets kind
     * together with extra. Setting one without the other would cause a ClassCastException.
     */
    public final Object extra;
    public final Function0 action;
    public final FrameLayout container;
    public final String tag;
    public final int adSlot;
    public final NativeAdsManager manager;
    public final int styleId;
    /**
     * Only the constructors set this: 1 goes with a Function0 in extra and 0 goes with a
     * MosaicAdapter.
     */
    public final int kind;

    public NativeAdFrameLoadedListener(Function0 action, int adSlot, NativeAdsManager native_ads_manager, Function0 callback, int styleId, FrameLayout frameLayout, String tag) {
        this.kind = 1;
        this.action = action;
        this.adSlot = adSlot;
        this.manager = native_ads_manager;
        this.extra = callback;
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
                NativeAdsManager.onSetupAndCallBackIsFanAdLoaded(this.action, this.adSlot, this.manager, (Function0) this.extra, this.styleId, frameLayout, tag, nativeAd);
                return;
            }
            // Case 0 leaves the switch and reaches the home recycler handler below.
            case 0: 
        }
        FrameLayout frameLayout = this.container;
        String tag = this.tag;
        NativeAdsManager.onHomeRecyclerAdLoaded(this.action, this.adSlot, this.manager, this.styleId, (MosaicAdapter)this.extra, frameLayout, tag, nativeAd);
    }

    public NativeAdFrameLoadedListener(Function0 action, int adSlot, NativeAdsManager native_ads_manager, int styleId, MosaicAdapter mosaicAdapter, FrameLayout frameLayout, String tag) {
        this.kind = 0;
        this.action = action;
        this.adSlot = adSlot;
        this.manager = native_ads_manager;
        this.styleId = styleId;
        this.extra = mosaicAdapter;
        this.container = frameLayout;
        this.tag = tag;
    }
}
