/*
 * Sets up the video cutter screen: logs an analytics event, wires the toolbar and play button to
 * listener objects that receive this activity, and reads the VideoAlbumItem from the intent. It
 * copies the item's Uri to a temporary file and loads the video into the VideoView. Through the
 * activity the listeners can reach its public fields, such as startTime, endTime and videoView.
 * onDestroy removes the handler's pending runnable.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.videofeature

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView

import app.model.SlowMotionState
import app.model.VideoAlbumItem

import app.dispatch2.ActionRunnable
import app.files.SlideshowFileUtils
import app.preview.AdCallback2

import app.video.CutterSeekListener
import app.video.PlaybackHandler
import app.video.VideoCompletionListener
import app.video.VideoCutterClickListener
import app.video.VideoPreparedListener

import butterknife.BindView

import com.core.adslib.sdk.important.BannerAdsManager
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.core.adslib.sdk.viewcustom.OneBannerContainer
import com.google.android.material.appbar.MaterialToolbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.viewcustom.VideoSliceSeekBar
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseActivity

import java.io.File

import crash.CrashReporter

@SuppressLint("WrongConstant")
class VideoCutterActivity : BaseActivity() {
    var startTime = 0
    var endTime = 0
    var videoData: VideoAlbumItem? = null
    var mediaPlayer: MediaPlayer? = null

    var savePath: String? = null
    var outputFile: File? = null

    @JvmField
    @BindView(R.id.frBannerHome)
    var frBannerHome: OneBannerContainer? = null

    @JvmField
    @BindView(R.id.btnPlay)
    var btnPlay: ImageView? = null

    @JvmField
    @BindView(R.id.toolbar)
    var materialToolbar: MaterialToolbar? = null

    @JvmField
    @BindView(R.id.tvDuration)
    var tvDuration: TextView? = null

    @JvmField
    @BindView(R.id.tvEnd)
    var tvTimeEnd: TextView? = null

    @JvmField
    @BindView(R.id.tvStart)
    var tvTimeStart: TextView? = null

    @JvmField
    @BindView(R.id.tvVideoNameCutter)
    var tvVideoName: TextView? = null

    @JvmField
    @BindView(R.id.videoSliceSeekBar)
    var videoSliceSeekBar: VideoSliceSeekBar? = null

    @JvmField
    @BindView(R.id.videoView)
    var videoView: VideoView? = null
    var playbackState: SlowMotionState? = null
    var playbackHandler: PlaybackHandler? = null
    var saveUri: Uri? = null
    var inputUri: Uri? = null

    /**
     * Calls the base loadAds first, then shows a banner only when there is no in-app purchase and
     * the container is bound; with a purchase the container is hidden.
     */
    override fun loadAds() {
        super.loadAds()
        if (!AdsTestUtils.isInAppPurchase(this)) {
            if (frBannerHome != null) {
                BannerAdsManager(
                    this,
                    AdsTestUtils.getBannerHomeAds(this)[0],
                    frBannerHome!!.frameContainer, true, false
                )
                    .initBannerCallBack(
                        AdCallback2(frBannerHome!!, 6),
                        AdCallback2(frBannerHome!!, 7)
                    )
            }
        } else {
            frBannerHome!!.setVisibility(View.GONE)
        }
    }

    override fun getLayoutView(): Int {
        return R.layout.activity_cut_video
    }

    /**
     * Removes the handler's pending runnable after base teardown so it is not run on a destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (playbackHandler != null) {
            playbackHandler!!.removeCallbacks(playbackHandler!!.runnable as ActionRunnable)
        }
    }

    /**
     * The toolbar navigation and the play button use VideoCutterClickListener with arguments 1 and
     * 0 respectively.
     */
    override fun setUp() {

        val bundle = Bundle()
        FirebaseAnalytics.getInstance(this).logEvent("scr_video_cutter_open", bundle)
        materialToolbar!!.setNavigationOnClickListener(VideoCutterClickListener(this, 1))
        materialToolbar!!.getMenu().getItem(0).setVisible(false)
        materialToolbar!!.setTitle(R.string.text_cut_video)
        materialToolbar!!.setOnMenuItemClickListener(CutterSeekListener(this))
        videoData = intent.getParcelableExtra("EXTRA_VIDEO_DATA")
        playbackState = SlowMotionState()
        playbackHandler = PlaybackHandler(this)
        inputUri = videoData!!.uri
        // The temporary copy is kept in outputFile, while the VideoView plays inputUri directly.
        outputFile = SlideshowFileUtils.copyUriToTempFile(this, inputUri)
        // Failures while setting the name or loading the video go to CrashReporter and setup
        // continues, so the listeners below are still attached.
        try {
            tvVideoName!!.setText(videoData!!.displayName)
            videoView!!.setVideoURI(inputUri)
            // VideoView keeps a seek requested before preparation and applies it once prepared, so
            // the video starts at 100 ms instead of 0.
            videoView!!.seekTo(100)
            videoView!!.setOnPreparedListener(VideoPreparedListener(this, 1))
        } catch (e: Exception) {
            CrashReporter.getInstance().recordException(e)
        }
        // These null checks, unlike the !! uses above, let setUp finish when these views are
        // absent from the layout.
        if (btnPlay != null) {
            btnPlay!!.setOnClickListener(VideoCutterClickListener(this, 0))
        }
        if (videoView != null) {
            videoView!!.setOnCompletionListener(VideoCompletionListener(this, 1))
        }
    }

    companion object {
        const val DEFAULT_ZERO = 0
    }
}
