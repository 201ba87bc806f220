/*
 * Loads one rewarded interstitial ad through the Google Mobile Ads SDK and keeps it until a show
 * request. It then reports the result to a listener as either rewarded or dismissed. The load
 * callback must have stored an ad before showRewardedInterstitial can show anything; with no ad or
 * no connection, the listener gets onAdsDismiss at once. The fields rewardedInterstitialAd,
 * showingAd and amount link the load callback, the show call and the full-screen callback. Each
 * paid event is sent to revenue tracking with the shown ad's response info.
 */
package com.core.adslib.sdk.important

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.appsflyer.adrevenue.adnetworks.AppsFlyerAdNetworkEventType
import com.core.adslib.sdk.AllAdsRevenueTracking
import com.core.adslib.sdk.NetworkUtil
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback

class RewardedInterstitialAdManager(private val fragmentActivity: FragmentActivity) {
    private var rewardedInterstitialAd: RewardedInterstitialAd? = null
    /**
     * Set to true when a load attempt ends, whether it succeeded or failed.
     */
    private var finishLoadAds = false
    private var amount = 0
    /**
     * Holds the ad that is on screen, so the dismiss callback can tell whether the stored ad is
     * still that same ad.
     */
    private var showingAd: RewardedInterstitialAd? = null
    var listener: RewardedInterstitialVideoListener? = null

    companion object {
        const val TAG = "RewardedInterstitialAdManager"
    }

    private val fullScreenContentCallback: FullScreenContentCallback =
        object : FullScreenContentCallback() {

            override fun onAdDismissedFullScreenContent() {
                // Clears the stored ad only if it is the one just shown, so an ad loaded during
                // the showing is kept for the next show.
                if (rewardedInterstitialAd === showingAd) {
                    rewardedInterstitialAd = null
                }
                showingAd = null
                if (listener != null) {
                    // amount is set by the reward callback in show and reset to 0 on each show. A
                    // positive value means the user earned the reward during this showing.
                    if (amount > 0) {
                        listener!!.onAdsRewarded()
                    } else {
                        listener!!.onAdsDismiss()
                    }
                }
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // After a failed show the ad is dropped, so later show calls report onAdsDismiss
                // until a new load succeeds.
                rewardedInterstitialAd = null
                if (listener != null) {
                    listener!!.onAdsDismiss()
                }
            }

            override fun onAdShowedFullScreenContent() {
            }
        }

    fun loadRewardedInterstitialAd() {
        // Drops any held ad before the request, so a show call made during loading reports
        // onAdsDismiss rather than reusing the old ad.
        rewardedInterstitialAd = null
        RewardedInterstitialAd.load(
            fragmentActivity,
            AdsTestUtils.getRewardInterstitialAdsId(fragmentActivity), AdRequest.Builder().build(),
            object : RewardedInterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedInterstitialAd) {
                    Log.d(TAG, "onAdLoaded")
                    rewardedInterstitialAd = ad
                    finishLoadAds = true
                    // Resets amount only when nothing is showing; otherwise a reward earned in the
                    // current showing would be wiped before the dismiss callback reads it.
                    if (showingAd == null) amount = 0
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d(TAG, "onAdFailedToLoad: " + loadAdError.message)
                    rewardedInterstitialAd = null
                    finishLoadAds = true
                }
            }
        )
    }


    fun showRewardedInterstitial(activity: FragmentActivity, listener: RewardedInterstitialVideoListener) {
        // This listener replaces the field for all later callbacks, including those of an ad that
        // is already showing.
        this.listener = listener
        if (!NetworkUtil.isConnectInternet(activity)) {
            listener.onAdsDismiss()
            return
        }
        if (rewardedInterstitialAd != null) {
            showingAd = rewardedInterstitialAd
            amount = 0
            // Set before show so that the dismiss and failure events of this showing reach
            // fullScreenContentCallback.
            rewardedInterstitialAd?.setFullScreenContentCallback(fullScreenContentCallback)
            rewardedInterstitialAd?.show(activity) { rewardItem: RewardItem ->
                amount = rewardItem.amount
            }
            // CustomPaidEventListener captures rewardedInterstitialAd when it is built, which at
            // this point is still the ad just shown.
            rewardedInterstitialAd?.setOnPaidEventListener(CustomPaidEventListener(activity))
        } else {
            listener.onAdsDismiss()
        }
    }

    inner class CustomPaidEventListener(val activity: FragmentActivity) : OnPaidEventListener {
        /**
         * Captured once, because the field may be cleared or replaced by a new load before a paid
         * event arrives.
         */
        private val shownAd = rewardedInterstitialAd

        override fun onPaidEvent(p0: AdValue) {
            // Uses the ad that was held when this listener was created, i.e. the ad being shown.
            AllAdsRevenueTracking.setRevenueAdmobEvent(
                activity,
                shownAd?.responseInfo?.loadedAdapterResponseInfo,
                p0,
                AppsFlyerAdNetworkEventType.REWARDED.toString(), AdsTestUtils.getRewardInterstitialAdsId(activity)
            )
        }
    }
}
