/*
 * Shows export progress while VideoService builds the video. setUp starts the service with
 * ACTION_CREATE_VIDEO, forwarding the caller's watermark and music-range extras, and then creates
 * the broadcast receiver. The receiver is registered for the filter's four actions in onResume and
 * unregistered in onPause, so it listens only while the activity is resumed. A native ad fills the
 * container unless the user has an in-app purchase, in which case the container is hidden.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import butterknife.BindView
import com.core.adslib.sdk.important.NativeAdsManager
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.core.adslib.sdk.viewcustom.OneNativeMediumContainer
import com.facebook.internal.c_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.service.VideoService
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseActivity
import helper.PlayerSeekHelper
import app.preview.AdCallback2

class ProgressVideoActivity : BaseActivity() {

    var adContainer: OneNativeMediumContainer? = null
    var progressPercent = ZERO_VALUE

    @BindView(R.id.tv_progress)
    lateinit var tvProgress: TextView

    @BindView(R.id.fresh_download_view)
    lateinit var freshDownloadView: ProgressBar

    var outputUri: Uri? = null

    lateinit var mBroadcastReceiver: BroadcastReceiver
    /**
     * The getter builds a new IntentFilter on every access, and onResume reads it on each
     * registration.
     */
    val receiverFilter: IntentFilter
        get() {
            val intentFilter = IntentFilter()
            intentFilter.addAction("ACTION_CREATE_IMAGE")
            intentFilter.addAction("ACTION_CREATE_VIDEO")
            intentFilter.addAction("ACTION_ERROR")
            intentFilter.addAction("ACTION_DONE")
            return intentFilter
        }

    override fun getLayoutView(): Int = R.layout.activity_progress_video

    override fun onPause() {
        super.onPause()
        unregisterReceiver(mBroadcastReceiver)
    }

    /**
     * mBroadcastReceiver is lateinit and is only assigned at the end of setUp, so setUp must run
     * before onResume or this access throws.
     */
    override fun onResume() {
        super.onResume()
        // On API 33 and above, registration goes through PlayerSeekHelper instead of the plain
        // registerReceiver call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PlayerSeekHelper.registerReceiver(this, mBroadcastReceiver, receiverFilter)
        } else {
            registerReceiver(mBroadcastReceiver, receiverFilter)
        }
    }

    override fun setUp() {
        adContainer = findViewById<OneNativeMediumContainer>(R.id.native_ad_container)
        progressPercent = ZERO_VALUE
        // Keeps the screen on while this window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (!AdsTestUtils.isInAppPurchase(this)) {
            adContainer?.let {
                val adCallback = AdCallback2(it, 0)
                val adFailCallback = AdCallback2(it, 1)
                // The ad manager gets the first native ad id from getNativeLanguageAds1, and
                // indexing fails if that collection is empty. It also gets two AdCallback2
                // instances on the same container that differ only in their second argument.
                NativeAdsManager(this).setupNativeAdsAndCallBack(
                    it.frameContainer,
                    R.layout.fb_native_medium_ad_1_loading,
                    AdsTestUtils.getNativeLanguageAds1(this@ProgressVideoActivity)[0],
                    R.layout.gg_native_medium_ad_admod,
                    adCallback,
                    adFailCallback
                )
            }
        } else {
            adContainer?.visibility = View.GONE
        }
        FirebaseAnalytics.getInstance(this).logEvent(
            "scr_progress_video_open_activity",
            Bundle()
        )

        // Extras are copied with the same defaults VideoService uses when reading them (true, 0,
        // 0), so a missing value means the same on both sides.
        val intent = Intent(this, VideoService::class.java).apply {
            putExtra("IS_WATERMARK", getIntent().getBooleanExtra("IS_WATERMARK", true))
            putExtra("START_TIME_MUSIC",
                getIntent().getIntExtra("START_TIME_MUSIC", 0)
            )
            putExtra("END_TIME_MUSIC",
                getIntent().getIntExtra("END_TIME_MUSIC", 0)
            )
        }

        intent.setAction("ACTION_CREATE_VIDEO")
        startService(intent)
        mBroadcastReceiver = c_2(this, 1)
    }

    companion object {
        const val ZERO_VALUE = 0
    }
}
