/*
 * Shows a menu of six video tools and a home banner ad. A tap on a tool tile stores the matching
 * VideoEditTool in selectedFeature, logs a Firebase event with an empty bundle, then opens
 * VideoPickerAndMyAlbumActivity with that tool under EXTRA_VIDEO_FEATURE. ButterKnife binds the
 * toolbar, banner container and click handler from the layout given by getLayoutView. loadAds
 * hides the banner for users who have made an in-app purchase and otherwise loads one into the
 * banner container.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.preview.ActionClickListener
import app.preview.AdCallback2
import app.ui.cropratio.VideoEditTool
import butterknife.BindView
import butterknife.OnClick
import com.core.adslib.sdk.important.BannerAdsManager
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.core.adslib.sdk.viewcustom.OneBannerContainer
import com.google.android.material.appbar.MaterialToolbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.videopicker.VideoPickerAndMyAlbumActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseActivity

class GroupEditVideoActivity : BaseActivity() {
    @JvmField
    @BindView(R.id.frBannerHome)
    var frBannerHome: OneBannerContainer? = null

    @JvmField
    @BindView(R.id.materialToolbar)
    var materialToolbar: MaterialToolbar? = null
    /**
     * Null until a tile is tapped; onViewClicked sets it before calling openVideoPicker, so
     * launches from there always carry a tool.
     */
    var selectedFeature: VideoEditTool? = null

    override fun getLayoutView(): Int = R.layout.activity_group_edit_video
    override fun setUp() {
        // Needs materialToolbar to be bound before setUp runs; otherwise the !! throws
        // NullPointerException.
        materialToolbar!!.setNavigationOnClickListener(ActionClickListener(this, 20))

    }

    fun openVideoPicker() {
        val intent = Intent(this, VideoPickerAndMyAlbumActivity::class.java)
        // If the picker is already in the task, the activities above it are cleared and that
        // instance is reused instead of stacking a new one.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("EXTRA_VIDEO_FEATURE", selectedFeature)
        startActivity(intent)
    }


    override fun loadAds() {
        // The purchase branch dereferences frBannerHome with !!, while the other branch skips the
        // banner if the container is null.
        if (AdsTestUtils.isInAppPurchase(this)) {
            frBannerHome!!.visibility = View.GONE
        } else {
            val bannerContainer = frBannerHome
            if (bannerContainer != null) {
                val frameContainer: ViewGroup =
                    bannerContainer.frameContainer
                val initBannerCallBack =
                    BannerAdsManager(
                        this,
                        AdsTestUtils.getBannerHomeAds(this)[0],
                        frameContainer,
                        true
                    )
                // Both callbacks wrap the same container and differ only by their int code.
                initBannerCallBack.initBannerCallBack(
                    AdCallback2(
                        bannerContainer,
                        2
                    ), AdCallback2(bannerContainer, 3)
                )
            }
        }
    }

    /**
     * Binds all six tool tiles to onViewClicked; a new tile needs its id here and a branch in the
     * when below.
     */
    @OnClick(
        R.id.llVideoCropper,
        R.id.llVideoCutter,
        R.id.llVideoFastMotion,
        R.id.llVideoReverse,
        R.id.llVideoRotate,
        R.id.llVideoSlowMotion
    )
    fun onViewClicked(view: View) {
        when (view.id) {
            // Each branch follows the same steps: set the tool, then log that tool's own event
            // name with an empty bundle.
            R.id.llVideoCropper -> {
                selectedFeature = VideoEditTool.VIDEO_COP
                val bundle = Bundle()
                val firebaseAnalytics: FirebaseAnalytics =
                    FirebaseAnalytics.getInstance(this)
                firebaseAnalytics.logEvent(
                    "scr_video_edit_cropper_click",
                    bundle
                )
            }

            R.id.llVideoCutter -> {
                selectedFeature = VideoEditTool.VIDEO_CUTTER
                val bundle = Bundle()
                val firebaseAnalytics =
                    FirebaseAnalytics.getInstance(this)
                firebaseAnalytics.logEvent(
                    "scr_video_edit_cutter_click",
                    bundle
                )
            }

            R.id.llVideoFastMotion -> {
                selectedFeature = VideoEditTool.VIDEO_FAST_MOTION
                val bundle = Bundle()
                val firebaseAnalytics =
                    FirebaseAnalytics.getInstance(this)
                firebaseAnalytics.logEvent(
                    "scr_video_fast_motion_click",
                    bundle
                )
            }

            R.id.llVideoReverse -> {
                selectedFeature = VideoEditTool.VIDEO_REVERSE
                val bundle = Bundle()
                val firebaseAnalytics =
                    FirebaseAnalytics.getInstance(this)
                firebaseAnalytics.logEvent(
                    "scr_video_edit_reverse_click",
                    bundle
                )
            }

            R.id.llVideoRotate -> {
                selectedFeature = VideoEditTool.VIDEO_ROTATION
                val bundle = Bundle()
                val firebaseAnalytics =
                    FirebaseAnalytics.getInstance(this)
                firebaseAnalytics.logEvent(
                    "scr_video_edit_rotate_click",
                    bundle
                )
            }

            R.id.llVideoSlowMotion -> {
                selectedFeature = VideoEditTool.VIDEO_SLOW_MOTION
                val bundle = Bundle()
                val firebaseAnalytics =
                    FirebaseAnalytics.getInstance(this)
                firebaseAnalytics.logEvent(
                    "scr_video_edit_slow_motion_click",
                    bundle
                )
            }
            else -> return
        }
        // Runs after any of the six branches, once selectedFeature holds the tapped tool.
        openVideoPicker()
    }


    companion object {
        const val DEFAULT_CODE = 0
    }
}
