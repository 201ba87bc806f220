package com.core.adslib.sdk;

/**
 * Told how a rewarded video ended. Only the unlock is required; a listener that shows no loading
 * state keeps the others empty.
 */
public interface RewardedVideoListener {
    void onUnlockFeatures();

    default void onRetryVideoReward() {
    }

    default void onRewardedVideoAdLoadedFail() {
    }

    default void onVideoAdLoading() {
    }

    default void onVideoAdHideLoading() {
    }
}
