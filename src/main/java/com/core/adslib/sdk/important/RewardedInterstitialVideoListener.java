package com.core.adslib.sdk.important;

/** Told how a rewarded interstitial ended: with the reward earned, or dismissed without it. */
public interface RewardedInterstitialVideoListener {
    void onAdsRewarded();

    void onAdsDismiss();
}
