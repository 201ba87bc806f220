/*
 * Runs an onboarding flow in which a ViewPager2 shows four intro pages, a dots indicator follows
 * it, and a next button moves forward until the last page opens MainActivity. createViewBinding
 * builds the binding by hand, and setupStatusBar hides the system bars. setupViews wires the pager
 * and loads the banner or native ad that the onboarding ad mode selects, unless inAppPurchase is
 * set or the mode is 0. setupObservers attaches a click listener to each of the four next buttons,
 * and goToNextPage is where forward navigation ends. setupViews, setupObservers and goToNextPage
 * all read viewBinding, so they depend on createViewBinding having produced it.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.onboarding


import app.preview.FunctionObserver
import app.preview.SwitchFunction


import app.network.BackPressCallback
import app.network.BaseNetworkActivity


import indicator.AnalyticsLogger

import databinding.IntroBinding

import slides.IntroPagerAdapter

import callbacks.IntroAdsCallback
import callbacks.IntroClickListener

import pager.PageChangeCallback


import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2

import com.core.adslib.sdk.important.BannerAdsManager
import com.core.adslib.sdk.important.NativeAdsManager
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.core.adslib.sdk.viewcustom.OneBannerContainer
import com.core.adslib.sdk.viewcustom.OneNativeContainer250
import com.core.adslib.sdk.viewcustom.OneNativeMediumContainer
import com.core.adslib.sdk.viewcustom.OneNativeSmallContainer
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.main.MainActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.onboarding.custom_view.DotsIndicator

/**
 * The base class is parameterised by IntroBinding, which is the type that createViewBinding
 * returns.
 */
class IntroActivity : BaseNetworkActivity<IntroBinding>() {

    companion object {
        const val START_INDEX = 0
    }

    /**
     * Assigned in setupViews; goToNextPage reads adapter.pages, so calling it before setupViews
     * throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: IntroPagerAdapter
    var adsLoaded = false
    /**
     * Read once, when the activity object is constructed. 0 means no ad and 1 to 6 pick a branch
     * in setupViews. Any other nonzero value matches no branch, so setupViews returns without
     * showing an ad or running the ad-free defaults.
     */
    val adMode = AdsTestUtils.isShowOnBoarding(this)
    /**
     * Observed from setupViews with this activity as owner, so the observer stops receiving values
     * once the activity is destroyed.
     */
    val pageState = MutableLiveData<Int>()

    override fun createViewBinding(): IntroBinding {
        // Inflated without a parent and without attaching; the cast in the return below requires
        // the root to be a LinearLayout.
        val view = layoutInflater.inflate(2131558439, null, false)
        // Id of the view being looked up, reported if it is missing
        var id = 2131361949
        // Each lookup reassigns id before it runs, so a null exits the block with id naming that
        // exact view. Example: if the first lookup succeeds and the second returns null, id holds
        // the second id when the exception is built.
        run {
            // A view that has the id but is of another type fails here with ClassCastException
            // instead of producing null.
            val banner = ViewBindings.findChildViewById<View>(view, id) as OneBannerContainer? ?: return@run
            id = 2131361975
            val btNext1 = ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView? ?: return@run
            id = 2131361976
            val btNext2 = ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView? ?: return@run
            id = 2131361977
            val btNext3 = ViewBindings.findChildViewById<View>(view, id) as AppCompatImageView? ?: return@run
            id = 2131361978
            val btNext4 = ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView? ?: return@run
            id = 2131362257
            val dotsIndicator = ViewBindings.findChildViewById<View>(view, id) as DotsIndicator? ?: return@run
            id = 2131362390
            val frameLayout1 = ViewBindings.findChildViewById<View>(view, id) as FrameLayout? ?: return@run
            id = 2131362398
            val frameLayout2 = ViewBindings.findChildViewById<View>(view, id) as FrameLayout? ?: return@run
            id = 2131362703
            val frameLayout3 = ViewBindings.findChildViewById<View>(view, id) as FrameLayout? ?: return@run
            id = 2131362893
            val nativeAdsFirst = ViewBindings.findChildViewById<View>(view, id) as OneNativeContainer250? ?: return@run
            id = 2131362894
            val nativeAdsSecond = ViewBindings.findChildViewById<View>(view, id) as OneNativeContainer250? ?: return@run
            id = 2131362904
            val nativeMedium = ViewBindings.findChildViewById<View>(view, id) as OneNativeMediumContainer? ?: return@run
            id = 2131362905
            val nativeMini = ViewBindings.findChildViewById<View>(view, id) as OneNativeSmallContainer? ?: return@run
            id = 2131363454
            val textView1 = ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView? ?: return@run
            id = 2131363474
            val textView2 = ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView? ?: return@run
            id = 2131363572
            val viewPager = ViewBindings.findChildViewById<View>(view, id) as ViewPager2? ?: return@run
            // Reached only when all sixteen lookups succeed; the argument order must match
            // IntroBinding's constructor.
            return IntroBinding(
                view as LinearLayout,
                banner, btNext1, btNext2, btNext3, btNext4,
                dotsIndicator, frameLayout1, frameLayout2, frameLayout3,
                nativeAdsFirst, nativeAdsSecond, nativeMedium,
                nativeMini, textView1, textView2, viewPager
            )
        }
        // Reached only through return@run; getResourceName turns the numeric id into its resource
        // name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun setupStatusBar() {
        val window = window
        val decorView = window.decorView
        // Lets content draw under the system bars, which the hide call below then removes.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // The insets controller picks the implementation for the running API level.
        val controller = WindowInsetsControllerCompat(window, decorView)
        // 7 = status, navigation and caption bars
        controller.hide(7)
        // Hidden bars reappear briefly on a swipe from the screen edge, then hide again.
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        // Passing the flag as both value and mask turns it on without touching other window flags,
        // so the window may extend past the screen bounds.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
    }

