/*
 * Shows a speed-change screen for one video chosen elsewhere, which arrives in the intent extra
 * "EXTRA_VIDEO_DATA". setUp wires the toolbar, the save button and the seek bar to external
 * listener classes, and loops a bundled raw clip as a preview. It also copies the chosen video
 * into a temp file and shows its name. A screen-dim wake lock is created in setUp, acquired in
 * onResume and released in onPause, so setUp must run before either. The SlowMotionState object is
 * handed across configuration changes through the non-configuration-instance pair.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.videofeature

import app.preview.AdCallback2

import app.model.VideoAlbumItem
import app.model.SlowMotionState

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.PowerManager
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import android.widget.VideoView

import app.video.LoopingPreparedListener
import app.video.FastMotionClickListener

import butterknife.BindView

import com.core.adslib.sdk.important.BannerAdsManager
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.core.adslib.sdk.viewcustom.OneBannerContainer
import com.google.android.material.appbar.MaterialToolbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseActivity
import com.xw.repo.BubbleSeekBar

import java.io.File

import org.jetbrains.annotations.Nullable

import app.holder.MultiHolder

import app.files.SlideshowFileUtils
import androidx.core.content.ContextCompat
import app.seekbar.SectionTextProvider

class VideoFastMotionActivity : BaseActivity() {
    val stringBuilder: StringBuilder = StringBuilder()

    @BindView(R.id.checkBox)
    @JvmField
    @Nullable
    var checkBox: CheckBox? = null

    @BindView(R.id.bubbleSeekBar)
    @JvmField
    @Nullable
    var bubbleSeekBar: BubbleSeekBar? = null

    @BindView(R.id.vv_fast)
    @JvmField
    @Nullable
    var vvFast: VideoView? = null

    @BindView(R.id.frBannerHome)
    @JvmField
    @Nullable
    var frBannerHome: OneBannerContainer? = null

    @BindView(R.id.btnSave)
    @JvmField
    @Nullable
    var btnSave: TextView? = null

    @BindView(R.id.tv_video_name)
    @JvmField
    @Nullable
    var tvVideoName: TextView? = null

    @BindView(R.id.materialToolbar)
    @JvmField
    @Nullable
    var materialToolbar: MaterialToolbar? = null

    /**
     * Created fresh in setUp, then replaced by the retained instance when one survives a
     * configuration change; onRetainCustomNonConfigurationInstance returns it.
     */
    var state: SlowMotionState? = null
    var self: VideoFastMotionActivity? = null
    var tag: String? = null
    var videoData: VideoAlbumItem? = null
    var wakeLock: PowerManager.WakeLock? = null


    var videoUri: Uri? = null
    var outputFile: File? = null
    var selectedIndex: Int = DEFAULT_VALUE

    override fun getLayoutView(): Int = R.layout.activity_video_fast_motion

    override fun setUp() {
        FirebaseAnalytics.getInstance(this).logEvent("scr_video_fast_motion_open", Bundle())

        // One listener class serves both the navigation icon and the save button, told apart by
        // the second constructor argument: 0 here, 1 for btnSave.
        materialToolbar!!.setNavigationOnClickListener(FastMotionClickListener(this, 0))
        materialToolbar!!.menu.getItem(0).isVisible = false
        materialToolbar!!.menu.getItem(1).isVisible = false

        materialToolbar!!.setTitle(R.string.speed)

        btnSave!!.setOnClickListener(FastMotionClickListener(this, 1))

        self = this
        // Assigned before the restore step below, so a retained state from the previous instance
        // overwrites this new one rather than the reverse.
        state = SlowMotionState()
        checkBox!!.isChecked = false
        bubbleSeekBar!!.setOnProgressChangedListener(MultiHolder(this, 29))

        try {
            // The preview plays a resource packaged with the app, not the selected video; any
            // failure in setting up playback is swallowed so the rest of setUp still runs.
            val uri = Uri.parse("android.resource://$packageName/${R.raw.hello}")
            vvFast!!.setVideoURI(uri)
            vvFast!!.setOnPreparedListener(LoopingPreparedListener())
            vvFast!!.start()
        } catch (e: Exception) {
        }

        // The lock is only created here; onResume and onPause dereference it with !!, so they
        // depend on this assignment having happened.
        val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
        if (pm != null) {
            wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag")
        }

        val stateRestoreData = lastCustomNonConfigurationInstance
        if (stateRestoreData != null) {
            state = stateRestoreData as SlowMotionState
        }
        val extras = intent.extras
        // Both the extras bundle and the parcel are force-unwrapped, so starting this screen
        // without "EXTRA_VIDEO_DATA" throws here.
        videoData = extras!!.getParcelable("EXTRA_VIDEO_DATA")
        // The selected video's Uri is copied to a temp File, kept in outputFile for later
        // processing.
        outputFile = SlideshowFileUtils.copyUriToTempFile(this, videoData!!.uri)
        tvVideoName!!.text = videoData!!.displayName

        bubbleSeekBar!!.setCustomSectionTextArray(SectionTextProvider(4))
        bubbleSeekBar!!.setSecondTrackColor(ContextCompat.getColor(this, R.color.green_1))
    }

    override fun loadAds() {
        if (AdsTestUtils.isInAppPurchase(this)) {
            frBannerHome!!.visibility = View.GONE
        } else {
            // Copying the field to a local lets the null check smart-cast it for the constructor
            // call.
            val frBannerHome = this.frBannerHome
            if (frBannerHome != null) {
                BannerAdsManager(
                    this,
                    AdsTestUtils.getBannerHomeAds(this)[0],
                    frBannerHome.frameContainer,
                    true,
                    false
                ).initBannerCallBack(AdCallback2(frBannerHome, 8), AdCallback2(frBannerHome, 9))
            }

        }
    }

    /**
     * Returns the current state so the next instance can read it from
     * lastCustomNonConfigurationInstance in setUp.
     */
    override fun onRetainCustomNonConfigurationInstance(): Any? = state

    override fun onResume() {
        super.onResume()
        // The 600000 ms timeout (10 minutes) lets the lock expire on its own if the screen stays
        // resumed that long.
        wakeLock!!.acquire(600000L)
    }

    override fun onPause() {
        // Checked first because the timed acquire may already have expired; releasing a
        // reference-counted lock that is not held throws.
        if (wakeLock!!.isHeld) {
            wakeLock!!.release()
        }
        super.onPause()
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
