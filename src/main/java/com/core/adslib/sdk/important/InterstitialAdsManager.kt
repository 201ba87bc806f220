/*
 * Loads and shows full-screen interstitial ads for one activity and one ad unit id, keeping the
 * loaded ad in a companion field that every instance shares. initAndShowAds is the main path: it
 * checks a 20-second cooldown, then connectivity, purchase state and an ad flag, and then shows
 * the cached ad or loads one and shows it. Dismissal stamps AdsConstant.lastTimeToShowAds, clears
 * the cached ad and fires OnAdsClose. A failed show also clears it and fires OnAdsClose.
 * loadInterAds and initAdsBack only preload. On activity destroy, only the callbacks this instance
 * attached are detached.
 */
package com.core.adslib.sdk.important

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.appsflyer.adrevenue.adnetworks.AppsFlyerAdNetworkEventType
import com.core.adslib.sdk.AllAdsRevenueTracking
import com.core.adslib.sdk.BaseAppAdsActivity
import com.core.adslib.sdk.NetworkUtil
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Registers itself as an observer of the activity's lifecycle on construction so that onDestroy
 * can detach its callbacks from the shared ad.
 */
class InterstitialAdsManager(val activity: FragmentActivity, val idsId: String) :
    androidx.lifecycle.DefaultLifecycleObserver {

    interface OnAdsClose {
        fun onAdsClose()
    }

    companion object {
        /**
         * Shared by all instances, so an ad preloaded by one manager can be shown by another; set
         * to null after a dismissal or a failed show, which makes the next initAndShowAds call
         * load a new ad.
         */
        var interstitialAds: InterstitialAd? = null
        const val TAG = "InterstitialAdsManager"
    }

    private var isFailedLoadAds = false
    private var onAdsClose: OnAdsClose? = null
    /**
     * Attached to the ad only in showAds and initAdsBack; an ad loaded by initAds or
     * initAndShowAds gets it once showAds runs.
     */
    private val fullScreenContentCallback = object : FullScreenContentCallback() {

        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()

            // Starts the cooldown that isAllowShowAds measures; it is set only on dismissal, so a
            // failed show does not delay the next attempt.
            AdsConstant.lastTimeToShowAds = System.currentTimeMillis()
            interstitialAds = null
            onAdsClose?.onAdsClose()
        }

        override fun onAdFailedToShowFullScreenContent(p0: AdError) {
            super.onAdFailedToShowFullScreenContent(p0)

            interstitialAds = null
            onAdsClose?.onAdsClose()
            // Only the failed-show path decrements AdsConstant.countToShowAdsDetail; dismissal
            // leaves it unchanged.
            AdsConstant.countToShowAdsDetail--
        }
    }

    /**
     * Forwards each paid event to trackRevenue with this manager's activity and ad unit id.
     */
    private val paidEventListener = OnPaidEventListener { adValue ->
        trackRevenue(this@InterstitialAdsManager, adValue)
    }

    /**
     * Minimum gap, in milliseconds (20 s), between a dismissal and the next show.
     */
    private val showInterAfterSecond = 20000L

    init {
        activity.lifecycle.addObserver(this)
    }

    override fun onDestroy(owner: androidx.lifecycle.LifecycleOwner) {
        // The identity check leaves the callback in place when the shared ad is now bound to
        // another manager's callback object; the ad itself stays cached in the companion.
        if (interstitialAds?.fullScreenContentCallback === fullScreenContentCallback) {
            interstitialAds?.fullScreenContentCallback = null
        }
        if (interstitialAds?.onPaidEventListener === paidEventListener) {
            interstitialAds?.setOnPaidEventListener(null)
        }
    }

    /**
     * Runs on the main dispatcher and returns the launched Job; if no ad is cached, the ad calls
     * do nothing, but the loading overlay is still hidden.
     */
    fun showAds(): Job = CoroutineScope(Dispatchers.Main).launch {
        if (activity is BaseAppAdsActivity) {
            activity.hideLoadingAds()
        }
        interstitialAds?.setOnPaidEventListener(paidEventListener)
        interstitialAds?.show(activity)
        interstitialAds?.fullScreenContentCallback = fullScreenContentCallback
    }

    // Load ads only
    private fun initAds() {
        // Skips the request when an ad is already cached, so repeated calls do not replace it.
        if (interstitialAds == null) {
            val adsRequest = AdsTestUtils.getDefaultAdRequest(activity)
            InterstitialAd.load(
                activity,
                idsId,
                adsRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(p0: InterstitialAd) {
                        super.onAdLoaded(p0)

                        isFailedLoadAds = false
                        interstitialAds = p0

                        interstitialAds?.setOnPaidEventListener(paidEventListener)
                    }

                    override fun onAdFailedToLoad(p0: LoadAdError) {
                        super.onAdFailedToLoad(p0)

                        isFailedLoadAds = true
                    }
                }
            )
        }
    }

    private fun isAllowShowAds(): Boolean {
        // Example: if the last dismissal was at 100000 ms and now is 115000 ms, the gap is 15000,
        // which is below 20000, so showing is refused.
        val time = System.currentTimeMillis() - AdsConstant.lastTimeToShowAds
        return time >= showInterAfterSecond
    }

    fun initAdsBack() {

        // Loads only when the counter is even, and this branch does not change the counter; for
        // example, 1 becomes 2 with no load, and the next call with 2 loads and leaves it at 2.
        // This load replaces any ad already cached.
        if (AdsConstant.countToShowAdsWhenBack % 2 == 0) {

            val adsRequest = AdsTestUtils.getDefaultAdRequest(activity)
            InterstitialAd.load(
                activity,
                idsId,
                adsRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(p0: InterstitialAd) {
                        super.onAdLoaded(p0)

                        isFailedLoadAds = false
                        interstitialAds = p0
                        interstitialAds?.fullScreenContentCallback = fullScreenContentCallback
                        interstitialAds?.setOnPaidEventListener(paidEventListener)
                    }

                    override fun onAdFailedToLoad(p0: LoadAdError) {
                        super.onAdFailedToLoad(p0)

                        isFailedLoadAds = true
                    }
                }
            )
        } else {
            AdsConstant.countToShowAdsWhenBack++
        }
    }

    fun initAndShowAds(
        callbackLoadingAds: () -> Unit = {},
        callbackHideLoading: () -> Unit = {},
    ) {

        // The gates run in order: cooldown, then connectivity, purchase state and flag, then show
        // or load. Each early exit still fires onAdsClose so that the caller can continue.
        if (!isAllowShowAds()) {
            Log.e("ShowInterAds", "isAllowShowAds: ")
            onAdsClose?.onAdsClose()
            return
        }

        if (!NetworkUtil.isConnectInternet(activity)
            || AdsTestUtils.isInAppPurchase(activity)
            || AdsTestUtils.getFlagAds(activity)[8] == 0
        ) {
            Log.e("ShowInterAds", "isNotConnectInternet: ")

            if (activity is BaseAppAdsActivity) {
                activity.hideLoadingAds()
            }

            onAdsClose?.onAdsClose()
            return
        }

        if (interstitialAds != null) {
            Log.e("ShowInterAds", "showAds: 1")
            showAds()
        } else {
            val adsRequest = AdsTestUtils.getDefaultAdRequest(activity)
            // The loading callback runs only on the load path; a cached ad is shown at once
            // without it.
            callbackLoadingAds.invoke()
            Log.e("ShowInterAds", "show LoadingAds:")
            InterstitialAd.load(
                activity,
                idsId,
                adsRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(p0: InterstitialAd) {
                        super.onAdLoaded(p0)
                        Log.e("ShowInterAds", "onAdLoaded")

                        // The loading UI is hidden before showAds so that it does not sit over the
                        // ad.
                        callbackHideLoading.invoke()
                        isFailedLoadAds = false
                        interstitialAds = p0
                        interstitialAds?.setOnPaidEventListener(paidEventListener)
                        Log.e("ShowInterAds", "showAds 2")
                        showAds()
                    }

                    override fun onAdFailedToLoad(p0: LoadAdError) {
                        Log.e("ShowInterAds", "onAdFailedToLoad")
                        super.onAdFailedToLoad(p0)

                        isFailedLoadAds = true
                        // On failure the loading UI is hidden and onAdsClose fires, so the caller
                        // proceeds as if the ad had closed.
                        callbackHideLoading.invoke()
                        onAdsClose?.onAdsClose()
                    }
                }
            )
        }

    }

    /**
     * Reflects the most recent load result from any of this instance's three load paths; it can
     * also be overwritten with setFailedLoadAds.
     */
    fun isFailedLoadAds() = isFailedLoadAds

    fun loadInterAds() {
        initAds()
    }

    fun getOnAdsClose(): OnAdsClose? {
        return onAdsClose
    }

    fun setOnAdsClose(onAdsClose: OnAdsClose?) {
        this.onAdsClose = onAdsClose
    }

    fun setFailedLoadAds(failedLoadAds: Boolean) {
        isFailedLoadAds = failedLoadAds
    }

    /**
     * Reads the adapter response info from whichever ad is in the shared field when the paid event
     * fires, and takes the activity and ad unit id from the manager passed in.
     */
    fun trackRevenue(adsRevenueManager: InterstitialAdsManager, p0: AdValue) {
        AllAdsRevenueTracking.setRevenueAdmobEvent(
            adsRevenueManager.activity,
            interstitialAds?.responseInfo?.loadedAdapterResponseInfo,
            p0, AppsFlyerAdNetworkEventType.INTERSTITIAL.toString(),
            adsRevenueManager.idsId
        )
    }

}
