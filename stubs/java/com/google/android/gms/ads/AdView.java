/* Stand-in for the Google Mobile Ads SDK (not served here): the called members only; no ad server is reached, every load reports "no fill". */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;

    public AdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public ResponseInfo getResponseInfo() {
        return null;
    }

    public boolean isLoading() {
        return false;
    }

    /**
     * Unlike the SDK, which throws IllegalStateException if the ad size or ad unit ID is unset,
     * this checks neither; only a listener set beforehand hears the failure.
     */
    public void loadAd(AdRequest request) {
        if (adListener != null) {
            AdListener listener = adListener;
            MobileAds.noFill(() -> listener.onAdFailedToLoad(MobileAds.noFillError()));
        }
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
