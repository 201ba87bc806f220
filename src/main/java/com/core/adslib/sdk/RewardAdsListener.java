/*
 * Adapts AdMob paid-event and earned-reward callbacks to OneRewardInterstitialAdsUtils. Revenue
 * values go to trackRevenue and reward items go to onUserRewarded on the owning instance.
 */
package com.core.adslib.sdk;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardAdsListener
implements OnPaidEventListener,
OnUserEarnedRewardListener {

    public final OneRewardInterstitialAdsUtils owner;

    public RewardAdsListener(OneRewardInterstitialAdsUtils reward_interstitial_ads_utils) {
        this.owner = reward_interstitial_ads_utils;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        this.owner.trackRevenue(adValue);
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        this.owner.onUserRewarded(rewardItem);
    }
}
