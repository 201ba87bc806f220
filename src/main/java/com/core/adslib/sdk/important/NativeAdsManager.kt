/*
 * Loads Google native ads with AdLoader, inflates one of two layouts depending on whether the
 * mediation adapter's class name mentions facebook, fills the asset views and replaces the
 * contents of a container with the result. Most setup methods share the same steps: a gate that
 * hides the container when flag index 4 is 0 or the user has purchased, muted-start video options,
 * a paid-event listener that forwards revenue, and a network check before the request. The
 * companion object holds the last ad shown by the setup methods, one prefetched ad for
 * loadCacheFullNativeAdsForLayout and a LiveData list for the theme cache. A View extension at the
 * end pulses the call-to-action button in a repeating loop.
 */
package com.core.adslib.sdk.important

import android.animation.Animator
import android.animation.ValueAnimator
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.appsflyer.adrevenue.adnetworks.AppsFlyerAdNetworkEventType
import com.core.adslib.sdk.AllAdsRevenueTracking
import com.core.adslib.sdk.NetworkUtil
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Registers as an observer of the activity's lifecycle so that onDestroy can destroy the shared
 * nativeAds.
 */
class NativeAdsManager(val activity: FragmentActivity) : DefaultLifecycleObserver {
    companion object {
        /**
         * Overwritten by every setup method's load, shared by all instances, and destroyed by
         * whichever instance's activity is destroyed first.
         */
        var nativeAds: NativeAd? = null
        /**
         * Filled by loadCacheNativeFullAds and consumed once, then cleared, by
         * loadCacheFullNativeAdsForLayout.
         */
        var fullNativeAds: NativeAd? = null
        /**
         * Each loaded theme ad is appended to the same list, and the list is set again as the
         * value so that observers are notified.
         */
        var themeNativeAdsCache = MutableLiveData(arrayListOf<NativeAd>())
        var wallpaperNativeAdsCache = MutableLiveData(arrayListOf<NativeAd>())
    }

    /**
     * Lets a failure in loadCacheNativeFullAds trigger at most one theme-cache request per
     * instance; it is never reset.
     */
    private var flagReloadAds = false
    /**
     * Together with the next flag, this lets the first theme-cache failure issue two new requests;
     * after that, failures in this instance trigger none.
     */
    private var flagReloadAdsTheme1 = false
    private var flagReloadAdsTheme2 = false
    private var flagReloadAdsWallpaper1 = false
    private var flagReloadAdsWallpaper2 = false

    init {
        activity.lifecycle.addObserver(this)
    }

    fun clearCacheThemeAds(){
        // Empties the list without notifying observers and does not destroy the removed ads;
        // observers see the change only when one of the two new requests delivers an ad.
        themeNativeAdsCache.getValue()?.clear()
        cacheNativeAdsTheme()
        cacheNativeAdsTheme()
    }

