/*
 * Reverses the selected video with FFmpeg and writes the result to a new media-store entry. setUp
 * reads "EXTRA_VIDEO_DATA" and fills the name, size and format labels, then shows a first estimate
 * and copies the source into a temp file. Tapping either reverse icon recolours the two options,
 * sets reverseMode and recomputes the estimated output size and the percentage saved. Save reads
 * reverseMode and sourceFile and builds the FFmpeg arguments. It runs them asynchronously behind a
 * non-cancelable progress dialog. A wake lock is acquired in setUp and released in onDestroy.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.videofeature

import com.arthenica.ffmpegkit.FFmpegKit
import app.preview.ActionClickListener
import app.preview.AdCallback2

import androidx.core.content.ContextCompat

import app.model.VideoAlbumItem

import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.PowerManager
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import app.delegate.CoroutineFailures

import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.core.adslib.sdk.important.BannerAdsManager
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.core.adslib.sdk.viewcustom.OneBannerContainer
import com.google.android.material.appbar.MaterialToolbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.valrerex.videomaker.videofromphoto.videoeditor.MyApplication
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview.RecursiveRadioGroup

import logging.DebugLog

import app.report.TaskCallback
import app.files.SlideshowFileUtils
import app.editimg.listeners.MenuItemClickListener
import analytics.AnalyticsLogger

import java.io.File
import java.text.DecimalFormat

import org.jetbrains.annotations.Nullable

class VideoReverseActivity : BaseActivity() {
    /**
     * The last argument passed to updateEstimates; it stays 0 until the first call.
     */
    var speedFactor: Int = DEFAULT_VALUE
    /**
     * 0 reverses only the video stream; 1 also reverses the audio. The two reverse icons set it,
     * and the save branch reads it.
     */
    var reverseMode: Int = DEFAULT_VALUE
    lateinit var sourcePath: String
    /**
     * Temp copy of the source that FFmpeg reads; save returns without doing anything while this is
     * null.
     */
    var sourceFile: File? = null
    var outputPath: String? = null
    lateinit var sourceUri: Uri
    /**
     * Media-store row created on each save, passed to the FFmpeg callback.
     */
    var outputUri: Uri? = null
    var videoData: VideoAlbumItem? = null
    /**
     * Assigned and acquired in setUp, released in onDestroy; onDestroy would fail if setUp never
     * ran.
     */
    lateinit var wakeLock: PowerManager.WakeLock

    @BindView(R.id.rg_data_source)
    @JvmField
    @Nullable
    var rgDataSource: RecursiveRadioGroup? = null

    @BindView(R.id.rb_only_video)
    @JvmField
    @Nullable
    var rbOnlyVideo: RadioButton? = null

    @BindView(R.id.rb_video_music)
    @JvmField
    @Nullable
    var rbVideoMusic: RadioButton? = null

    @BindView(R.id.materialToolbar)
    @JvmField
    @Nullable
    var materialToolbar: MaterialToolbar? = null

    @BindView(R.id.frBannerHome)
    @JvmField
    @Nullable
    var frBannerHome: OneBannerContainer? = null

    @BindView(R.id.tv_name)
    @JvmField
    @Nullable
    var tvName: TextView? = null

    @BindView(R.id.tv_size)
    @JvmField
    @Nullable
    var tvSize: TextView? = null

    @BindView(R.id.tv_format)
    @JvmField
    @Nullable
    var tvFormat: TextView? = null

    @BindView(R.id.iv_reverse_on)
    @JvmField
    @Nullable
    var ivReverseOn: ImageView? = null

    @BindView(R.id.iv_reverse_none)
    @JvmField
    @Nullable
    var ivReverseNone: ImageView? = null

    @BindView(R.id.tv_reverse_on)
    @JvmField
    @Nullable
    var tvReverseOn: TextView? = null

    @BindView(R.id.tv_reverse_none)
    @JvmField
    @Nullable
    var tvReverseNone: TextView? = null

    @BindView(R.id.tv_estimated_size)
    @JvmField
    @Nullable
    var tvEstimatedSize: TextView? = null

    @BindView(R.id.tv_estimated_percent)
    @JvmField
    @Nullable
    var tvEstimatedPercent: TextView? = null


    override fun getLayoutView(): Int = R.layout.activity_video_reverse

    override fun setUp() {
        FirebaseAnalytics.getInstance(this).logEvent("scr_video_reverse_open", Bundle())

        materialToolbar!!.setNavigationOnClickListener(ActionClickListener(this, 21))
        materialToolbar!!.menu.getItem(0).isVisible=false
        materialToolbar!!.menu.getItem(1).isVisible=false

        materialToolbar!!.setTitle(R.string.reverse)
        val displayMetrics = DisplayMetrics()
        this.windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Result is not used
        Math.min(displayMetrics.widthPixels.toDouble(), displayMetrics.heightPixels.toDouble())
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        // Acquired immediately with a 10-minute timeout and held for the whole life of the screen,
        // unlike the pause-scoped lock of the fast-motion screen.
        wakeLock = powerManager.newWakeLock(6, "VideoMerge")

        if (!wakeLock.isHeld()) {
            wakeLock.acquire(600000L)
        }

        // Force-unwrapped below, so the extra is required.
        videoData = intent.getParcelableExtra("EXTRA_VIDEO_DATA")
        sourceUri = videoData!!.uri
        sourcePath = videoData!!.path
        tvName!!.text = videoData!!.displayName

        val sizeFormat = DecimalFormat("#.##")
        // Integer division to whole KB, then shown in MB once it reaches 1024 KB: 1,572,864 bytes
        // -> 1536 KB -> "1.5MB"; 512,000 bytes -> "500KB".
        val sizeKb = File(sourcePath).length() / 1024L
        tvSize!!.text = "Size :- " +
                (if (sizeKb >= 1024L) sizeFormat.format(sizeKb / 1024.0) + "MB" else "${sizeKb}KB")

        var format: String = sourcePath
        // Trims characters up to space and keeps the text after the last dot: "/sdcard/clip.mp4"
        // -> "mp4". With no dot, lastIndexOf gives -1, so the whole path is shown.
        tvFormat!!.text =
            "Format :- " + format.trim { it <= ' ' }
                .substring(format.trim { it <= ' ' }.lastIndexOf(".") + 1)

        // On a fresh instance speedFactor is still 0, so the first estimate uses 6, the same value
        // the reverse-on choice passes.
        if (speedFactor == DEFAULT_VALUE) {
            updateEstimates(6)
        }
        SlideshowFileUtils.tempDir
        sourceFile = SlideshowFileUtils.copyUriToTempFile(this, sourceUri)

        rgDataSource!!.setOnCheckedChangeListener(
            MenuItemClickListener(
                this,
                3
            )
        )
    }

    /**
     * Stores the given factor and reads metadata key 20 from the source Uri. It combines that
     * value with the factor in CoroutineFailures.estimateBitrate and divides by 8, treating the
     * result as bytes per second. It fills the estimated-size label from that rate times the
     * duration, then the percentage label by comparing the same estimate with the source file's
     * length.
     */
    fun updateEstimates(fps: Int) {
        speedFactor = fps
        val speedFactor = speedFactor
        val uri = sourceUri
        var value = "1"
        try {
            val mediaMetadataRetriever = MediaMetadataRetriever()
            try {
                mediaMetadataRetriever.setDataSource(this@VideoReverseActivity, uri)
                // A missing key keeps the default "1", and an exception from the retriever also
                // leaves "1", so the parse below sees "1" in both cases.
                value = mediaMetadataRetriever.extractMetadata(20) ?: value
            } finally {
                mediaMetadataRetriever.release()
            }
        } catch (ignored: Exception) {
        }
        val byteRate: Long = (CoroutineFailures.estimateBitrate(speedFactor, value.toLong()) / 8)
        val convert = DecimalFormat("#.##")

        // Milliseconds to whole seconds with truncation: 2500 ms -> 2.
        val durationSeconds = videoData!!.duration / 1000L
        // Example: a byte rate of 100,000 over 30 s gives 3,000,000 / 1024 = 2929 KB, shown as
        // "2.86MB".
        val sizeKb = byteRate * durationSeconds / 1024L
        var sizeText: String =
            if (sizeKb >= 1024) convert.format(sizeKb.toDouble() / 1024.0) + "MB" else "${sizeKb}KB"

        tvEstimatedSize!!.text = sizeText
        val uri2 = sourceUri

        val sourcePath = sourcePath

        // Repeats the metadata read with the same Uri and factor, so byteRate2 matches byteRate
        // whenever both reads return the same value.
        val speedFactor2 = speedFactor
        var value2 = "1"
        try {
            val mediaMetadataRetriever = MediaMetadataRetriever()
            try {
                mediaMetadataRetriever.setDataSource(this@VideoReverseActivity, uri2)
                value2 = mediaMetadataRetriever.extractMetadata(20) ?: value2
            } finally {
                mediaMetadataRetriever.release()
            }
        } catch (ignored: Exception) {
        }
        val byteRate2 = CoroutineFailures.estimateBitrate(speedFactor2, value2.toLong()) / 8
        // Estimate as a share of the real file size, subtracted from 100: a 3,000,000-byte
        // estimate for a 6,000,000-byte file gives 50, shown as "-50%".
        val percent = Math.round(
            100.0f - (byteRate2 * durationSeconds).toFloat() / File(sourcePath).length() * 100.0f
        )
        tvEstimatedPercent!!.text = "-$percent%"

    }

    @OnClick(
        R.id.rb_only_video,
        R.id.rb_video_music,
        R.id.btnSave,
        R.id.iv_reverse_on,
        R.id.iv_reverse_none
    )
    fun onViewClicked(view: View) {
        // Read before the switch; only the radio-button branches at the end use them.
        val onlyVideoUnchecked = !rbOnlyVideo!!.isChecked
        val videoMusicUnchecked = !rbVideoMusic!!.isChecked
        when (view.id) {
            // The first switch only recolours: the tapped option gets icColorColor and the other
            // goes back to black. The second switch changes the mode.
            R.id.iv_reverse_on -> {
                ivReverseOn!!.setColorFilter(ContextCompat.getColor(this, R.color.icColorColor))
                tvReverseOn!!.setTextColor(ContextCompat.getColor(this, R.color.icColorColor))
                ivReverseNone!!.setColorFilter(ContextCompat.getColor(this, R.color.black))
                tvReverseNone!!.setTextColor(ContextCompat.getColor(this, R.color.black))
            }
            R.id.iv_reverse_none -> {
                ivReverseNone!!.setColorFilter(ContextCompat.getColor(this, R.color.icColorColor))
                tvReverseNone!!.setTextColor(ContextCompat.getColor(this, R.color.icColorColor))
                ivReverseOn!!.setColorFilter(ContextCompat.getColor(this, R.color.black))
                tvReverseOn!!.setTextColor(ContextCompat.getColor(this, R.color.black))
            }
        }

        when (view.id) {
            R.id.iv_reverse_on -> {
                // Each option recomputes the estimate with its own factor, 6 for reverse-on and 7
                // for reverse-none.
                reverseMode = 0
                updateEstimates(6)
            }
            R.id.iv_reverse_none -> {
                reverseMode = 1
                updateEstimates(7)
            }
            R.id.btnSave -> {
                FirebaseAnalytics.getInstance(this).logEvent("scr_video_reverse_save", Bundle())
                if (sourceFile == null) {
                    return
                }
                // Millisecond timestamp in the name keeps repeated saves from reusing an output
                // name.
                val outputName = "Rev_" + System.currentTimeMillis() + ".mp4"
                // From Android Q, the row is inserted with a DCIM relative path and FFmpeg gets a
                // SAF write parameter for the content Uri. Older versions write to a plain file in
                // outputDir and register that path in the DATA column.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val contentValues = ContentValues()
                    val mediaStoreVideoPath: String =
                        Environment.DIRECTORY_DCIM + "/VideoMakerSlideshow"

                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, outputName)
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, mediaStoreVideoPath)
                    val contentResolver = MyApplication.executor.getAppContext().contentResolver
                    outputUri = contentResolver.insert(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        contentValues
                    )
                    DebugLog.log(outputUri)
                    // FFmpegKit turns the content Uri into an argument it can write through,
                    // because that Uri is not a filesystem path.
                    this.outputPath = FFmpegKitConfig.getSafParameterForWrite(this, outputUri)
                } else {
                    outputPath =
                        File(SlideshowFileUtils.outputDir, outputName).absolutePath
                    val contentValues = ContentValues()
                    contentValues.put(MediaStore.Video.Media.DATA, outputPath)
                    outputUri = contentResolver.insert(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        contentValues
                    )
                }
                DebugLog.log(outputUri)

                var command: Array<String?> = emptyArray()

                // Both modes re-encode the video as mpeg4 at 2097152 bit/s with audio at 48000
                // bit/s, 2 channels and 22050 Hz, and apply the reverse video filter; mode 1 adds
                // the areverse audio filter before the output argument.
                if (reverseMode == 0) {
                    AnalyticsLogger.logEvent(this, "VIDEO_REVERSE_ONLY_VIDEO")
                    command = arrayOfNulls(15)
                    command[0] = "-i"
                    command[1] = sourceFile!!.absolutePath
                    command[2] = "-vcodec"
                    command[3] = "mpeg4"
                    command[4] = "-b:v"
                    command[5] = "2097152"
                    command[6] = "-b:a"
                    command[7] = "48000"
                    command[8] = "-ac"
                    command[9] = "2"
                    command[10] = "-ar"
                    command[11] = "22050"
                    command[12] = "-vf"
                    command[13] = "reverse"
                    command[14] = outputPath
                } else if (reverseMode == 1) {
                    AnalyticsLogger.logEvent(this, "VIDEO_REVERSE_VIDEO_MUSIC")
                    command = arrayOfNulls(17)
                    command[0] = "-i"
                    command[1] = sourceFile!!.absolutePath
                    command[2] = "-vcodec"
                    command[3] = "mpeg4"
                    command[4] = "-b:v"
                    command[5] = "2097152"
                    command[6] = "-b:a"
                    command[7] = "48000"
                    command[8] = "-ac"
                    command[9] = "2"
                    command[10] = "-ar"
                    command[11] = "22050"
                    command[12] = "-vf"
                    command[13] = "reverse"
                    command[14] = "-af"
                    command[15] = "areverse"
                    command[16] = outputPath
                }

                // Captured in a val so the callback keeps this save's Uri even if another save
                // replaces outputUri.
                val finalOutputUri = outputUri
                try {
                    val progressDialog = ProgressDialog(this)
                    progressDialog.setCancelable(false)
                    progressDialog.setMessage("Processing...")
                    progressDialog.show()
                    // Returns at once; the dialog, this activity, the target Uri and the code 12
                    // go to TaskCallback, which receives the session result.
                    FFmpegKit.executeWithArgumentsAsync(
                        command,
                        TaskCallback(
                            progressDialog,
                            this,
                            finalOutputUri,
                            12
                        )
                    )
                    // Clears the not-touchable window flag after the async job is started.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                } catch (e: Exception) {
                    DebugLog.log(e.message)
                }
            }
            // Checks the tapped radio button only when it read as unchecked at the moment of the
            // click.
            R.id.rb_only_video -> if (onlyVideoUnchecked) {
                rbOnlyVideo!!.isChecked = onlyVideoUnchecked
            }
            R.id.rb_video_music -> if (videoMusicUnchecked) {
                rbVideoMusic!!.isChecked = videoMusicUnchecked
            }
        }
    }

    override fun onDestroy() {
        // The timed acquire in setUp may already have expired, and releasing a lock that is not
        // held throws, hence the check.
        if (wakeLock.isHeld()) {
            wakeLock.release()
        }
        super.onDestroy()
    }

    override fun loadAds() {
        // Runs the base class's ad loading first, then the banner for this screen, which is hidden
        // for purchasers and otherwise loaded with the first banner id.
        super.loadAds()
        if (AdsTestUtils.isInAppPurchase(this)) {
            frBannerHome!!.visibility = View.GONE
        } else {
            val frBannerHome = this.frBannerHome
            if (frBannerHome != null) {
                BannerAdsManager(
                    this,
                    AdsTestUtils.getBannerHomeAds(this)[0],
                    frBannerHome.frameContainer,
                    true,
                    false
                ).initBannerCallBack(AdCallback2(frBannerHome, 10), AdCallback2(frBannerHome, 11))
            }

        }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }


}
