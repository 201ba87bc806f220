/*
 * Runs the screen where photos become a slideshow video: it resets the shared CreateVideoState,
 * starts VideoService with ACTION_CREATE_IMAGE and plays a preview. The preview steps one frame at
 * a time through state.extras in advanceSlideshow, while a looping MediaPlayer from prepareMusic
 * plays the chosen music. The six bottom tabs go through onClick, which shows one editing panel at
 * a time. The panels report back through callback objects wired in setUp. Playback state lives in
 * imageIndex, isMusicEnabled, isUserSeeking and mediaPlayer, which advanceSlideshow, setMusicMuted
 * and prepareMusic all read and change.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo

import theme.CreateVideoState
import app.network.ValueHolder
import app.files.SlideshowFileUtils
import playback.PlaybackRunnable
import callbacks.SelectedTimeUpdater
import app.createvideo.CreateActivityClickListener
import app.createvideo.CreateActivityUiUpdater
import app.createvideo.createVideoCoroutine
import app.createvideo.ImageBitmapTarget
import app.createvideo.MultiSeekBarListener
import app.createvideo.MusicPreparedListener
import app.createvideo.MusicResultHandler
import app.createvideo.SeekCompleteListener
import app.createvideo.setUpPreview
import app.createvideo.VideoRepositoryViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.signature.ObjectKey
import callbacks.ReOrderCallback
import app.holder.MultiHolder
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import butterknife.BindView
import analytics.AnalyticsLogger
import com.core.adslib.sdk.important.BannerAdsManager
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.core.adslib.sdk.openbeta.AppContext
import com.core.adslib.sdk.viewcustom.OneBannerContainer
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.material.appbar.MaterialToolbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.data.model.THEMES
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Frame
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupFrame
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Music
import com.valrerex.videomaker.videofromphoto.videoeditor.service.VideoService
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.ProgressVideoActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.subview.AddAnimationView
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.subview.AddFrameView
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.subview.AddMusicView2
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.subview.DurationView
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.subview.RatioView
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.subview.ReOrderImageView
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview.PreviewImageView
import app.util.ExifRotator
import dialog.DialogUtils
import logging.DebugLog
import java.io.File
import java.io.FileOutputStream

class VideoCreateActivity : BaseActivity(), View.OnClickListener {
    @BindView(R.id.watermark)
    lateinit var watermark: ImageView

    @BindView(R.id.frLoadingAd)
    lateinit var frLoadingAd: FrameLayout

    @BindView(R.id.reOrderImageView)
    lateinit var reOrderImageView: ReOrderImageView

    @BindView(R.id.viewDownload)
    lateinit var viewDownload: RelativeLayout

    @BindView(R.id.addAnimationView)
    lateinit var addAnimationView: AddAnimationView

    @BindView(R.id.addFrameView)
    lateinit var addFrameView: AddFrameView

    @BindView(R.id.addMusicView)
    lateinit var addMusicView: AddMusicView2

    @BindView(R.id.durationView)
    lateinit var durationView: DurationView

    @BindView(R.id.ratioView)
    lateinit var ratioView: RatioView

    @BindView(R.id.toolbar)
    lateinit var toolbar: MaterialToolbar

    @BindView(R.id.btnSave)
    lateinit var btnSave: ImageView

    @BindView(R.id.btnShop)
    lateinit var btnShop: ImageView

    @BindView(R.id.itemNone)
    lateinit var itemNone: View

    @BindView(R.id.btnFrame)
    lateinit var btnFrame: ImageView

    @BindView(R.id.btnAnim)
    lateinit var btnAnimation: ImageView

    @BindView(R.id.btnTime)
    lateinit var btnTime: ImageView

    @BindView(R.id.btnAddImage)
    lateinit var btnAddImage: ImageView

    @BindView(R.id.btnRatio)
    lateinit var btnRatio: ImageView

    @BindView(R.id.btnMusic)
    lateinit var btnMusic: ImageView

    @BindView(R.id.imagePreview)
    lateinit var imagePreview: PreviewImageView

    @BindView(R.id.imagePlayPause)
    lateinit var imagePlayPause: ImageView

    @BindView(R.id.seekBar)
    lateinit var seekBar: SeekBar

    @BindView(R.id.tvTime)
    lateinit var tvTime: TextView

    @BindView(R.id.tvEndTime)
    lateinit var tvEndTime: TextView

    @BindView(R.id.tvTitleDialog)
    lateinit var tvTitleDialog: TextView

    @BindView(R.id.videoClick)
    lateinit var videoClick: View

    @BindView(R.id.ivFrame)
    lateinit var ivFrame: ImageView

    @BindView(R.id.oneBannerContainer)
    lateinit var oneBannerContainer: OneBannerContainer

    /**
     * The six tab buttons; onClick calls Q on each with R.color.alpha before it handles a click,
     * so this lateinit list must be assigned in setUp before any view can call onClick.
     */
    lateinit var listSelectedTv: List<ImageView>
    /**
     * When false, onBackPressed returns at once and the back press is ignored entirely, with no
     * dialog.
     */
    var backPressEnabled = true
    /**
     * Read by advanceSlideshow before it starts the player, and set only by setMusicMuted.
     */
    var isMusicEnabled = true
    /**
     * Index of the next frame advanceSlideshow will load from state.extras; it returns to 0 when
     * playback reaches seekBar.max.
     */
    var imageIndex = 0
    /**
     * The lazy value is cast to RequestManager wherever it is used, so the initializer must yield
     * one.
     */
    val lazyGlide = lazy(CreateActivityUiUpdater(this, 3))
    val progressRunnable = PlaybackRunnable(this, 2)

    /** The music position, in ms, of the frame on show. */
    val seekPosition: Int
        get() = (imageIndex / 30f * CreateVideoState.holder.get().seconds * 1000).toInt()
    /**
     * Null when no music is set or when MediaPlayer.create could not prepare the source, so every
     * use is null-guarded.
     */
    var mediaPlayer: MediaPlayer? = null
    /**
     * While true, advanceSlideshow still moves imageIndex but leaves seekBar.progress where the
     * user's drag put it.
     */
    var isUserSeeking = false
    var selectedGroupFrame: GroupFrame? = null
    var selectedFrame: Frame? = null
    /**
     * Trim start of the music in ms; openProgressVideo passes it on in whole seconds.
     */
    var startTimeMusic = 0
    var endTimeMusic = 0
    var rewardedInterstitialAd: RewardedInterstitialAd? = null

    /**
     * Bound to the looper of the thread that builds the activity; the !! throws if that thread has
     * no looper.
     */
    val handler = Handler(Looper.myLooper()!!)
    val viewModel: VideoRepositoryViewModel by viewModels()

    /**
     * Launchers are created as fields because registerForActivityResult must be called before the
     * activity reaches STARTED. The three launchers differ only in the index passed to
     * MusicResultHandler.
     */
    val launcherSelectImage =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            MusicResultHandler(this, 0)
        )
    val launcherSelectMusic =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            MusicResultHandler(this, 1)
        )
    val seekBarListener = MultiSeekBarListener(this, 0)
    val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            MusicResultHandler(this, 2)
        )

    // Copies the raw music resource into a temp file and stores its path on the music.
    fun copyRawMusicToFile(music: Music) {
        // Any failure while copying is logged and swallowed, and music.pathFileOrigin keeps its
        // old value.
        try {
            val tempDir = SlideshowFileUtils.tempAudioDir
            tempDir.mkdirs()
            SlideshowFileUtils.outputDir.mkdir()
            // The file name is "temp" plus music.type, so copying a second track of the same type
            // reuses the same path.
            val file = File(tempDir, "temp" + music.type)
            // An existing copy is removed first so the new copy does not mix with old bytes.
            if (file.exists()) {
                SlideshowFileUtils.deleteRecursively(file)
            }
            // Both streams are closed by use even when the loop exits through return.
            resources.openRawResource(music.resID).use { stream ->
                FileOutputStream(file).use { output ->
                    val buffer = ByteArray(1024)
                    while (true) {
                        val read = stream.read(buffer)
                        // A read of zero or less ends the copy; only then is the path stored, so a
                        // copy that fails partway never sets pathFileOrigin.
                        if (read <= 0) {
                            music.pathFileOrigin = file.absolutePath
                            return
                        }
                        output.write(buffer, 0, read)
                    }
                }
            }
        } catch (e: Exception) {
            DebugLog.log("resultLauncherSelectMusic", e)
        }
    }

    /**
     * Clears Glide's memory cache, stops playback and drops any queued progressRunnable so no
     * frame tick runs while the frames are rebuilt. The rebuild, createVideoCoroutine with the
     * given block, runs on the IO dispatcher.
     */
    fun clearCacheAndRun(test: () -> Any?) {
        Glide.get(this).clearMemory()
        progressRunnable.stopPlayback(false)
        handler.removeCallbacks(progressRunnable)
        CoroutineScope(Dispatchers.IO).launch {
            createVideoCoroutine(this@VideoCreateActivity, test)
            // The frames are being made again: the loading view closes and the preview restarts.
            withContext(Dispatchers.Main) {
                hideLoading()
                setUpPreview(this@VideoCreateActivity)
            }
        }
    }

    /**
     * Sets the trimmer range from the video length and the track length, both in ms. A 12 s video
     * gives 12000 as the first value. Nothing changes when no music is set.
     */
    fun updateMusicUi() {
        val state = CreateVideoState.holder.get()
        val duration: Int = state.getDurationSeconds()
        val music: Music? = state.music

        if (music != null) {
            addMusicView.setMusicName(music.nameMusic)
            addMusicView.trimmerView.setRange(duration * 1000, music.trackDuration.toInt())
        }
    }

    /**
     * Every tab is reset first, then the clicked tab gets R.color.colorPrimary and its panel is
     * shown while the others are hidden. A null view or an id outside these cases leaves all tabs
     * reset and the panels unchanged.
     */
    override fun onClick(view: View?) {
        for (tv in listSelectedTv) {
            com.facebook.appevents.l_2.Q(tv, R.color.alpha)
        }
        when (view?.id) {
            // The frameNone click falls through this when and only resets the tabs.
            R.id.frameNone -> {
            }

            // Clears the frame in the shared state and the overlay image together, so the preview
            // and the saved video stay in step.
            R.id.itemNone -> {
                CreateVideoState.holder.get().frame = null
                ivFrame.setImageResource(0)
            }

            R.id.videoClick -> {
                if (progressRunnable.playing) {
                    progressRunnable.startPlayback()
                } else {
                    progressRunnable.showPlayButton()
                }
            }
        }
        val id = view?.id

        val isAnim = id == R.id.btnAnim
        val isFrame = id == R.id.btnFrame
        val isTime = id == R.id.btnTime
        val isMusic = id == R.id.btnMusic
        val isAddImage = id == R.id.btnAddImage
        val isRatio = id == R.id.btnRatio
        // The animation, frame, time and music tabs also hide the reorder panel, which only the
        // add-image tab shows.
        if (isAnim || isFrame || isTime || isMusic) {
            if (isAnim) {
                com.facebook.appevents.l_2.Q(btnAnimation, R.color.colorPrimary)
                logEvent("scr_video_click_anim")
                addFrameView.hide()
                addAnimationView.show()
                durationView.hide()
                addMusicView.hide()
                ratioView.hide()
            } else if (isFrame) {
                com.facebook.appevents.l_2.Q(btnFrame, R.color.colorPrimary)
                logEvent("scr_video_click_frame")
                addAnimationView.hide()
                addFrameView.show()
                durationView.hide()
                addMusicView.hide()
                ratioView.hide()
            } else if (isTime) {
                com.facebook.appevents.l_2.Q(btnTime, R.color.colorPrimary)
                logEvent("scr_video_click_time")
                addAnimationView.hide()
                durationView.show()
                addFrameView.hide()
                ratioView.hide()
                addMusicView.hide()
            } else {
                logEvent("scr_video_click_music")
                com.facebook.appevents.l_2.Q(btnMusic, R.color.colorPrimary)
                addAnimationView.hide()
                addFrameView.hide()
                durationView.hide()
                ratioView.hide()
                addMusicView.show()
            }
            reOrderImageView.hide()
        } else if (isAddImage || isRatio) {
            if (isAddImage) {
                logEvent("scr_video_click_more_image")
                com.facebook.appevents.l_2.Q(btnAddImage, R.color.colorPrimary)
                addAnimationView.hide()
                addFrameView.hide()
                durationView.hide()
                addMusicView.hide()
                ratioView.hide()
                reOrderImageView.show()
            } else {
                com.facebook.appevents.l_2.Q(btnRatio, R.color.colorPrimary)
                addAnimationView.hide()
                addFrameView.hide()
                durationView.hide()
                addMusicView.hide()
                reOrderImageView.hide()
                ratioView.show()
            }
        }
    }

    /**
     * Called once per preview tick. It is synchronized on the activity because imageIndex and the
     * seek bar are also changed by seek and mute handlers.
     */
    fun advanceSlideshow() {
        synchronized(this) {
            try {
                // Reaching seekBar.max, which setUp sets to the total frame count, ends playback
                // and rewinds to the first frame.
                if (imageIndex >= seekBar.max) {
                    // Kết thúc slideshow
                    imageIndex = 0
                    progressRunnable.stopPlayback(true)
                    return
                }

                // Xử lý nhạc nền
                if (imageIndex > 0 && isMusicEnabled) {
                    mediaPlayer?.let {
                        if (!it.isPlaying) {
                            it.start()
                        }
                    }
                }

                val state = CreateVideoState.holder.get()
                // The secondary progress marks how many frames exist in state.extras. A frame is
                // loaded only while progress is below that count, so if the frames are not ready
                // yet the tick does nothing and imageIndex stays put.
                seekBar.secondaryProgress = state.extras.size
                if (seekBar.progress < seekBar.secondaryProgress) {
                    (lazyGlide.value as RequestManager)
                        .asBitmap()
                        .load(state.extras[imageIndex])
                        .skipMemoryCache(false)
                        .signature(ObjectKey(System.currentTimeMillis()))
                        .into(ImageBitmapTarget(this, 0))

                    imageIndex++
                    if (!isUserSeeking) {
                        seekBar.setProgress(imageIndex)
                    }

                    // Cập nhật thời gian hiển thị
                    val acutacuTime: Int = state.getDurationSeconds()
                    // Integer division turns the frame index into whole seconds. With a 10 s video
                    // of 300 frames, imageIndex 45 gives 45 * 10 / 300 = 1 s.
                    val acutacuTime2: Int = imageIndex * acutacuTime / state.getTotalFrames()

                    addMusicView.setTimePlay(acutacuTime2 * 1000)
                    tvTime.text = ExifRotator.formatTime(acutacuTime2)

                    // Cập nhật tổng thời gian
                    tvEndTime.text = ExifRotator.formatTime(acutacuTime)
                }
            } catch (e: Exception) {
                // Errors such as an index past the end of extras are printed, and the tick is
                // skipped.
                e.printStackTrace()
            }
        }
    }

    override fun onBackPressed() {
        if (!backPressEnabled) {
            return
        }
        // The exit choice in this dialog is handled by CreateActivityClickListener with index 0.
        DialogUtils.showConfirmDialog(
            this,
            getString(R.string.dialogCreate),
            getString(R.string.txtWarning),
            getString(R.string.bntExit),
            CreateActivityClickListener(this, 0)
        )
    }

    /**
     * Sends the event name with an empty Bundle, so no parameters are attached.
     */
    private fun logEvent(eventAction: String) {
        val bundle = Bundle()
        val firebaseAnal =
            FirebaseAnalytics.getInstance(this)
        firebaseAnal.logEvent(eventAction, bundle)
    }

    /**
     * Every path through this method hides the watermark. The banner is hidden after an in-app
     * purchase or when there is no usable network; otherwise the first home banner id is loaded
     * into the container.
     */
    override fun loadAds() {
        if (AdsTestUtils.isInAppPurchase(this)) {
            oneBannerContainer.visibility = View.GONE
            watermark.visibility = View.GONE
            return
        }
        val connectivityManager =
            AppContext.get().getContext()
                ?.getSystemService("connectivity") as ConnectivityManager
        // From API 29 the active network must have a Wi-Fi, Ethernet or cellular transport. Older
        // versions fall back to activeNetworkInfo.
        if (Build.VERSION.SDK_INT >= 29) {
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork).let {
                if (it == null || !(it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || it.hasTransport(
                        NetworkCapabilities.TRANSPORT_ETHERNET
                    ) || it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                ) {
                    oneBannerContainer.visibility = View.GONE
                    watermark.visibility = View.GONE
                    return
                }
            }
        } else if (connectivityManager.activeNetworkInfo == null || !connectivityManager.activeNetworkInfo!!.isConnectedOrConnecting) {
            oneBannerContainer.visibility = View.GONE
            watermark.visibility = View.GONE
            return
        }
        val s = AdsTestUtils.getBannerHomeAds(this)[0]
        val bannerAdsManager =
            BannerAdsManager(
                this, s, oneBannerContainer.frameContainer, true
            )
        // The two callbacks are CreateActivityUiUpdater instances with indexes 1 and 2, invoked at
        // once when the banner manager calls them.
        bannerAdsManager.initBannerCallBack({ CreateActivityUiUpdater(this, 1)() }, { CreateActivityUiUpdater(this, 2)() })
        watermark.visibility = View.GONE
    }

    override fun onDestroy() {
        if (rewardedInterstitialAd != null) {
            rewardedInterstitialAd = null
        }
        // The player is stopped and released so its native resources are freed when the screen
        // closes.
        if (mediaPlayer != null) {
            mediaPlayer!!.stop()
            mediaPlayer!!.release()
        }
        // Clears the shared frame selection so the next screen starts with none.
        AddFrameView.selection = null
        super.onDestroy()
    }

    /**
     * Resets the shared state for a new video, then wires the views. listSelectedTv is assigned
     * before the listeners that can reach onClick, and the seek bar listener is set last among the
     * playback parts.
     */
    override fun setUp() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        AnalyticsLogger.logEvent(this, "open_activity", CreateVideoState.holder.get().openSource)

        val state: CreateVideoState =
            CreateVideoState.holder.get()

        state.isSaved = false

        // The music already in the state wins; otherwise the result of h.t() is used, and if that
        // is null the first entry of b_2.n().
        val music: Music =
            state.music
                ?: com.facebook.appevents.h.t()
                ?: com.facebook.applinks.b_2.n()[0]

        state.music = music
        // Old frames are cleared before VideoService is started, so advanceSlideshow cannot play
        // frames from an earlier video.
        state.extras.clear()
        state.frame = null
        state.theme = THEMES.LEAF
        state.isImagesCreated = false
        val intent =
            Intent(this, VideoService::class.java)
        intent.action = "ACTION_CREATE_IMAGE"
        startService(intent)
        // Each update from the repository replaces the frame groups shown in the frame panel with
        // a mutable copy.
        viewModel.repository.observe(this) { frames -> addFrameView.setData((frames as List<GroupFrame>).toMutableList()) }
        com.facebook.appevents.l_2.Q(btnMusic, R.color.colorPrimary)
        com.facebook.appevents.l_2.Q(btnAnimation, R.color.alpha)
        com.facebook.appevents.l_2.Q(btnTime, R.color.alpha)
        com.facebook.appevents.l_2.Q(btnFrame, R.color.alpha)
        addMusicView.visibility = View.VISIBLE
        // With no items, a message is shown and the preview, seekBar.max and end time are left
        // unset.
        if (CreateVideoState.holder.get().items.size <= 0) {
            showMessage(R.string.err_create_empty_video)
        } else {
            (lazyGlide.value as RequestManager)
                .load(CreateVideoState.holder.get().items[0].path)
                .into(imagePreview)
            // seekBar.max marks the end of the slideshow for advanceSlideshow.
            seekBar.max = CreateVideoState.holder.get().getTotalFrames()
            val acutacuTime: Int =
                CreateVideoState.holder.get().getDurationSeconds()
            tvEndTime.text = ExifRotator.formatTime(acutacuTime)
            CoroutineScope(Dispatchers.Main).launch {
                setUpPreview(this@VideoCreateActivity)
            }
            // The video length goes to the music panel in ms, for example 10 s as 10000.
            addMusicView.setTimeVideo(acutacuTime * 1000)
        }

        toolbar.setNavigationOnClickListener(CreateActivityClickListener(this, 1))
        listSelectedTv = listOf(btnAnimation, btnMusic, btnFrame, btnTime, btnAddImage, btnRatio)
        com.facebook.appevents.l_2.x(
            this, btnAnimation, btnMusic, btnFrame, btnTime, btnAddImage,
            btnRatio, viewDownload, frLoadingAd, videoClick, itemNone
        )
        btnSave.setOnClickListener(CreateActivityClickListener(this, 2))
        btnShop.setOnClickListener(CreateActivityClickListener(this, 3))
        seekBar.setOnSeekBarChangeListener(seekBarListener)
        durationView.updateSelectedTime = SelectedTimeUpdater(this)
        addMusicView.action = ValueHolder(this, 26)
        reOrderImageView.actionReOrder = ReOrderCallback(this)
        addFrameView.setOnAddFrameListener(MusicResultHandler(this, 3))
        ratioView.onRatioSet = MultiHolder(this, 21)
        addAnimationView.actionAddAnimation = SelectedTimeUpdater(this)
    }

    /**
     * z true turns sound on and shows the speaker-on icon; z false turns it off and pauses the
     * player.
     */
    fun setMusicMuted(z: Boolean) {
        addMusicView.btnMute.setImageResource(if (z) R.drawable.ic_speaker_on else R.drawable.ic_speaker_off)
        if (z) {
            isMusicEnabled = true
            // The music is moved to the frame's position only while the preview is not playing.
            if (!progressRunnable.playing) {
                val currentPlayingPosition =
                    (imageIndex / 30.0f
                            * CreateVideoState.holder.get().seconds)
                        .toInt()
                // The position is in whole seconds, plus one. With imageIndex 45 and 2 seconds, 45
                // / 30 * 2 = 3, so the seek goes to 4000 ms.
                if (mediaPlayer != null) {
                    // Seek đến đúng vị trí trong file nhạc
                    mediaPlayer!!.seekTo((currentPlayingPosition + 1) * 1000)
                }
                mediaPlayer?.setOnSeekCompleteListener(SeekCompleteListener(0))
            }
        } else {
            isMusicEnabled = false
            pauseMusic()
        }
    }

    override fun getLayoutView(): Int = R.layout.activity_create_video

    /**
     * Queued preview ticks are removed before the next screen opens.
     */
    fun openProgressVideo() {
        DebugLog.log("openActivityCreateVideo")
        handler.removeCallbacks(progressRunnable)
        try {
            val intent = Intent(this, ProgressVideoActivity::class.java)
            intent.putExtra("IS_WATERMARK", false)
            // The trim range is passed in whole seconds by integer division; 12500 ms becomes 12.
            intent.putExtra("START_TIME_MUSIC", startTimeMusic / 1000)
            intent.putExtra("END_TIME_MUSIC", endTimeMusic / 1000)
            startActivity(intent)
        } catch (ex: Exception) {
            DebugLog.log(ex)
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen always returns the preview to its play-button state.
        progressRunnable.showPlayButton()
    }

    fun pauseMusic() {
        // Pausing is skipped when there is no player or it is not playing.
        if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
            DebugLog.log("pauseMusic")
            mediaPlayer!!.pause()
        }
    }

    /**
     * A null argument falls back to the music in the shared state. Any earlier player is reset and
     * released before a new one is created, so only one player exists at a time.
     */
    fun prepareMusic(m: Music?) {
        var m = m
        if (m == null) {
            m = CreateVideoState.holder.get().music
        }
        try {
            if (m != null) {
                addMusicView.setMusicName(m.nameMusic)
                if (mediaPlayer != null) {
                    mediaPlayer!!.reset()
                    mediaPlayer!!.release()
                    mediaPlayer = null
                }
                // Raw and local tracks play from their uri. Other tracks play from the copied file
                // through the FileProvider authority. MediaPlayer.create returns null when the
                // source cannot be prepared, so later calls guard against null. A player it returns
                // is already prepared, so the prepared step runs at once.
                mediaPlayer = MediaPlayer.create(
                    this,
                    if (m.isMusicRaw || m.isLocal) m.uri else FileProvider.getUriForFile(
                        this,
                        getString(R.string.FILE_PROVIDER_AUTHORITIES),
                        File(m.pathFileOrigin)
                    )
                )
                // MusicPreparedListener runs only when create returned a player.
                mediaPlayer?.let { MusicPreparedListener(m, this).onPrepared(it) }
                if (mediaPlayer != null) {
                    // Looping keeps the music going across the whole slideshow, however short the
                    // track is.
                    mediaPlayer!!.isLooping = true
                }
            } else {
                // With no music at all, the player is released and cleared, so later calls see
                // null.
                if (mediaPlayer != null) {
                    mediaPlayer!!.reset()
                    mediaPlayer!!.release()
                }
                mediaPlayer = null
            }
        } catch (e: Exception) {
            // Errors are logged and swallowed. getUriForFile throws IllegalArgumentException when
            // the file is outside the provider's paths.
            DebugLog.log(e)
            e.printStackTrace()
        }
    }

    companion object {
        @JvmField
        val DEFAULT_INDEX = 0
    }
}
