/*
 * Loads one adaptive banner ad into a given container, sized to the container or screen width, and
 * ties the ad view's pause, resume and destroy to the host activity's lifecycle. Callers use
 * initAdaptiveBanner or initBannerCallBack. Each first hides the container if the user has
 * purchased or the first ads flag is 0, and otherwise waits for a layout pass before loading. The
 * shared initialLayoutComplete flag lets only the first layout pass trigger loadBanner. loadBanner
 * builds the AdView, skips loading when offline and, on success, swaps the view into the
 * container, while paid events feed revenue tracking.
 */
package com.core.adslib.sdk.important

import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.appsflyer.adrevenue.adnetworks.AppsFlyerAdNetworkEventType
import com.core.adslib.sdk.AllAdsRevenueTracking
import com.core.adslib.sdk.NetworkUtil
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class BannerAdsManager(
    val activity: FragmentActivity,
    val idAds: String,
    private val adContainerView: ViewGroup,
    private val isTestCollapsible: Boolean = false,
    private val isSetCollapsibleTop: Boolean = false
) :
    DefaultLifecycleObserver {
    init {
        // Registering in init lets the lifecycle callbacks below reach whichever AdView loadBanner
        // created last.
        activity.lifecycle.addObserver(this)
    }

    /**
     * Set by the first layout pass from either init path or from onAdaptiveLayoutReady; once true,
     * later passes load nothing.
     */
    private var initialLayoutComplete = false
    /**
     * Null until loadBanner runs; each call replaces it with a new AdView.
     */
    var publisherAdView: AdView? = null

    @Suppress("DEPRECATION")
    private fun getAdaptiveAdSize(): AdSize {

        // The result is in dp: width in pixels divided by display density, truncated. For example,
        // a container not yet laid out on a 1080 px wide screen at density 2.75 gives 392.
        val adWidth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = activity.windowManager.currentWindowMetrics
            val bounds = windowMetrics.bounds

            var adWidthPixels = adContainerView.width.toFloat()

            // If the ad hasn't been laid out, default to the full screen width.
            if (adWidthPixels == 0f) {
                adWidthPixels = bounds.width().toFloat()
            }

            val density = activity.resources.displayMetrics.density
            (adWidthPixels / density).toInt()
        } else {
            // Below API 30 the container width is not consulted; the full display width is always
            // used.
            val display = activity.windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)

            val density = outMetrics.density

            val adWidthPixels = outMetrics.widthPixels

            (adWidthPixels / density).toInt()
        }
        
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }

    private fun loadBanner(
        callBackLoading: () -> Unit = {},
        callBackLoaded: () -> Unit = {},
    ) {
        publisherAdView = AdView(activity)
        publisherAdView?.adUnitId = idAds
        publisherAdView?.adListener = (object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                // Clearing first leaves this banner as the container's only child; callBackLoaded
                // runs before the view is attached.
                adContainerView.removeAllViews()
                callBackLoaded.invoke()
                adContainerView.addView(publisherAdView)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.e(TAG, "onAdFailedToLoad loadBanner: ${loadAdError.message}")
                super.onAdFailedToLoad(loadAdError)
            }
        })

        // Banner background drawable resource
        publisherAdView?.setBackgroundResource(2131230927)
        publisherAdView?.setAdSize(getAdaptiveAdSize())
        publisherAdView?.setOnPaidEventListener {
            trackRevenue(it)
        }

        // Offline, the container is hidden and no request goes out; the AdView stays configured
        // but unloaded.
        if (!NetworkUtil.isConnectInternet(activity)) {
            adContainerView.setVisibility(View.GONE)
            return
        }
        if(publisherAdView?.isLoading!!) return
        // isTestCollapsible selects the collapsible request, and isSetCollapsibleTop is passed
        // through to it.
        val adRequest = if (isTestCollapsible) AdsTestUtils.getCollapseBannerAdRequest(
            activity, isSetCollapsibleTop
        ) else
            AdsTestUtils.getDefaultAdRequest(activity)
        // callBackLoading fires only when a request is actually sent.
        callBackLoading.invoke()
        publisherAdView?.loadAd(adRequest)
    }

    fun initAdaptiveBanner() {
        if (AdsTestUtils.isInAppPurchase(activity) || AdsTestUtils.getFlagAds(activity)[0] == 0) {
            adContainerView.setVisibility(View.GONE)
            return
        }
        // An empty click listener makes the container take taps itself.
        adContainerView.setOnClickListener { }
        // Loading is deferred to this layout listener, which is built with this manager and 0.
        adContainerView.viewTreeObserver.addOnGlobalLayoutListener(KeyboardNotchListener(this, 0))
    }

    fun initBannerCallBack(callBackLoading: () -> Unit, callBackLoaded: () -> Unit) {
        if (AdsTestUtils.isInAppPurchase(activity) || AdsTestUtils.getFlagAds(activity)[0] == 0) {
            adContainerView.setVisibility(View.GONE)
            return
        }
        adContainerView.setOnClickListener { }
        // Unlike initAdaptiveBanner, this path forwards the caller's callbacks to loadBanner.
        adContainerView.viewTreeObserver.addOnGlobalLayoutListener {
            if (!initialLayoutComplete) {
                initialLayoutComplete = true
                loadBanner(callBackLoading = callBackLoading, callBackLoaded = callBackLoaded)
            }
        }
    }

    private fun trackRevenue(adValue: AdValue) {
        // The adapter info is read when the paid event fires, from the current publisherAdView,
        // and the event is tagged as a banner with this ad unit id.
        AllAdsRevenueTracking.setRevenueAdmobEvent(
            activity,
            publisherAdView?.responseInfo?.loadedAdapterResponseInfo,
            adValue,
            AppsFlyerAdNetworkEventType.BANNER.toString(),
            idAds
        )
    }

    companion object {
        private const val TAG = "BannerAdsManager "

        /** The container has been laid out: the banner loads once, at its real width. */
        @JvmStatic
        fun onAdaptiveLayoutReady(manager: BannerAdsManager) {
            if (!manager.initialLayoutComplete) {
                manager.initialLayoutComplete = true
                manager.loadBanner()
            }
        }
    }


    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // The view is destroyed but not nulled, so a later pause or resume still targets it.
        publisherAdView?.destroy()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        publisherAdView?.pause()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        publisherAdView?.resume()
    }
}