    fun setupNativeAdsAndCallBack(
        frameContainAds: FrameLayout,
        layoutResourceGoogleId: Int, idAds: String, layoutResourceFan: Int,
        callBackLoading: () -> Unit,
        callBackLoaded: () -> Unit
    ) {
        // Only NullPointerException is caught; any other exception from setup propagates to the
        // caller.
        try {
            // Index 4 of AdsTestUtils.getFlagAds acts as the on/off switch for native ads; a value
            // of 0, or a purchase, hides the container and makes no request.
            if (AdsTestUtils.getFlagAds(activity)[4] == 0 || AdsTestUtils.isInAppPurchase(activity)) {
                frameContainAds.visibility = View.GONE
                return
            }
            // Runs before the network check below, so when offline the method returns after this
            // call and callBackLoaded never fires.
            callBackLoading()
            val adLoader = AdLoader.Builder(activity, idAds)
            // The callback runs once the ad has loaded; callBackLoaded fires before the view is
            // built.
            adLoader.forNativeAd { nativeAd ->
                callBackLoaded()
                nativeAds = nativeAd
                nativeAd.setOnPaidEventListener { adValue ->
                    AllAdsRevenueTracking.setRevenueAdmobEvent(
                        activity,
                        nativeAd.responseInfo?.loadedAdapterResponseInfo,
                        adValue,
                        AppsFlyerAdNetworkEventType.NATIVE.toString(),
                        idAds
                    )
                }
                // A facebook-mediated ad gets the layout for that network, and every other ad gets
                // the Google layout.
                val layout = if (isFanMediation(nativeAd))
                    layoutResourceFan else layoutResourceGoogleId
                val adView = activity.layoutInflater.inflate(layout, null) as NativeAdView
                // The force-unwrap holds because nativeAds was assigned two lines earlier on the
                // same path.
                populateUnifiedNativeAdView(nativeAds!!, adView)
                frameContainAds.removeAllViews() //xoa quang cao truoc khi add
                frameContainAds.addView(adView)
            }
            // Video assets start muted.
            val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
            val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
            adLoader.withNativeAdOptions(adOptions)
            if (!NetworkUtil.isNetworkConnect(activity)) return
            // The empty listener means a load failure leaves the loading state with no callback.
            val adLoade = adLoader.withAdListener(object : AdListener() {}).build()
            adLoade.loadAd(AdsTestUtils.getDefaultAdRequest(activity))
        } catch (e: NullPointerException) {
            Log.e("NullPointerException", "setupNativeAds: ${e.message}")
        }
    }
    /**
     * Unlike the other setup methods, this one checks the network first, so callBackLoading does
     * not fire when offline. It pulses the call-to-action button unless the ad is
     * facebook-mediated, and it reports failures through callBackLoadFail.
     */
    fun setupNativeAdsHomeRecyclerView(
        frameContainAds: FrameLayout,
        layoutResourceGoogleId: Int,
        idAds: String,
        layoutResourceFan: Int,
        isShowLikeThemeKit: Boolean = true,
        callBackLoading: () -> Unit,
        callBackLoaded: () -> Unit,
        callBackLoadFail: () -> Unit = {}
    ) {
        // This local copy is captured by the load callback so that a facebook-mediated ad can turn
        // the pulse off for this call only.
        var showLikeThemeKit = isShowLikeThemeKit
        try {
            if (!NetworkUtil.isNetworkConnect(activity)) return
            if (AdsTestUtils.getFlagAds(activity)[4] == 0 || AdsTestUtils.isInAppPurchase(activity)) {
                frameContainAds.visibility = View.GONE
                return
            }
            callBackLoading()
            val adLoader = AdLoader.Builder(activity, idAds)
            adLoader.forNativeAd { nativeAd ->
                callBackLoaded()
                nativeAds = nativeAd
                nativeAd.setOnPaidEventListener { adValue ->
                    AllAdsRevenueTracking.setRevenueAdmobEvent(
                        activity,
                        nativeAd.responseInfo?.loadedAdapterResponseInfo,
                        adValue,
                        AppsFlyerAdNetworkEventType.NATIVE.toString(),
                        idAds
                    )
                }
                var layout: Int
                if (isFanMediation(nativeAd)) {
                    showLikeThemeKit = false
                    layout = layoutResourceFan
                } else {
                    layout = layoutResourceGoogleId
                }
                val adView = activity.layoutInflater.inflate(layout, null) as NativeAdView
                if (showLikeThemeKit) {
                    // zoom btn
                    var btnAction = adView.findViewById<TextView>(R.id.ad_call_to_action)
                    btnAction.setAnimZoomForBtnActionNative()
                }
                populateUnifiedNativeAdView(nativeAds!!, adView)
                frameContainAds.removeAllViews() //xoa quang cao truoc khi add
                frameContainAds.addView(adView)
            }
            val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
            val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
            adLoader.withNativeAdOptions(adOptions)
            val adLoade = adLoader.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    // Fires on a failed request; the catch block below fires it too, so both
                    // failure routes reach the caller.
                    callBackLoadFail()
                    super.onAdFailedToLoad(error)
                }
            }).build()
            adLoade.loadAd(AdsTestUtils.getDefaultAdRequest(activity))
        } catch (e: NullPointerException) {
            callBackLoadFail()
            Log.e("NullPointerException", "setupNativeAds: ${e.message}")
        }
    }

    /**
     * With six arguments, Kotlin picks the earlier overload because it needs no default, so this
     * one runs only when callBackIsFan is passed explicitly.
     */
    fun setupNativeAdsAndCallBack(
        frameContainAds: FrameLayout,
        layoutResourceGoogleId: Int, idAds: String, layoutResourceFan: Int,
        callBackLoading: () -> Unit,
        callBackLoaded: () -> Unit,
        callBackIsFan: () -> Unit = {},
    ) {
        try {
            if (AdsTestUtils.getFlagAds(activity)[4] == 0 || AdsTestUtils.isInAppPurchase(activity)) {
                frameContainAds.visibility = View.GONE
                return
            }
            callBackLoading()
            val adLoader = AdLoader.Builder(activity, idAds)
            adLoader.forNativeAd { nativeAd ->
                callBackLoaded()
                nativeAds = nativeAd
                nativeAd.setOnPaidEventListener { adValue ->
                    AllAdsRevenueTracking.setRevenueAdmobEvent(
                        activity,
                        nativeAd.responseInfo?.loadedAdapterResponseInfo,
                        adValue,
                        AppsFlyerAdNetworkEventType.NATIVE.toString(),
                        idAds
                    )
                }
                val layout = if (isFanMediation(nativeAd)) {
                    // Tells the caller that the facebook layout was chosen, before the view is
                    // inflated.
                    callBackIsFan()
                    layoutResourceFan
                } else layoutResourceGoogleId
                val adView = activity.layoutInflater.inflate(layout, null) as NativeAdView
                populateUnifiedNativeAdView(nativeAds!!, adView)
                frameContainAds.removeAllViews() //xoa quang cao truoc khi add
                frameContainAds.addView(adView)
            }
            val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
            val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
            adLoader.withNativeAdOptions(adOptions)
            if (!NetworkUtil.isNetworkConnect(activity)) return
            val adLoade = adLoader.withAdListener(object : AdListener() {}).build()
            adLoade.loadAd(AdsTestUtils.getDefaultAdRequest(activity))
        } catch (e: NullPointerException) {
            Log.e("NullPointerException", "setupNativeAds: ${e.message}")
        }
    }

    /**
     * Takes its ad unit id from index 0 of getNativeBottomHomeAds, does not check flag index 4 or
     * purchase state, and does nothing when offline. Each successful request adds one ad to
     * themeNativeAdsCache.
     */
    private fun cacheNativeAdsTheme() {
        val idAds = AdsTestUtils.getNativeBottomHomeAds(activity)[0]
        val adLoader = AdLoader.Builder(this.activity, idAds)
        adLoader.forNativeAd { nativeAd ->
            themeNativeAdsCache.getValue()?.add(nativeAd)
            // Setting the same list instance again is what notifies LiveData observers of the
            // append.
            themeNativeAdsCache.setValue(themeNativeAdsCache.getValue())
            nativeAd.setOnPaidEventListener { adValue ->
                AllAdsRevenueTracking.setRevenueAdmobEvent(
                    activity,
                    nativeAd.responseInfo?.loadedAdapterResponseInfo,
                    adValue,
                    AppsFlyerAdNetworkEventType.NATIVE.toString(),
                    AdsTestUtils.getNativeBottomHomeAds(activity)[0]
                )
            }
        }
        val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
        val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
        adLoader.withNativeAdOptions(adOptions)
        if (!NetworkUtil.isNetworkConnect(this.activity)) return
        val adLoade = adLoader.withAdListener(object : AdListener() {
            override fun onAdClicked() {
                super.onAdClicked()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                // Example: getTwoCacheNativeAdsForTheme sends two requests; when the first fails,
                // both flags are still false, so two retries go out and both flags become true,
                // and any later failure in this instance sends nothing.
                if (!flagReloadAdsTheme1) {
                    cacheNativeAdsTheme()
                    flagReloadAdsTheme1 = true
                }
                if (!flagReloadAdsTheme2) {
                    cacheNativeAdsTheme()
                    flagReloadAdsTheme2 = true
                }
                super.onAdFailedToLoad(error)
            }
        }).build()
        adLoade.loadAd(AdsTestUtils.getDefaultAdRequest(this.activity))
    }

    private fun isFanMediation(nativeAd: NativeAd): Boolean {
        // Kotlin's toString on null yields "null", so a missing response info or adapter name
        // counts as not facebook.
        val mediation = nativeAd.responseInfo?.mediationAdapterClassName.toString()
        return mediation.lowercase().contains("facebook")
    }

    private fun populateUnifiedNativeAdView(
        nativeAd: NativeAd,
        adView: NativeAdView
    ) {
        // The asset views are registered with the NativeAdView first; setNativeAd is called only
        // after they are filled, so the SDK binds the populated views.
        adView.mediaView = adView.findViewById(R.id.ad_media)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        (adView.headlineView as TextView?)?.text = nativeAd.headline
        val mediaContent = nativeAd.mediaContent
        if (mediaContent != null) {
            adView.mediaView?.setMediaContent(mediaContent)
        }
        // A missing body or call-to-action becomes INVISIBLE and keeps its layout space, while a
        // missing icon below becomes GONE and frees it.
        if (nativeAd.body == null) {
            adView.bodyView?.visibility = View.INVISIBLE
        } else {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as TextView?)?.text = nativeAd.body
        }
        if (nativeAd.callToAction == null) {
            adView.callToActionView?.visibility = View.INVISIBLE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as TextView?)?.text = nativeAd.callToAction
        }
        if (nativeAd.icon == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            (adView.iconView as ImageView?)?.setImageDrawable(nativeAd.icon?.drawable)
            adView.iconView?.visibility = View.VISIBLE
        }
        adView.setNativeAd(nativeAd)
        val vc = nativeAd.mediaContent?.videoController

        if (vc != null && vc.hasVideoContent()) {
            vc.videoLifecycleCallbacks = object : VideoController.VideoLifecycleCallbacks() {
                override fun onVideoEnd() {
                    super.onVideoEnd()
                }
            }
        }
    }

    /**
     * Sends two independent requests, each of which appends at most one ad to the theme cache.
     */
    fun getTwoCacheNativeAdsForTheme() {
        cacheNativeAdsTheme()
        cacheNativeAdsTheme()
    }

    /**
     * Uses index 0 of getNativeOtherAds as the ad unit id and delegates to setupNativeAds, which
     * has no loading callbacks.
     */
    fun initNativeAds(frameContainAds: FrameLayout, layoutResourceGoogleId: Int, layoutResourceFan: Int) {
        val idAds: String = AdsTestUtils.getNativeOtherAds(activity)[0]
        setupNativeAds(frameContainAds, layoutResourceGoogleId, idAds, layoutResourceFan)
    }

    fun loadCacheFullNativeAdsForLayout(frameContainAds: FrameLayout, layoutResourceGoogleId: Int) {
        // With a prefetched ad, the method fills the container at once and clears the cache;
        // otherwise it loads and fills. Either way, a facebook ad always uses
        // R.layout.item_native_big_fan, whatever layout the caller passed.
        if (AdsTestUtils.getFlagAds(activity)[4] == 0 || AdsTestUtils.isInAppPurchase(activity)) {
            frameContainAds.visibility = View.GONE
            return
        }
        if (fullNativeAds != null) {
            Log.e("testAdsNative", "fill load truoc: ")
            val adView: NativeAdView
            val layout: Int
            layout = if (isFanMediation(fullNativeAds!!)) {
                R.layout.item_native_big_fan
            } else {
                layoutResourceGoogleId
            }
            adView = activity.layoutInflater.inflate(layout, null) as NativeAdView
            populateUnifiedNativeAdView(fullNativeAds!!, adView)
            frameContainAds.removeAllViews() //xoa quang cao truoc khi add
            frameContainAds.addView(adView)
            Log.e("testAdsNative", "reset load truoc: ")
            // Clearing makes the next call load a new ad unless loadCacheNativeFullAds refills the
            // cache first.
            fullNativeAds = null
        } else {
            Log.e("testAdsNative", "load and fill: ")

            // else load new
            val idAds: String = AdsTestUtils.getNativeOtherAds(activity)[0]
            val adLoader = AdLoader.Builder(activity, idAds)
            adLoader.forNativeAd { nativeAd ->
                nativeAd.setOnPaidEventListener { adValue ->
                    AllAdsRevenueTracking.setRevenueAdmobEvent(
                        activity,
                        nativeAd.responseInfo?.loadedAdapterResponseInfo,
                        adValue,
                        AppsFlyerAdNetworkEventType.NATIVE.toString(),
                        AdsTestUtils.getNativeOtherAds(activity)[0]
                    )
                }
                val adView: NativeAdView
                val layout: Int
                layout = if (isFanMediation(nativeAd)) {
                    R.layout.item_native_big_fan
                } else {
                    layoutResourceGoogleId
                }
                adView = activity.layoutInflater.inflate(layout, null) as NativeAdView
                // This ad is not stored in nativeAds or fullNativeAds, so onDestroy does not
                // destroy it.
                populateUnifiedNativeAdView(nativeAd, adView)
                frameContainAds.removeAllViews() //xoa quang cao truoc khi add
                frameContainAds.addView(adView)
            }
            val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
            val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
            adLoader.withNativeAdOptions(adOptions)
            if (!NetworkUtil.isNetworkConnect(activity)) return
            val adLoade = adLoader.withAdListener(object : AdListener() {
                override fun onAdClicked() {
                    super.onAdClicked()
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    super.onAdFailedToLoad(error)
                }
            }).build()
            adLoade.loadAd(AdsTestUtils.getDefaultAdRequest(activity))
        }
    }

    fun loadCacheNativeFullAds() {
        // Prefetches only while the cache is empty and applies no flag or purchase gate; the ad is
        // stored for later and not displayed.
        if (fullNativeAds == null) {
            Log.e("testAdsNative", "request load truoc: ")
            val idAds: String = AdsTestUtils.getNativeOtherAds(activity)[0]
            val adLoader = AdLoader.Builder(activity, idAds)
            adLoader.forNativeAd { nativeAd ->
                Log.e("testAdsNative", "load truoc success: ")
                fullNativeAds = nativeAd
                nativeAd.setOnPaidEventListener { adValue ->
                    AllAdsRevenueTracking.setRevenueAdmobEvent(
                        activity,
                        nativeAd.responseInfo?.loadedAdapterResponseInfo,
                        adValue,
                        AppsFlyerAdNetworkEventType.NATIVE.toString(),
                        AdsTestUtils.getNativeOtherAds(activity)[0]
                    )
                }
            }
            val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
            val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
            adLoader.withNativeAdOptions(adOptions)
            if (!NetworkUtil.isNetworkConnect(activity)) return
            val adLoade = adLoader.withAdListener(object : AdListener() {
                override fun onAdClicked() {
                    super.onAdClicked()
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    if (!flagReloadAds) {
                        // The first failure requests a theme-cache ad rather than another full ad.
                        cacheNativeAdsTheme()
                        flagReloadAds = true
                    }
                    super.onAdFailedToLoad(error)
                }
            }).build()
            adLoade.loadAd(AdsTestUtils.getDefaultAdRequest(activity))
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Only the shared nativeAds is destroyed; the prefetched full ad and the theme-cache ads
        // are left alone.
        nativeAds?.destroy()
    }

    /**
     * The basic variant: no loading callbacks, no pulse and no failure callback.
     */
    fun setupNativeAds(
        frameContainAds: FrameLayout,
        layoutResourceGoogleId: Int, idAds: String, layoutResourceFan: Int
    ) {
        try {
            if (AdsTestUtils.getFlagAds(activity)[4] == 0 || AdsTestUtils.isInAppPurchase(activity)) {
                frameContainAds.visibility = View.GONE
                return
            }
            val adLoader = AdLoader.Builder(activity, idAds)
            adLoader.forNativeAd { nativeAd ->
                nativeAds = nativeAd
                nativeAd.setOnPaidEventListener { adValue ->
                    AllAdsRevenueTracking.setRevenueAdmobEvent(
                        activity,
                        nativeAd.responseInfo?.loadedAdapterResponseInfo,
                        adValue,
                        AppsFlyerAdNetworkEventType.NATIVE.toString(),
                        idAds
                    )
                }
                val adView: NativeAdView
                val layout: Int
                layout = if (isFanMediation(nativeAd)) {
                    layoutResourceFan
                } else {
                    layoutResourceGoogleId
                }
                adView = activity.layoutInflater.inflate(layout, null) as NativeAdView
                populateUnifiedNativeAdView(nativeAds!!, adView)
                frameContainAds.removeAllViews() //xoa quang cao truoc khi add
                frameContainAds.addView(adView)
            }
            val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
            val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
            adLoader.withNativeAdOptions(adOptions)
            if (!NetworkUtil.isNetworkConnect(activity)) return
            val adLoade = adLoader.withAdListener(object : AdListener() {}).build()
            adLoade.loadAd(AdsTestUtils.getDefaultAdRequest(activity))
        } catch (e: NullPointerException) {
            Log.e("NullPointerException", "setupNativeAds: ${e.message}")
        }
    }

    /**
     * Like setupNativeAdsAndCallBack, but it always pulses the call-to-action, including on the
     * facebook layout.
     */
    fun setupNativeAdsInstallTheme(
        frameContainAds: FrameLayout, layoutResourceGoogleId: Int, idAds: String, layoutResourceFan: Int,
        callBackLoading: () -> Unit,
        callBackLoaded: () -> Unit,
    ) {
        try {
            if (AdsTestUtils.getFlagAds(activity)[4] == 0 || AdsTestUtils.isInAppPurchase(activity)) {
                frameContainAds.visibility = View.GONE
                return
            }
            callBackLoading()
            val adLoader = AdLoader.Builder(activity, idAds)
            adLoader.forNativeAd { nativeAd ->
                callBackLoaded()
                nativeAds = nativeAd
                nativeAd.setOnPaidEventListener { adValue ->
                    AllAdsRevenueTracking.setRevenueAdmobEvent(
                        activity,
                        nativeAd.responseInfo?.loadedAdapterResponseInfo,
                        adValue,
                        AppsFlyerAdNetworkEventType.NATIVE.toString(),
                        idAds
                    )
                }
                val adView: NativeAdView
                val layout: Int
                layout = if (isFanMediation(nativeAd)) {
                    layoutResourceFan
                } else {
                    layoutResourceGoogleId
                }
                adView = activity.layoutInflater.inflate(layout, null) as NativeAdView
                // zoom btn
                var btnAction = adView.findViewById<TextView>(R.id.ad_call_to_action)
                btnAction.setAnimZoomForBtnActionNative()
                populateUnifiedNativeAdView(nativeAds!!, adView)
                frameContainAds.removeAllViews() //xoa quang cao truoc khi add
                frameContainAds.addView(adView)
            }
            val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
            val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
            adLoader.withNativeAdOptions(adOptions)
            if (!NetworkUtil.isNetworkConnect(activity)) return
            val adLoade = adLoader.withAdListener(object : AdListener() {}).build()
            adLoade.loadAd(AdsTestUtils.getDefaultAdRequest(activity))
        } catch (e: NullPointerException) {
            Log.e("NullPointerException", "setupNativeAds: ${e.message}")
        }
    }
}

