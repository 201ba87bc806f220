/*
 * Lets the user choose a rotation for a video passed in through the intent, then re-encodes it
 * with FFmpeg into a new MP4 registered in shared media storage. setUp reads the video item,
 * copies its content to a local temp file and selects the unrotated option. Each click goes first
 * through updateRotationSelection for tinting, then through onViewClicked, which stores the chosen
 * angle as a string in rotationAngle. Save builds the output location, assembles FFmpeg arguments
 * from trimRange, inputFile and rotationAngle, and runs them asynchronously, handing a progress
 * dialog and the output Uri to TaskCallback.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.videofeature

import com.arthenica.ffmpegkit.FFmpegKit
import app.preview.AdCallback2
import app.preview.ActionClickListener3

import app.adapters.AdStringUtils

import app.model.VideoAlbumItem
import app.model.SlowMotionState

import android.app.Dialog
import android.app.ProgressDialog
import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import app.video.RotateDialogDismissListener
import app.video.RotateBackClickListener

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
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.viewcustom.CustomEditText
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.viewcustom.MetaFontTextView
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseActivity

import logging.DebugLog

import java.io.File

import app.report.TaskCallback
import app.files.SlideshowFileUtils
import analytics.AnalyticsLogger
import crash.CrashReporter

class VideoRotateActivity : BaseActivity() {

    @JvmField
    @BindView(R.id.materialToolbar)
    var materialToolbar: MaterialToolbar? = null

    @JvmField
    @BindView(R.id.tvFileName)
    var tvFileName: MetaFontTextView? = null

    @JvmField
    @BindView(R.id.ivRotate90)
    var ivRotate90: ImageView? = null

    @JvmField
    @BindView(R.id.ivRotateNone)
    var ivRotateNone: ImageView? = null

    @JvmField
    @BindView(R.id.ivRotate270)
    var ivRotate270: ImageView? = null

    @JvmField
    @BindView(R.id.ivRotateCustom)
    var ivRotateCustom: ImageView? = null

    @JvmField
    @BindView(R.id.tvRotate90)
    var tvRotate90: TextView? = null

    @JvmField
    @BindView(R.id.tvRotate270)
    var tvRotate270: TextView? = null

    @JvmField
    @BindView(R.id.tvRotateNone)
    var tvRotateNone: TextView? = null

    @JvmField
    @BindView(R.id.tvRotateCustom)
    var tvRotateCustom: TextView? = null

    @JvmField
    @BindView(R.id.ivRotate180)
    var ivRotate180: ImageView? = null

    @JvmField
    @BindView(R.id.tvRotate180)
    var tvRotate180: TextView? = null

    @JvmField
    @BindView(R.id.tvPrimary)
    var tvPrimaryLabel: TextView? = null

    @JvmField
    @BindView(R.id.tvSecondary)
    var tvSecondaryLabel: TextView? = null

    @JvmField
    @BindView(R.id.frBannerHome)
    var frBannerHome: OneBannerContainer? = null

    /**
     * Save divides start and end by 1000 to get seconds, so both are read as milliseconds; setUp
     * sets end to the full video duration and leaves start at whatever SlowMotionState starts
     * with.
     */
    var trimRange: SlowMotionState? = null

    /**
     * Read from the "EXTRA_VIDEO_DATA" intent extra; setUp uses it with !!, so starting the
     * activity without that extra throws there.
     */
    var videoData: VideoAlbumItem? = null
    /**
     * Replaced with a new Dialog each time the custom option is tapped.
     */
    var customDialog: Dialog? = null
    /**
     * Local copy of the video's content, so FFmpeg is given a plain file path instead of the
     * content Uri.
     */
    var inputFile: File? = null
    /**
     * Reassigned on every save; on Android Q and later outputPath holds an FFmpegKit SAF parameter
     * for outputUri, on older versions a filesystem path.
     */
    var outputUri: Uri? = null
    var outputPath: String? = null

    /**
     * Kept as a string because it is spliced straight into the rotate filter expression; the
     * default "0" matches the unrotated option that setUp highlights.
     */
    var rotationAngle: String = "0"
    /**
     * Written into the custom dialog's field each time the dialog opens.
     */
    var customRotationText: String = ""

    companion object {
        const val DEFAULT_INDEX = 0
    }


    override fun getLayoutView(): Int = R.layout.activity_video_rotate


    /**
     * Logs the open event, wires the back navigation and hides the first two menu items, so the
     * toolbar menu must have at least two items or getItem throws.
     */
    override fun setUp() {
        FirebaseAnalytics.getInstance(this).logEvent("scr_video_rotate_open", Bundle())

        materialToolbar!!.setNavigationOnClickListener(RotateBackClickListener(this))

        materialToolbar!!.menu.getItem(0).isVisible = false
        materialToolbar!!.menu.getItem(1).isVisible = false
        materialToolbar!!.setTitle(R.string.update_correction)

        trimRange = SlowMotionState()
        videoData = intent.getParcelableExtra("EXTRA_VIDEO_DATA")
        // Only end is set here, so by default the whole video, from the initial start to its full
        // duration, is what gets rotated.
        trimRange!!.end = videoData!!.duration.toInt()
        val realPath = SlideshowFileUtils.copyUriToTempFile(this, videoData!!.uri)
        inputFile = realPath
        tvFileName!!.text = videoData!!.displayName

        // Highlights the unrotated option so the tint agrees with the initial rotationAngle of
        // "0".
        updateRotationSelection(R.id.rotateNone)
    }
    /**
     * Tints the selected option with the primary colour and every other option with the faded
     * colour. Ids that match no branch, such as btnSave, change nothing.
     */
    fun updateRotationSelection(selectedId: Int) {
        val unselectedColor = R.color.white_opacity_60
        val primaryColor = R.color.md_theme_dark_onSurface
        // Every branch tints all five options, so adding or removing an option means editing each
        // branch; an unmatched id leaves the current tint in place.
        when (selectedId) {
            R.id.rotate90 -> {
                AdStringUtils.setImageTintFromTheme(ivRotate90, this, primaryColor)
                AdStringUtils.setTextColorFromTheme(tvRotate90, this, primaryColor)
                AdStringUtils.setImageTintFromTheme(ivRotateNone, this, unselectedColor)
                AdStringUtils.setTextColorFromTheme(tvRotateNone, this, unselectedColor)
                AdStringUtils.setImageTintFromTheme(ivRotate270, this, unselectedColor)
                AdStringUtils.setTextColorFromTheme(tvRotate270, this, unselectedColor)
                AdStringUtils.setImageTintFromTheme(ivRotate180, this, unselectedColor)
                AdStringUtils.setTextColorFromTheme(tvRotate180, this, unselectedColor)
                AdStringUtils.setImageTintFromTheme(ivRotateCustom, this, unselectedColor)
                AdStringUtils.setTextColorFromTheme(tvRotateCustom, this, unselectedColor)
            }

            R.id.rotateNone -> {
                AdStringUtils.setImageTintFromTheme(ivRotateNone, this, primaryColor)
                AdStringUtils.setTextColorFromTheme(tvRotateNone, this, primaryColor)
                AdStringUtils.setImageTintFromTheme(ivRotate90, this, unselectedColor)
                AdStringUtils.setTextColorFromTheme(tvRotate90, this, unselectedColor)
                AdStringUtils.setImageTintFromTheme(ivRotate270, this, unselectedColor)
                AdStringUtils.setTextColorFromTheme(tvRotate270, this, unselectedColor)
                AdStringUtils.setImageTintFromTheme(ivRotate180, this, unselectedColor)
                AdStringUtils.setTextColorFromTheme(tvRotate180, this, unselectedColor)
                AdStringUtils.setImageTintFromTheme(ivRotateCustom, this, unselectedColor)
                AdStringUtils.setTextColorFromTheme(tvRotateCustom, this, unselectedColor)

            }

            R.id.rotate270 -> {
                AdStringUtils.setImageTintFromTheme(ivRotate270, this, primaryColor)
                AdStringUtils.setTextColorFromTheme(tvRotate270, this, primaryColor)
                AdStringUtils.setImageTintFromTheme(ivRotate90, this, unselectedColor)
                AdStringUtils.setTextColorFromTheme(tvRotate90, this, unselectedColor)
                AdStringUtils.setImageTintFromTheme(ivRotateNone, this, unselectedColor)
                AdStringUtils.setTextColorFromTheme(tvRotateNone, this, unselectedColor)
                AdStringUtils.setImageTintFromTheme(ivRotate180, this, unselectedColor)
                AdStringUtils.setTextColorFromTheme(tvRotate180, this, unselectedColor)
                AdStringUtils.setImageTintFromTheme(ivRotateCustom, this, unselectedColor)
                AdStringUtils.setTextColorFromTheme(tvRotateCustom, this, unselectedColor)
            }

            R.id.rotateCustom -> {
                AdStringUtils.setImageTintFromTheme(ivRotateCustom, this, primaryColor)
                AdStringUtils.setTextColorFromTheme(tvRotateCustom, this, primaryColor)
                AdStringUtils.setImageTintFromTheme(ivRotateNone, this, unselectedColor)
                AdStringUtils.setTextColorFromTheme(tvRotateNone, this, unselectedColor)
                AdStringUtils.setImageTintFromTheme(ivRotate270, this, unselectedColor)
                AdStringUtils.setTextColorFromTheme(tvRotate270, this, unselectedColor)
                AdStringUtils.setImageTintFromTheme(ivRotate90, this, unselectedColor)
                AdStringUtils.setTextColorFromTheme(tvRotate90, this, unselectedColor)
                AdStringUtils.setImageTintFromTheme(ivRotate180, this, unselectedColor)
                AdStringUtils.setTextColorFromTheme(tvRotate180, this, unselectedColor)

            }

            R.id.rotate180 -> {
                AdStringUtils.setImageTintFromTheme(ivRotate180, this, primaryColor)
                AdStringUtils.setTextColorFromTheme(tvRotate180, this, primaryColor)
                AdStringUtils.setImageTintFromTheme(ivRotate90, this, unselectedColor)
                AdStringUtils.setTextColorFromTheme(tvRotate90, this, unselectedColor)
                AdStringUtils.setImageTintFromTheme(ivRotate270, this, unselectedColor)
                AdStringUtils.setTextColorFromTheme(tvRotate270, this, unselectedColor)
                AdStringUtils.setImageTintFromTheme(ivRotateNone, this, unselectedColor)
                AdStringUtils.setTextColorFromTheme(tvRotateNone, this, unselectedColor)
                AdStringUtils.setImageTintFromTheme(ivRotateCustom, this, unselectedColor)
                AdStringUtils.setTextColorFromTheme(tvRotateCustom, this, unselectedColor)
            }
        }

    }

    /**
     * Clears the keep-screen-on flag before the superclass teardown.
     */
    override fun onDestroy() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroy()
    }

    /**
     * Shows the banner only when AdsTestUtils reports no in-app purchase, using the first entry of
     * the home banner list, which must therefore be non-empty; otherwise the container is hidden,
     * and that !! throws if it was never bound.
     */
    override fun loadAds() {
        super.loadAds()
        if (!AdsTestUtils.isInAppPurchase(this)) frBannerHome?.let { banner ->
            BannerAdsManager(this, AdsTestUtils.getBannerHomeAds(this)[0], banner.frameContainer, true)
                .initBannerCallBack(AdCallback2(banner, 12), AdCallback2(banner, 13))
        }
        else frBannerHome!!.visibility = View.GONE
    }

    /**
     * btnSave is routed here too; updateRotationSelection matches no branch for it, so saving
     * keeps the current highlight.
     */
    @OnClick(
        R.id.btnSave,
        R.id.rotateNone,
        R.id.rotate90,
        R.id.rotate180,
        R.id.rotate270,
        R.id.rotateCustom
    )
    /**
     * Tinting runs before the when for every click, so the highlight changes even when a branch
     * below does nothing else.
     */
    fun onViewClicked(view: View) {
        updateRotationSelection(view.id)
        when (view.id) {

            R.id.btnSave -> {
                val bundle = Bundle()
                FirebaseAnalytics.getInstance(this).logEvent("scr_video_rotate_save", bundle)
                // Example: start 2000 and end 10000 make FFmpeg seek to 2 seconds and keep 8
                // seconds of video.
                val startSec = (trimRange!!.start / 1000).toString()
                val durationSec = ((trimRange!!.end - trimRange!!.start) / 1000).toString()
                DebugLog.log(startSec)
                DebugLog.log(durationSec)
                // The millisecond timestamp gives each save a new file name, so earlier outputs
                // are not replaced.
                val outputFileName = "Rotate_${System.currentTimeMillis()}.mp4"

                // On Android Q and later the file is created through MediaStore under
                // DCIM/VideoMakerSlideshow, and FFmpeg writes to the resulting Uri through the SAF
                // parameter rather than a path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val relativePath = Environment.DIRECTORY_DCIM + "/VideoMakerSlideshow"
                    val values = ContentValues().apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, outputFileName)
                        put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
                        put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
                    }
                    outputUri = MyApplication.getInstance().getContentResolver().insert(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        values
                    )
                    outputPath = FFmpegKitConfig.getSafParameterForWrite(this, outputUri)
                } else {
                    // Before Q the output is a real file in SlideshowFileUtils.outputDir, and its
                    // path is inserted into MediaStore through the DATA column so a Uri exists
                    // before FFmpeg writes.
                    val outputFile = File(SlideshowFileUtils.outputDir, outputFileName)
                    outputPath = outputFile.absolutePath
                    val resolver = contentResolver
                    val values = ContentValues().apply {
                        put(MediaStore.Video.Media.DATA, outputPath)
                    }
                    outputUri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
                }
                // "-y" overwrites an existing output, "-ss" before "-i" seeks in the input, and
                // "-t" limits the length. The rotate filter takes radians, hence angle*PI/180. For
                // 90 and 270 the output width and height are swapped so the frame is not cropped:
                // a 1280x720 input at "90" becomes "rotate=90*PI/180:ow=ih:oh=iw" and yields
                // 720x1280, while 0 and 180 keep the input size. Audio is copied without
                // re-encoding.
                val cmd = arrayOf(
                    "-y",
                    "-ss", startSec,
                    "-t", durationSec,
                    "-i", inputFile!!.absolutePath,
                    "-filter_complex", "rotate=$rotationAngle*PI/180" +
                        if (rotationAngle == "90" || rotationAngle == "270") ":ow=ih:oh=iw" else "",
                    "-c:a", "copy",
                    outputPath
                )
                // Captures the Uri of this save for the callback, since outputUri is reassigned on
                // the next save.
                val uri = outputUri


                try {
                    // The dialog cannot be cancelled by the user; it is passed to TaskCallback
                    // together with the activity and the output Uri.
                    val progressDialog = ProgressDialog(this)
                    progressDialog.setCancelable(false)
                    progressDialog.setMessage("Processing...")
                    progressDialog.show()
                    // Returns at once; FFmpegKit runs the command in the background and reports
                    // completion to TaskCallback.
                    FFmpegKit.executeWithArgumentsAsync(cmd, TaskCallback(progressDialog, this, uri, 13))
                    window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                } catch (e: Exception) {
                    // A failure while showing the dialog or starting the job is only recorded, and
                    // the click handler returns normally.
                    CrashReporter.getInstance().recordException(e)
                }

            }

            // Each fixed option sets the angle string used by the next save and logs its own
            // analytics event.
            R.id.rotateNone -> {
                rotationAngle = "0"
                AnalyticsLogger.logEvent(this, "VIDEO_ROTATE_0")
            }

            R.id.rotate270 -> {
                rotationAngle = "270"
                AnalyticsLogger.logEvent(this, "VIDEO_ROTATE_270")
            }

            R.id.rotate180 -> {
                rotationAngle = "180"
                AnalyticsLogger.logEvent(this, "VIDEO_ROTATE_180")
            }

            R.id.rotate90 -> {
                rotationAngle = "90"
                AnalyticsLogger.logEvent(this, "VIDEO_ROTATE_90")
            }

            // This branch leaves rotationAngle unchanged; it opens a dialog that touches outside
            // cannot dismiss, closed by its cancel button through RotateDialogDismissListener.
            R.id.rotateCustom -> {
                AnalyticsLogger.logEvent(this, "VIDEO_ROTATE_CUSTOM")
                customDialog = Dialog(this)
                customDialog!!.setCanceledOnTouchOutside(false)
                customDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
                customDialog!!.setContentView(R.layout.dialog_custom_rotate)
                customDialog!!.show()

                // setup ui
                customDialog!!.findViewById<View>(R.id.cancel_btn)
                    .setOnClickListener(RotateDialogDismissListener(this))

                // This local shadows the bound tvPrimaryLabel field and refers to the label inside
                // the dialog's layout.
                val tvPrimaryLabel = customDialog!!.findViewById<View>(R.id.tvPrimaryLabel) as TextView
                val etCustomValue = customDialog!!.findViewById<View>(R.id.message) as CustomEditText
                tvPrimaryLabel.text = getString(R.string.msg_enter_rotation_value)

                // Clearing and then appending puts exactly customRotationText in the field each
                // time the dialog opens.
                etCustomValue.setText("")
                etCustomValue.append(customRotationText)

                // The apply button hands the entered field, the value 6 and this activity to
                // ActionClickListener3.
                customDialog!!.findViewById<View>(R.id.btnActionRange)
                    .setOnClickListener(ActionClickListener3(etCustomValue, 6, this))
            }
        }
    }

}
