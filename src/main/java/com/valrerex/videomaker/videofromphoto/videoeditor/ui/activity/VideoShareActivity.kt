/*
 * Shows an exported video in an ExoPlayer view and lets the user share it or open the video album.
 * setUp reads the launch intent. DATA_RESULT gives the video Uri, TAG_DATA picks between an export
 * layout and a my-video layout, and OPEN_FROM_SCREEN names the source screen for an analytics
 * event. onStop saves the playback position and clears player, and onResume rebuilds it through
 * preparePlayer, which seeks back to the saved spot. onClick turns each share button into a send
 * intent aimed at one app package, or at any app, and logs a matching Firebase event.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity

import androidx.core.content.ContextCompat

import app.preview.ActionClickListener
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import butterknife.BindView
import com.core.adslib.sdk.important.NativeAdsManager
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.core.adslib.sdk.viewcustom.OneNativeMediumContainer
import com.facebook.appevents.h
import com.facebook.appevents.l_2
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.firebase.analytics.FirebaseAnalytics
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.videoalbum.VideoAlbumActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseActivity
import handlers.MenuItemClickHandler
import app.preview.AdCallback2
import listeners.PlayerEventListener
import theme.CreateVideoState
import java.util.Collections

class VideoShareActivity : BaseActivity(), SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    var nativeAdContainer: OneNativeMediumContainer? = null
    /**
     * Set from the DATA_RESULT extra in setUp. It is read by preparePlayer and by both kinds of
     * share intent.
     */
    var videoUri: Uri? = null
    /**
     * Null from onStop until the next onResume rebuilds it. onResume and onDestroy check it for
     * null before acting.
     */
    var player: ExoPlayer? = null
    val playWhenReady = true
    /**
     * Both resume fields start at 0, so the first build plays from the start. After onStop they
     * hold the saved item index and position in milliseconds.
     */
    var resumeWindowIndex = 0
    var resumePosition: Long = 0
    /**
     * Comes from the TAG_DATA extra and defaults to true when the extra is absent. It decides the
     * button visibility and the toolbar setup.
     */
    var showMyVideoButton = true
    @BindView(R.id.cb_fb)
    lateinit var btn_fb: TextView

    @BindView(R.id.cb_messenger)
    lateinit var btn_messenger: TextView
    @BindView(R.id.cb_whatapps)
    lateinit var btn_whatapps: TextView

    @BindView(R.id.cb_snapchat)
    lateinit var btn_snapchat: TextView

    @BindView(R.id.cb_more)
    lateinit var btn_more: TextView

    @BindView(R.id.btn_my_video)
    lateinit var btn_my_video: MaterialButton

    @BindView(R.id.player_view)
    lateinit var player_view: StyledPlayerView

    @BindView(R.id.toolbar)
    lateinit var toolbar: MaterialToolbar

    private fun preparePlayer() {
        val exoPlayer = ExoPlayer.Builder(this).build()
        player_view.setPlayer(exoPlayer)
        // The !! throws if DATA_RESULT was missing, so a video Uri must be supplied before this
        // runs.
        val mediaItem = MediaItem.fromUri(videoUri!!)
        // Replace the playlist with the single video item, starting at the default position
        exoPlayer.setMediaItems(Collections.singletonList(mediaItem))
        exoPlayer.playWhenReady = playWhenReady
        // Seeking before prepare means playback starts at the saved spot. For example, a stop at
        // 12500 ms gives resumePosition 12500, and the rebuilt player starts there.
        exoPlayer.seekTo(resumeWindowIndex, resumePosition)
        exoPlayer.prepare()
        player = exoPlayer
        exoPlayer.addListener(PlayerEventListener())
    }

    override fun getLayoutView(): Int {
        return R.layout.activity_export_video
    }

    private fun shareToApp(packageName: String, appName: String) {
        try {
            // setPackage limits the send to the given app. If starting the activity throws, the
            // catch shows a toast naming appName instead of crashing.
            val shareIntent = Intent("android.intent.action.SEND").apply {
                putExtra(
                    "android.intent.extra.TEXT",
                    getString(R.string.app_name) + "Try it Now https://play.google.com/store/apps/details?id=" + getPackageName()
                )
                type = "video/mp4"
                putExtra("android.intent.extra.STREAM", videoUri)
                setPackage(packageName)
            }
            startActivity(
                Intent.createChooser(
                    shareIntent,
                    "Share Video"
                )
            )
        } catch (e: Exception) {
            Toast.makeText(this, getString(R.string.string_null) + appName, Toast.LENGTH_LONG).show()
        }
    }

    override fun onClick(view: View) {
        val id = view.id
        var eventAction = ""
        // cb_more shares to any app with no package set and returns after its own log call. The
        // other ids go through the when block.
        if (id != R.id.cb_more) {
            val packageName: String
            when (id) {
                // This branch logs its own event and returns, so it skips the shared log call at
                // the end. It resets CreateVideoState before opening the album with
                // EXTRA_FROM_VIDEO set.
                R.id.btn_my_video -> {
                    eventAction = "scr_export_click_my_video"
                    val bundle = Bundle()
                    FirebaseAnalytics.getInstance(this).logEvent(eventAction, bundle)
                    (CreateVideoState.holder.get() as CreateVideoState).reset()
                    Intent(this, VideoAlbumActivity::class.java).apply {
                        putExtra("EXTRA_FROM_VIDEO", true)
                        startActivity(this)
                    }
                    return
                }

                // Each share branch sets eventAction and calls shareToApp. The event is logged
                // only after the when ends. For example, cb_fb shares to com.facebook.katana and
                // then logs scr_export_share_via_Facebook.
                R.id.cb_fb -> {
                    packageName = "com.facebook.katana"
                    eventAction = "scr_export_share_via_Facebook"
                    shareToApp(packageName, "Facebook")
                }

                R.id.cb_messenger -> {
                    packageName = "com.facebook.orca"
                    eventAction = "scr_export_share_via_Messenger"
                    shareToApp(packageName, "Messenger")
                }

                R.id.cb_snapchat -> {
                    packageName = "com.snapchat.android"
                    eventAction = "scr_export_share_via_SnapChat"
                    shareToApp(packageName, "SnapChat")
                }

                R.id.cb_whatapps -> {
                    eventAction = "scr_export_share_via_Whatsapp"
                    shareToApp("com.whatsapp", "Whatsapp")
                }

                else -> return
            }
        } else {
            eventAction = "scr_export_share_via_More"
            FirebaseAnalytics.getInstance(this).logEvent(eventAction, Bundle())
            // Unlike shareToApp, this intent carries only the video stream, with no package and no
            // text extra.
            val intent = Intent("android.intent.action.SEND").apply {
                type = "video/mp4"
                putExtra("android.intent.extra.STREAM", videoUri)
            }
            startActivity(Intent.createChooser(intent, "Share Video"))
            return
        }
        val bundle2 = Bundle()
        FirebaseAnalytics.getInstance(this).logEvent(eventAction, bundle2)
    }

    /**
     * These seek bar callbacks are empty and exist only to satisfy the listener interface.
     */
    override fun onProgressChanged(seekBar: SeekBar?, i: Int, z: Boolean) {}
    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}
    override fun setUp() {
        nativeAdContainer = findViewById(R.id.frAds)
        // With no launch intent, none of the extras below can be read, so the screen closes at
        // once.
        if (intent == null) {
            finish()
            return
        }
        // The native ad is set up only without an in-app purchase and only if the frAds container
        // was found. Purchasing users get the container hidden instead.
        if (!AdsTestUtils.isInAppPurchase(this)) {
            nativeAdContainer.let { nativeContainer ->
                if (nativeContainer != null) {
                    NativeAdsManager(this)
                        .setupNativeAdsAndCallBack(
                            nativeContainer.getFrameContainer(),
                            R.layout.layout_onefullads_admod_with_media_portrait_ins_homemax,
                            AdsTestUtils.getNativeLanguageAds1(this)[0],
                            com.core.adslib.R.layout.layout_native_loading_full_medium,
                            AdCallback2(nativeContainer, 2),
                            AdCallback2(nativeContainer, 3)
                        )
                }
            }
        } else nativeAdContainer?.visibility = 8
        l_2.x(this, btn_fb, btn_messenger, btn_whatapps, btn_snapchat, btn_more, btn_my_video)
        if (intent.hasExtra("OPEN_FROM_SCREEN")) {
            FirebaseAnalytics.getInstance(this).logEvent(
                "scr_export_open_from_" + intent.getStringExtra("OPEN_FROM_SCREEN"),
                Bundle()
            )
        }
        // The same flag drives both the button visibility here and the toolbar choice below.
        showMyVideoButton = intent.getBooleanExtra("TAG_DATA", true)
        btn_my_video.visibility = if (showMyVideoButton) View.VISIBLE else View.GONE
        // The cast throws if DATA_RESULT holds a Parcelable that is not a Uri.
        videoUri = intent.getParcelableExtra<Parcelable>("DATA_RESULT") as Uri?
        preparePlayer()
        if (showMyVideoButton) {
            toolbar.title = getString(R.string.video_export)
            // Menu item 0 is shown only in the export layout. The my-video layout hides it and
            // replaces the navigation icon and its click listener.
            toolbar.menu.getItem(0).isVisible = true
        } else {
            toolbar.title = getString(R.string.my_video)
            toolbar.menu.getItem(0).isVisible = false
            toolbar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_public_24px)
            toolbar.setNavigationOnClickListener(ActionClickListener(this, 8))
        }
        toolbar.setOnMenuItemClickListener(MenuItemClickHandler(this, 19))
        (CreateVideoState.holder.get() as CreateVideoState).enabled = false
        // Reads a stored counter, adds one and writes it back, so the first visit stores 1 and the
        // third stores 3.
        var showExportNStartRate = h.a!!.getInt("KEY_SHOW_EXPORT_RATE", 0)
       val showExport=showExportNStartRate + 1
        h.a!!.edit().putInt("KEY_SHOW_EXPORT_RATE", showExport).apply()
    }

    override fun onResume() {
        super.onResume()
        // Skips the rebuild when setUp has already built a player, and rebuilds after onStop
        // cleared it.
        if (player == null) {
            preparePlayer()
        }
    }

    override fun onDestroy() {
        // The player is released here only if onStop has not already cleared it.
        if (player != null) {
            player!!.release()
        }
        super.onDestroy()
    }

    /**
     * Stores the position and item index before the player is released, then nulls player, so
     * onResume rebuilds it and preparePlayer seeks to resumeWindowIndex and resumePosition.
     */
    override fun onStop() {
        super.onStop()
        if (player != null) {
            // The position and index are read before release, since release discards the player's
            // state.
            resumePosition = player!!.currentPosition
            resumeWindowIndex = player!!.currentMediaItemIndex
            player!!.playWhenReady = player!!.playWhenReady
            player!!.release()
        }
        player = null
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