/**
 * Scales the view 1.0 to 1.2 and back over 700 ms. With repeatCount 1 the pulse plays twice (1400
 * ms), then onAnimationEnd waits 1000 ms and starts the same animator again, so the cycle repeats
 * every 2400 ms.
 */
fun View.setAnimZoomForBtnActionNative() {

    val view = this
    val animator = ValueAnimator.ofFloat(1.0f, 1.2f, 1.0f).apply {
        duration = 700
        interpolator = AccelerateDecelerateInterpolator()
        addUpdateListener {
            view.applyAnimatedZoom(it)
        }
        repeatCount = 1
        repeatMode = ValueAnimator.RESTART
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {
                // No-op
            }

            override fun onAnimationEnd(animation: Animator) {
                // Delay 1s trước khi lặp lại
                view.postDelayed({ restartAnimator(this@apply) }, 1000)
            }

            override fun onAnimationRepeat(animation: Animator) {
                // No-op
            }

            override fun onAnimationStart(animation: Animator) {
                // No-op
            }
        })
    }
    animator.start()
}

private fun View.applyAnimatedZoom(animation: ValueAnimator) {
    // The same factor is applied to both axes, so the view grows evenly about its pivot.
    val scaleFactor = animation.animatedValue as Float
    scaleX = scaleFactor
    scaleY = scaleFactor
}

private fun restartAnimator(animator: ValueAnimator) {
        // Calling start again replays the animator from 1.0, including its one repeat.
        animator.start()
}
