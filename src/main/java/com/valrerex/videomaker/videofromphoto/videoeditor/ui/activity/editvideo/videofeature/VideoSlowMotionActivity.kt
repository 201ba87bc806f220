/*
 * Builds a slow-motion copy of a video from the media library using FFmpeg. setUp must run first:
 * it reads the VideoAlbumItem from the intent, copies its URI into a temp file, starts a looping
 * sample preview and prepares the wake lock and seek bar. The save click then turns speedLevel and
 * the audio checkbox into an FFmpeg argument array. That array reads the temp file and writes to a
 * newly inserted MediaStore entry, and FFmpegKit runs it asynchronously behind a progress dialog.
 * slowMotionState survives configuration changes through the non-configuration instance, and the
 * wake lock is acquired in onResume and released in onPause.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.videofeature

import com.arthenica.ffmpegkit.FFmpegKit
import app.preview.AdCallback2

import app.seekbar.SectionTextProvider
import app.model.SlowMotionState
import app.model.VideoAlbumItem

import android.app.ProgressDialog
import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.PowerManager
import android.provider.MediaStore
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView

import app.files.SlideshowFileUtils
import app.report.TaskCallback
import app.video.ArrangeItemClickListener
import app.video.LoopingPreparedListener
import app.video.SlowMotionBackClickListener

import butterknife.BindView
import butterknife.OnClick

import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.core.adslib.sdk.important.BannerAdsManager
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.core.adslib.sdk.viewcustom.OneBannerContainer
import com.google.android.material.appbar.MaterialToolbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.valrerex.videomaker.videofromphoto.videoeditor.MyApplication
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseActivity
import com.xw.repo.BubbleSeekBar

import androidx.core.content.ContextCompat
import logging.DebugLog

import java.io.File

class VideoSlowMotionActivity : BaseActivity() {

    @JvmField
    @BindView(R.id.materialToolbar)
    var materialToolbar: MaterialToolbar? = null

    companion object {
        @JvmField
        val INITIAL_VALUE: Int = 0
    }

    /**
     * Its start value is read in milliseconds when saving; setUp replaces the fresh instance with
     * the retained one after a configuration change.
     */
    @JvmField
    var slowMotionState: SlowMotionState? = null
    /**
     * Created in setUp, acquired with a timeout in onResume and released in onPause, so those
     * callbacks depend on setUp having created it.
     */
    @JvmField
    var wakeLock: PowerManager.WakeLock? = null
    /**
     * MediaStore row inserted on each save; a copy of it is handed to the FFmpeg completion
     * callback.
     */
    @JvmField
    var outputUri: Uri? = null
    /**
     * On Android Q and later this holds the string from FFmpegKitConfig.getSafParameterForWrite
     * rather than a file path; on older versions it is an absolute file path.
     */
    @JvmField
    var outputPath: String? = null

    @JvmField
    var inputUri: Uri? = null
    /**
     * Set to this in setUp and used as the context for getSafParameterForWrite.
     */
    @JvmField
    var activity: VideoSlowMotionActivity? = null
    /**
     * FFmpeg reads this local copy of inputUri, not the content URI itself.
     */
    @JvmField
    var tempFile: File? = null

    @JvmField
    @BindView(R.id.frBannerHome)
    var frBannerHome: OneBannerContainer? = null

    @JvmField
    @BindView(R.id.checkBox)
    var lCheckBox: CheckBox? = null

    @JvmField
    @BindView(R.id.vv_slow)
    var vvSlow: VideoView? = null

    @JvmField
    @BindView(R.id.bubbleSeekBar)
    var gBubbleSeekBar: BubbleSeekBar? = null

    @JvmField
    @BindView(R.id.tvFileName)
    var pTextViewFileName: TextView? = null

    @JvmField
    var videoData: VideoAlbumItem? = null

    /**
     * Levels 2 through 8 map to the same setpts multiplier on save; any other value keeps the
     * multiplier at 1.
     */
    @JvmField
    var speedLevel = 1

    @JvmField
    val stringBuilder = StringBuilder()

    /**
     * The order matters: the retained state is checked after the fresh SlowMotionState is created
     * so that it can replace it, and the temp copy needs inputUri from the intent.
     */
    override fun setUp() {
        val log = Bundle()
        val analytics = FirebaseAnalytics.getInstance(this)
        analytics.logEvent("scr_video_slow_motion_open", log)
        materialToolbar!!.setNavigationOnClickListener(SlowMotionBackClickListener(this))
        materialToolbar!!.menu.getItem(0).isVisible = false
        materialToolbar!!.menu.getItem(1).isVisible = false
        materialToolbar!!.setTitle(R.string.slow_motion)
        activity = this
        slowMotionState = SlowMotionState()
        lCheckBox!!.isChecked = false
        gBubbleSeekBar!!.setOnProgressChangedListener(ArrangeItemClickListener(this))
        // Failures of the sample preview are ignored so they cannot stop the rest of setUp.
        try {
            val video = Uri.parse("android.resource://$packageName/${R.raw.slow_preview}")
            vvSlow!!.setVideoURI(video)
            vvSlow!!.setOnPreparedListener(LoopingPreparedListener())
            vvSlow!!.start()
        } catch (ignored: Exception) {
        }

        val powerManager = getSystemService(POWER_SERVICE) as PowerManager?
        if (powerManager != null) wakeLock = powerManager.newWakeLock(
            PowerManager.SCREEN_DIM_WAKE_LOCK,
            "My Tag"
        )

        val lastState = lastCustomNonConfigurationInstance
        if (lastState != null) {
            this.slowMotionState = lastState as SlowMotionState?
        }
        // The intent must carry a VideoAlbumItem under EXTRA_VIDEO_DATA, otherwise the non-null
        // assertions here and on the next lines throw.
        videoData = intent.extras!!.getParcelable("EXTRA_VIDEO_DATA")

        inputUri = videoData!!.uri
        pTextViewFileName!!.text = videoData!!.displayName

        SlideshowFileUtils.tempDir
        tempFile = SlideshowFileUtils.copyUriToTempFile(this, inputUri)

        gBubbleSeekBar!!.setCustomSectionTextArray(
            SectionTextProvider(
                5
            )
        )
        gBubbleSeekBar!!.setSecondTrackColor(ContextCompat.getColor(this, R.color.color_selected_timeline_cut))
    }

    override fun getLayoutView(): Int {
        return R.layout.activity_slow_motion
    }

    /**
     * Users with an in-app purchase get the banner container hidden instead of loaded.
     */
    override fun loadAds() {
        if (!AdsTestUtils.isInAppPurchase(this)) {
            if (frBannerHome != null) {
                BannerAdsManager(
                    this,
                    AdsTestUtils.getBannerHomeAds(this)[0], frBannerHome!!.frameContainer, true
                ).initBannerCallBack(
                    AdCallback2(frBannerHome!!, 14), AdCallback2(
                        frBannerHome!!, 15
                    )
                )
            }
        } else {
            frBannerHome!!.visibility = View.GONE
        }
    }

    @OnClick(R.id.btnSave, R.id.cbVideoSlowMotion)
    fun onViewClicked(view: View) {
        // Read before the when so the cbVideoSlowMotion branch can invert the value it had at
        // click time.
        val checkBox = lCheckBox!!.isChecked
        when (view.id) {
            R.id.btnSave -> {
                val bundle = Bundle()
                val analytics = FirebaseAnalytics.getInstance(this)
                analytics.logEvent("scr_video_slow_motion_save", bundle)
                // Used as the setpts factor: level 3 gives "setpts=3.0*PTS", which triples every
                // frame timestamp so the clip plays three times slower.
                var videoSpeed = 1f
                when (speedLevel) {
                    2 -> videoSpeed = 2f
                    3 -> videoSpeed = 3f
                    4 -> videoSpeed = 4f
                    5 -> videoSpeed = 5f
                    6 -> videoSpeed = 6f
                    7 -> videoSpeed = 7f
                    8 -> videoSpeed = 8f
                }
                // -ss takes seconds, so start is divided by 1000.
                val start = (slowMotionState!!.start / 1000).toString() + ""
                val end = (slowMotionState!!.end / 1000).toString() + ""
                // The millisecond timestamp gives each save a distinct file name.
                val outputFileName = "Slow_" + System.currentTimeMillis() + ".mp4"
                var cmd: Array<String?> = arrayOf()
                var audio = "anull"
                val contentResolver = contentResolver
                // From Q onward the file is placed through RELATIVE_PATH under
                // DCIM/VideoMakerSlideshow and FFmpeg writes through a SAF parameter. Older
                // versions create the file in outputDir and register its path in the _data column.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val values = ContentValues()
                    val relativeLocation = Environment.DIRECTORY_DCIM + "/VideoMakerSlideshow"
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, outputFileName)
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation)
                    outputUri =
                        MyApplication.getInstance().contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
                    outputPath = FFmpegKitConfig.getSafParameterForWrite(activity, outputUri)
                    DebugLog.log(outputUri)
                } else {
                    val outputDir: File = SlideshowFileUtils.outputDir
                    val outputFile = File(outputDir, outputFileName)
                    outputPath = outputFile.absolutePath
                    val values = ContentValues()
                    values.put(MediaStore.Audio.Media.DATA, outputPath)
                    outputUri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
                }
                // Each atempo=0.5 halves the audio tempo, and the filters are chained rather than
                // given as one smaller factor. Levels 4 and 5 give 0.5 × 0.5 = 0.25, and level 8
                // gives 0.5³ = 0.125.
                if (lCheckBox!!.isChecked) {
                    // With the box checked at level 1, audio stays "anull", so the audio passes
                    // through unchanged while the video speed factor is also 1.
                    if (speedLevel == 2 || speedLevel == 3) {
                        audio = "atempo=0.5"
                    } else if (speedLevel == 4 || speedLevel == 5) {
                        audio = "atempo=0.5,atempo=0.5"
                    } else if (speedLevel == 6 || speedLevel == 7) {
                        audio = "atempo=0.5,atempo=0.5,atempo=0.5"
                    } else if (speedLevel == 8) {
                        audio = "atempo=0.5,atempo=0.5,atempo=0.5"
                    }
                }
                // The two arrays differ only in audio: the checked case filters it with the atempo
                // chain, the unchecked case drops it with -an. In both, -ss comes before -i, so it
                // seeks the input before decoding.
                try {
                    if (lCheckBox!!.isChecked) {
                        cmd = arrayOf<String?>(
                            "-y", "-ss",
                            start,
                            "-i",
                            tempFile!!.absolutePath,
                            "-filter:v",
                            "setpts=$videoSpeed*PTS",
                            "-filter:a",
                            audio,
                            "-b:v", "2500k", "-strict", "experimental",
                            outputPath
                        )
                    } else {
                        cmd = arrayOf<String?>(
                            "-y", "-ss",
                            start,
                            "-i",
                            tempFile!!.absolutePath,
                            "-filter:v",
                            "setpts=$videoSpeed*PTS",
                            "-an",
                            "-b:v", "2500k", "-strict", "experimental",
                            outputPath
                        )
                    }
                    // Captured locally so the callback keeps the URI of this save even if a later
                    // save reassigns outputUri.
                    val tmp = outputUri
                    try {
                        // The dialog cannot be cancelled by the user and is passed to TaskCallback
                        // with this activity and the output URI.
                        val dialog = ProgressDialog(this)
                        dialog.setCancelable(false)
                        dialog.setMessage("Processing...")
                        dialog.show()
                        // Returns at once; the encoding runs on FFmpegKit's background execution
                        // and completion is reported to TaskCallback.
                        FFmpegKit.executeWithArgumentsAsync(cmd, TaskCallback(dialog, this, tmp, 14))
                        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } catch (e: Exception) {
                    // If building the command fails, a file at the output URI's path is deleted
                    // and the screen closes; if no such file exists, a toast is shown instead.
                    if (outputUri!!.path != null) {
                        val file = File(outputUri!!.path!!)
                        if (file.exists()) {
                            file.delete()
                            finish()
                        } else {
                            Toast.makeText(this, "please select Quality", Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
            // Toggles the checkbox using the state captured before the when.
            R.id.cbVideoSlowMotion -> lCheckBox!!.isChecked = !checkBox
            else -> {}
        }
    }

    /**
     * Hands the state to lastCustomNonConfigurationInstance, which setUp reads back after
     * recreation.
     */
    override fun onRetainCustomNonConfigurationInstance(): Any? = slowMotionState

    override fun onPause() {
        // The timed acquire may already have released the lock
        if (wakeLock!!.isHeld) {
            wakeLock!!.release()
        }
        // The lock is released before the superclass pause so the screen is not held while the
        // activity is in the background.
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // 10 × 60 × 1000 = 600000 ms, so the lock lapses by itself after ten minutes even if
        // onPause never runs.
        wakeLock!!.acquire(10 * 60 * 1000L /*10 minutes*/)
    }
}
