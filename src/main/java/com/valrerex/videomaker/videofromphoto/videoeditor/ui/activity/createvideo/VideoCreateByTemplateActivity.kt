/*
 * Drives the template-based slideshow preview screen, where frames rendered from the user's photos
 * play in step with a looping background track before export. setUp resets the shared
 * CreateVideoState from the chosen template, starts VideoService, and wires the photo reorder
 * list, ads, seek bar and music trimmer. Playback is a loop of PlaybackRunnable posts on handler
 * that call updateSeekProgress, which advances currentIndex through state.extras. Every path that
 * leaves or pauses the preview removes those callbacks first. Music lives in one MediaPlayer that
 * playMusic replaces and onDestroy releases.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo

import app.createvideo.ActivityClickListener
import app.createvideo.ActivityResultHandler
import createvideo.CardViewHolder
import app.createvideo.ImageBitmapTarget
import app.createvideo.MultiSeekBarListener
import app.createvideo.TemplateMusicPreparedListener
import app.createvideo.SeekCompleteListener
import app.createvideo.copyMusicSuspend
import app.createvideo.createVideoSuspend
import app.createvideo.ShimmerAction
import app.createvideo.TemplateInterAdsLoader
import createvideo.TemplateInterAdsShowCallback
import theme.CreateVideoState
import app.network.ValueHolder
import app.ui.widgets.BetweenSpacesItemDecoration
import playback.PlaybackRunnable

import arrange.ArrangeDragCallback
import reorder.PhotoArrangeAdapter

import app.network2.MultiTypeHolder
import app.holder.MultiHolder

import analytics.AnalyticsLogger
import app.util.ExifRotator
import dialog.DialogUtils
import logging.DebugLog

import android.content.Intent
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.FileProvider
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.core.adslib.sdk.important.BannerAdsManager
import com.core.adslib.sdk.important.InterstitialAdsManager
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.core.adslib.sdk.viewcustom.OneBannerContainer
import com.facebook.appevents.l_2
import com.google.android.material.appbar.MaterialToolbar
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Music
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Template
import com.valrerex.videomaker.videofromphoto.videoeditor.service.VideoService
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.ProgressVideoActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.music.MusicActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview.MusicCutView
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview.PreviewImageView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.io.File

class VideoCreateByTemplateActivity : BaseActivity(), View.OnClickListener {

    /**
     * Index of the next frame in state.extras to show; it also drives the seek bar and the music
     * position.
     */
    var currentIndex = 0
    val glide by lazy {
        Glide.with(this)
    }
    lateinit var adapterDragAndDropImage: PhotoArrangeAdapter

    var mediaPlayer: MediaPlayer? = null
    /** The playing track's length in ms, once its player is prepared. */
    var musicDuration = 0
    /**
     * While true, updateSeekProgress keeps advancing frames but leaves the seek bar's progress
     * alone so it does not fight the user's drag.
     */
    var isUserSeeking: Boolean = false
    /**
     * Trim start of the music in ms; openCreateVideo sends it as whole seconds.
     */
    var startTimeMusic: Int = 0
    var endTimeMusic: Int = 0
    var interstitialAdsManager: InterstitialAdsManager? = null

    @BindView(R.id.image_preview)
    lateinit var imagePreview: PreviewImageView

    @BindView(R.id.video_click)
    lateinit var videoClick: View

    @BindView(R.id.btn_change_music)
    lateinit var btnChangeMusic: ImageView

    @BindView(R.id.btn_save)
    lateinit var btnSave: ImageView

    @BindView(R.id.btn_mute)
    lateinit var btnMute: ImageView

    @BindView(R.id.image_playpause)
    lateinit var imagePlayPause: ImageView

    @BindView(R.id.oneBannerContainer)
    lateinit var oneBannerContainer: OneBannerContainer

    @BindView(R.id.seekBar)
    lateinit var seekBar: SeekBar

    @BindView(R.id.tv_end_time)
    lateinit var tvEndTime: TextView

    @BindView(R.id.tv_time)
    lateinit var tvTime: TextView

    @BindView(R.id.toolbar)
    lateinit var toolbar: MaterialToolbar

    @BindView(R.id.tv_name_music)
    lateinit var tvNameMusic: TextView

    @BindView(R.id.rv_images)
    lateinit var rvImages: RecyclerView

    @BindView(R.id.trimmerView)
    lateinit var trimmerView: MusicCutView

    @BindView(R.id.ivFrame)
    lateinit var ivFrame: ImageView

    lateinit var templateSelected: Template
    /**
     * The `!!` requires the activity to be built on a thread with a Looper; playbackRunnable is
     * posted here, so removing its callbacks stops the preview loop.
     */
    val handler = Handler(Looper.myLooper()!!)
    val playbackRunnable = PlaybackRunnable(this, 3)


    var valueHolder: ValueHolder? = null
    var isAudioOn = true
    var selectedIndex = -1

    /**
     * The launchers are created as fields so they are registered before the activity starts, as
     * the Activity Result API requires. Each shares ActivityResultHandler and differs only by its
     * numeric argument.
     */
    val editLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 0))

    val pickLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 1))

    val musicResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 2))

    val seekBarChangeListener = MultiSeekBarListener(this, 1)

    override fun getLayoutView(): Int = 2131558463

    /** The music position, in ms, of the frame on show. */
    val seekPosition: Int
        get() = (currentIndex / 30f * (CreateVideoState.holder.get() as CreateVideoState).seconds * 1000).toInt()

    /** A replaced photo: the frames are rendered again from the current photos. */
    fun refreshImages() {
        // The work runs on the main dispatcher in a new scope that is not tied to the activity's
        // lifecycle.
        CoroutineScope(Dispatchers.Main).launch {
            createVideoSuspend(this@VideoCreateByTemplateActivity)
        }
    }

    /** Stops the preview and its music before another track is prepared. */
    fun prepareMusicState() {
        playbackRunnable.showPlayButton()
        // Removing the posted runnable stops further frame steps; showPlayButton alone does not
        // cancel the posted work.
        handler.removeCallbacks(playbackRunnable)
    }


    /**
     * Update the progress bar
     */
    fun updateSeekProgress() {

        synchronized(this) {
            synchronized(this) {
                try {
                    // Reaching seekBar.max, which setUp sets to the total frame count, wraps the
                    // preview back to the first frame.
                    if (currentIndex >= seekBar.max) {
                        currentIndex = ZERO_VALUE
                        playbackRunnable.resetPlayback()
                    } else {
                        val state = CreateVideoState.holder.get() as CreateVideoState
                        // Secondary progress shows how many frames exist so far in extras, so a
                        // frame is only shown once it has been produced.
                        seekBar.secondaryProgress = state.extras.size
                        val progressBar = seekBar.progress

                        if (progressBar < seekBar.secondaryProgress) {
                            // Load the current image as a bitmap
                            glide.asBitmap().load(state.extras[currentIndex])
                                .skipMemoryCache(false)
                                .signature(
                                    ObjectKey(System.currentTimeMillis())
                                ).into(ImageBitmapTarget(this, 1))
                            currentIndex++
                            // Update the progress bar only if the user is not seeking
                            if (!isUserSeeking) {
                                seekBar.progress = currentIndex
                            }
                            val duration = state.getDurationSeconds()
                            // Scales the frame count to seconds; for example, frame 60 of 300 in a
                            // 10-second video gives 60 × 10 / 300 = 2 s, passed to the trimmer as
                            // 2000 ms.
                            val timeCurrent = (currentIndex * duration).div(state.getTotalFrames())
                            trimmerView.setTimePlay(timeCurrent * 1000)
                            tvTime.text = ExifRotator.formatTime(timeCurrent)
                            tvEndTime.text = ExifRotator.formatTime(duration)
                        }
                    }
                } catch (e: Exception) {
                    // Failures such as an index beyond extras are only logged, so the loop keeps
                    // running.
                    e.printStackTrace()
                }
            }
        }
    }


    override fun onBackPressed() {
        // Back goes through a confirm dialog. The toolbar's navigation button, by contrast,
        // finishes at once.
        DialogUtils.showConfirmDialog(
            this@VideoCreateByTemplateActivity,
            getString(2131951891),
            getString(R.string.bodyExit), getString(R.string.exit),
            ActivityClickListener(this, 1)
        )
    }

    override fun onClick(view: View?) {
        val id = view?.id
        when {
            id == R.id.videoClick -> {
                // Picks between startPlayback and showPlayButton depending on whether
                // playbackRunnable reports it is playing.
                if (playbackRunnable.playing) {
                    playbackRunnable.startPlayback()
                } else {
                    playbackRunnable.showPlayButton()
                }
            }

            id == R.id.btn_change_music -> {
                // Halts the preview before the music picker opens; the picked track comes back
                // through musicResultLauncher.
                playbackRunnable.showPlayButton()
                handler.removeCallbacks(playbackRunnable)
                val intent = Intent(this, MusicActivity::class.java)
                    .putExtra("key_type_music_selected", 0)
                musicResultLauncher.launch(intent)
            }

            id == R.id.btn_save -> {
                // Purchasers export straight away. Premium users go through CardViewHolder's close
                // handler without an ad. Everyone else sees an interstitial whose close runs that
                // same handler.
                if (AdsTestUtils.isInAppPurchase(this)) {
                    openCreateVideo()
                } else {
                    if (isPremium) {
                        CardViewHolder(this).onAdsClose()
                    } else {
                        // An interstitial built in setUp with the first inter key is reused here;
                        // the third key is only used when none exists yet.
                        if (interstitialAdsManager == null) {
                            interstitialAdsManager = InterstitialAdsManager(this, AdsTestUtils.getKeyInter3(this)[0])
                        }
                        interstitialAdsManager?.setOnAdsClose(CardViewHolder(this))
                        interstitialAdsManager?.initAndShowAds(TemplateInterAdsShowCallback(this),
                            TemplateInterAdsLoader(this))
                    }
                }
            }

            id == R.id.btn_mute -> {
                val state = CreateVideoState.holder.get() as CreateVideoState
                // The flag is flipped in the shared state first, because toggleMute reads its new
                // value.
                state.isSoundOn = (!state.isSoundOn)
                toggleMute()
            }
        }
    }

    /**
     * Applies state.isSoundOn to the player and the mute icon, keeping isAudioOn in step with it.
     */
    fun toggleMute() {
        val state = CreateVideoState.holder.get() as CreateVideoState
        if (state.isSoundOn) {
            isAudioOn = true
            if (!playbackRunnable.playing) {
                //  Nếu nhạc đang dừng thì sẽ seek ( tua nhạc - di chuyển đến giây ) tới vị trí hiện tại của video
                val seekToPosition =
                    (currentIndex / 30f * state.seconds).toInt()
                // Converts the frame index to whole seconds, then adds one second; for example,
                // currentIndex 45 with seconds 2 gives 3, so the player seeks to 4000 ms.
                mediaPlayer?.seekTo((seekToPosition + 1) * 1000)
                mediaPlayer?.setOnSeekCompleteListener(SeekCompleteListener(1))
            }
        } else {
            isAudioOn = false
            pauseMusic()
        }
        btnMute.setImageResource(if (state.isSoundOn) R.drawable.ic_v_mute_on else R.drawable.baseline_volume_off_24)

    }


    /**
     * Prepares the background music player.
     *
     * @param music music to play, or the state's music when null
     * @param result called when the music is prepared or loading failed
     */
    fun playMusic(music: Music?, result: (Boolean) -> Unit) {
        // A null argument falls back to the state's music. If that is also null, the code below
        // only releases the old player.
        val m = music ?: (CreateVideoState.holder.get() as CreateVideoState).music
        try {
            m?.let {
                // The previous player is reset and released before a new one is made, so only one
                // MediaPlayer is held at a time.
                mediaPlayer?.let { mp ->
                    mp.reset()
                    mp.release()
                }
                mediaPlayer = null
                // MediaPlayer.create returns null when the source cannot be opened, in which case
                // the apply block is skipped and mediaPlayer stays null.
                mediaPlayer = MediaPlayer.create(
                    this@VideoCreateByTemplateActivity,
                    if (it.isMusicRaw || it.isLocal) it.uri
                    else
                        FileProvider.getUriForFile(
                            this,
                            getString(R.string.authority),
                            File(it.pathFileOrigin)
                        )
                )?.apply {
                    // On success, the result callback is left to the prepared listener; this
                    // method itself only invokes it when an exception is caught.
                    setOnPreparedListener(TemplateMusicPreparedListener(it, this@VideoCreateByTemplateActivity, result))
                    isLooping = true
                }
                return
            }

            // Runs only when no music could be resolved, leaving the screen without a player.
            mediaPlayer?.let {
                it.reset()
                it.release()
            }
            mediaPlayer = null

        } catch (e: Exception) {
            DebugLog.log(e)
            e.printStackTrace()
            // Reports true on failure, so the caller can go on as if loading had finished.
            result.invoke(true)
        }

    }

    fun pauseMusic() {
        mediaPlayer?.let {
            // Pausing is skipped when the player is not playing.
            if (it.isPlaying) {
                DebugLog.log("pauseMusic")
                it.pause()
            }
        }
    }

    fun openCreateVideo() {
        DebugLog.log("openActivityCreateVideo")
        // The frame loop is stopped before leaving, so it does not keep stepping behind the
        // progress screen.
        handler.removeCallbacks(playbackRunnable)
        try {
            val intent = Intent(this, ProgressVideoActivity::class.java)
            intent.putExtra("IS_WATERMARK", false)
            // The trim bounds are sent as whole seconds with truncation; for example, 12500 ms
            // becomes 12.
            intent.putExtra("START_TIME_MUSIC", startTimeMusic / 1000)
            intent.putExtra("END_TIME_MUSIC", endTimeMusic / 1000)
            startActivity(
                intent
            )
        } catch (e: Exception) {
            DebugLog.log(e)
        }
    }


    override fun setUp() {
        // Keeps the display on while the preview plays.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        val state = CreateVideoState.holder.get() as CreateVideoState
        AnalyticsLogger.logEvent(this, "open_activity", state.openSource)
        // Reset data
        state.isTemplate = true
        // Each photo gets the template's total time split evenly; for example, times 30 over
        // number_images 10 gives 3. A missing template gives 0, though the `!!` below would then
        // throw.
        state.seconds = state.template?.run { times / number_images }?.let { imageDuration ->
            imageDuration
        } ?: ZERO_VALUE
        state.music = state.template?.getMusic
        state.frame = state.template?.getFrame
        // Old frames are cleared and isImagesCreated is reset before the service is started, so
        // the preview never shows frames from a previous session.
        state.extras.clear()
        state.isImagesCreated = false
        templateSelected = state.template!!
        val intentService = Intent(this, VideoService::class.java)
        intentService.action = "ACTION_CREATE_IMAGE"
        startService(intentService)
        // With no photos, only a message is shown and the list, preview and seek bar stay unset.
        // The music and trimmer setup below still runs.
        if (state.items.size <= 0) {
            showMessage(R.string.no_image_for_video)
        } else {
            valueHolder = ValueHolder(this)

            // Show ads
            if (AdsTestUtils.isInAppPurchase(this)) {
                oneBannerContainer.visibility = View.GONE
            } else {
                oneBannerContainer.visibility = View.VISIBLE


                val bannerAdsManager = BannerAdsManager(
                    this,
                    AdsTestUtils.getBannerDetailTheme(this)[0],
                    oneBannerContainer.frameContainer,
                    true
                )
                // The two lambdas run ShimmerAction variants 0 and 1 as the banner's callbacks.
                bannerAdsManager.initBannerCallBack({ ShimmerAction(this, 0)() }, { ShimmerAction(this, 1)() })
                // Loads the interstitial ahead of time so the save button can show it without
                // waiting.
                interstitialAdsManager = InterstitialAdsManager(this, AdsTestUtils.getKeyInter1(this)[0])
                interstitialAdsManager!!.loadInterAds()
            }

            // Setup RecyclerView for arranging images
            state.items.let {
                adapterDragAndDropImage = PhotoArrangeAdapter(this, it, MultiTypeHolder(this))
            }
            // Config để update vị trí item khi thực hiện drag and drop
            // Cấu hình ItemTouchHelper cho dody vực kéo thả
            rvImages.adapter = adapterDragAndDropImage
            // Attaches the drag callback to the photo list so the user can reorder photos by
            // dragging.
            val callback: ItemTouchHelper.Callback = ArrangeDragCallback(adapterDragAndDropImage)
            val mItemTouchHelper = ItemTouchHelper(callback)
            mItemTouchHelper.attachToRecyclerView(rvImages)
            rvImages.addItemDecoration(BetweenSpacesItemDecoration(5, 0, 0))

            adapterDragAndDropImage.onItemClick = MultiHolder(this, 22)
            val nameMusic = state.music?.nameMusic ?: ""
            tvNameMusic.text = nameMusic

            Glide.with(this).load(templateSelected.getFrame.urlOriginal).into(ivFrame)

            // Shows the first photo until the frame loop replaces it.
            glide.load(state.items[0].path).into(imagePreview)

            // The seek bar counts frames, not time, so its max is where updateSeekProgress wraps
            // around.
            seekBar.max = state.getTotalFrames()
            val duration = state.getDurationSeconds()
            tvEndTime.text = ExifRotator.formatTime(duration)
        }

        // Copying the music runs on the main dispatcher in a scope that is not tied to the
        // activity.
        CoroutineScope(Dispatchers.Main).launch {
            copyMusicSuspend(this@VideoCreateByTemplateActivity)
        }
        l_2.x(
            this,
            videoClick,
            btnSave,
            btnChangeMusic,
            btnMute
        )

        toolbar.setNavigationOnClickListener {
            finish()
        }
        seekBar.setOnSeekBarChangeListener(seekBarChangeListener)


        trimmerView.setListener(ValueHolder(this, 27))
        // Requires state.music to be non-null. Both range bounds are in ms: the video length
        // against the track's full duration.
        trimmerView.setRange(
            state.getDurationSeconds() * 1000,
            state.music!!.trackDuration.toInt()
        )
        trimmerView.setTimeVideo(state.getDurationSeconds() * 1000)
    }


    companion object {
        const val ZERO_VALUE = 0
    }

    /**
     * Release resource
     */
    fun releaseResources() {
        // Drops Glide's in-memory images and stops the frame loop, then empties the shared photo
        // list on the main thread.
        Glide.get(this).clearMemory()
        handler.removeCallbacks(playbackRunnable)
        CoroutineScope(Dispatchers.Main).launch {
            (CreateVideoState.holder.get() as CreateVideoState).run {
                items.clear()
            }
        }
    }

    override fun onDestroy() {
        // Stops and releases the player here, since playMusic only releases a previous one when it
        // makes a new one.
        mediaPlayer?.apply {
            stop()
            release()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Calls showPlayButton when the screen goes to the background; the handler's posted
        // callbacks are not removed here.
        playbackRunnable.showPlayButton()
    }
}