    override fun setupViews() {
        // Four page drawables, so adapter.pages.lastIndex is 3, which is the index goToNextPage
        // checks.
        adapter = IntroPagerAdapter(listOf(2131231616, 2131231617, 2131231618, 2131231619), inAppPurchase)

        viewBinding.viewPager.adapter = adapter

        // Binds the page dots to the pager
        AnalyticsLogger(0).attach(viewBinding.dotsIndicator, viewBinding.viewPager)
        viewBinding.viewPager.registerOnPageChangeCallback(PageChangeCallback(this, 5))

        pageState.observe(this, FunctionObserver(SwitchFunction(this, 23), 0.toByte(), false))

        val binding = viewBinding
        // Ads load only when inAppPurchase is false and the mode is nonzero. Example:
        // inAppPurchase false with adMode 4 shows nativeMini and btNext3; if either condition
        // fails, the ad-free defaults after this block run instead.
        if (!inAppPurchase && adMode != 0) {
            // The onboarding ad mode picks which ad is shown and which next button goes with it
            when (adMode) {
                // Every ad branch turns swiping on and shows a next button before requesting the
                // ad, so the user can move on even if the ad never loads.
                1 -> {
                    viewBinding.viewPager.isUserInputEnabled = true
                    binding.btNext1.visibility = View.VISIBLE
                    val banner = binding.banner
                    banner.visibility = View.VISIBLE
                    // Uses the first id of the splash banner list, and an empty list throws
                    // IndexOutOfBoundsException. Both callbacks receive the same binding.
                    BannerAdsManager(
                        this,
                        AdsTestUtils.getBannerSplash(this)[0],
                        banner.frameContainer,
                        false
                    ).initBannerCallBack(IntroAdsCallback(binding, 5), IntroAdsCallback(binding, 6))
                }

                2 -> {
                    viewBinding.viewPager.isUserInputEnabled = true
                    viewBinding.btNext1.visibility = View.VISIBLE
                    viewBinding.nativeMini.visibility = View.VISIBLE
                    NativeAdsManager(this).setupNativeAdsAndCallBack(
                        binding.nativeMini,
                        2131558728,
                        AdsTestUtils.getNativeOnboardingAds1(this)[0],
                        2131558696,
                        IntroAdsCallback(binding, 7),
                        IntroAdsCallback(binding, 8)
                    )
                }

                // Loads the same ad into nativeMini with the same layouts as mode 2; only the
                // visible button (btNext2 rather than btNext1) and the callback indexes differ.
                3 -> {
                    viewBinding.viewPager.isUserInputEnabled = true
                    binding.btNext2.visibility = View.VISIBLE
                    binding.nativeMini.visibility = View.VISIBLE
                    NativeAdsManager(this).setupNativeAdsAndCallBack(
                        binding.nativeMini,
                        2131558728,
                        AdsTestUtils.getNativeOnboardingAds1(this)[0],
                        2131558696,
                        IntroAdsCallback(binding, 9),
                        IntroAdsCallback(binding, 10)
                    )
                }

                // Same as mode 3 apart from a different first layout id and showing btNext3.
                4 -> {
                    viewBinding.viewPager.isUserInputEnabled = true
                    binding.nativeMini.visibility = View.VISIBLE
                    binding.btNext3.visibility = View.VISIBLE
                    NativeAdsManager(this).setupNativeAdsAndCallBack(
                        binding.nativeMini,
                        2131558730,
                        AdsTestUtils.getNativeOnboardingAds1(this)[0],
                        2131558696,
                        IntroAdsCallback(binding, 11),
                        IntroAdsCallback(binding, 12)
                    )
                }

                5 -> {
                    viewBinding.viewPager.isUserInputEnabled = true
                    binding.nativeMedium.visibility = View.VISIBLE
                    binding.btNext3.visibility = View.VISIBLE
                    NativeAdsManager(this).setupNativeAdsAndCallBack(
                        binding.nativeMedium,
                        2131558729,
                        AdsTestUtils.getNativeOnboardingAds1(this)[0],
                        2131558695,
                        IntroAdsCallback(binding, 13),
                        IntroAdsCallback(binding, 0)
                    )
                }

                // The only mode that requests two ads, each from its own id list, into
                // nativeAdsFirst and nativeAdsSecond; only nativeAdsFirst is made visible here.
                6 -> {
                    viewBinding.viewPager.isUserInputEnabled = true
                    binding.nativeAdsFirst.visibility = View.VISIBLE
                    binding.btNext4.visibility = View.VISIBLE

                    NativeAdsManager(this).setupNativeAdsAndCallBack(
                        viewBinding.nativeAdsFirst,
                        2131558662,
                        AdsTestUtils.getNativeOnboardingAds1(this)[0],
                        2131558693,
                        IntroAdsCallback(binding, 1),
                        IntroAdsCallback(binding, 2)
                    )

                    NativeAdsManager(this).setupNativeAdsAndCallBack(
                        viewBinding.nativeAdsSecond,
                        2131558663,
                        AdsTestUtils.getNativeOnboardingAds2(this)[0],
                        2131558694,
                        IntroAdsCallback(binding, 3),
                        IntroAdsCallback(binding, 4)
                    )
                }
            }
            // Returning here keeps the ad-free defaults below from overriding the ad layout.
            return
        }

        viewBinding.btSkip.visibility = View.INVISIBLE
        // INVISIBLE keeps the ad container's space in the layout, unlike GONE, so the pages do not
        // shift.
        binding.nativeAdsFirst.visibility = View.INVISIBLE
        // In the ad-free case btNext4 is the next button used.
        binding.btNext4.isVisible = true
    }

    override fun setupObservers() {
        // All four buttons get a listener with their own index, while setupViews makes one of them
        // visible per case.
        viewBinding.btNext1.setOnClickListener(IntroClickListener(this, 0))
        viewBinding.btNext2.setOnClickListener(IntroClickListener(this, 1))
        viewBinding.btNext3.setOnClickListener(IntroClickListener(this, 2))
        viewBinding.btNext4.setOnClickListener(IntroClickListener(this, 3))
    }

    /**
     * Shared forward step. Pages 0 to 2 advance by one.
     */
    fun goToNextPage() {
        // On the last page (index 3 of four) this opens MainActivity instead of advancing, and
        // finishes, so Back on Home does not return to the intro.
        if (viewBinding.viewPager.currentItem == adapter.pages.lastIndex) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else {
            // Setting currentItem scrolls smoothly to the next page and triggers the registered
            // page change callback.
            viewBinding.viewPager.currentItem += 1
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the activity is at least started and is removed when it is destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 2))
    }

}
