package com.core.adslib.sdk.admob;

import com.google.android.gms.ads.AdError;

/** What a screen hears about a full-screen ad it asked for; every step is optional. */
public class AdCallback {
    public void onAdLoaded() {
    }

    public void onAdImpression() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToShow(AdError error) {
    }

    /** The screen goes on: the ad was closed, failed, or was skipped. */
    public void onNextAction() {
    }
}
