/*
 * Handles the crop screen's save menu item by turning the on-screen crop rectangle and the slice
 * bar's two thumbs into an ffmpeg command, then running it asynchronously. The click reads the
 * activity's crop view, slice seek bar and output file through non-null assertions, so these must
 * be set before the menu can be used. The output entry is inserted into MediaStore before ffmpeg
 * starts. Its Uri and a blocking progress dialog are then handed to TaskCallback.
 */
package app.video

import android.app.ProgressDialog
import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.files.SlideshowFileUtils
import app.report.TaskCallback
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.google.firebase.analytics.FirebaseAnalytics
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.videofeature.VideoCropActivity
import crash.CrashReporter
import java.io.File

/**
 * The cropper's save: the crop window, drawn over the video scaled into the square frame, is scaled
 * back to the video's own size and ffmpeg crops the part between the thumbs into a new MP4.
 */
class CropMenuItemClickListener(private val activity: VideoCropActivity) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        FirebaseAnalytics.getInstance(activity).logEvent("scr_video_cropper_save", Bundle())
        val cropView = activity.cropImageView!!
        val rect = cropView.actualCropRect
        // Rotated videos are shown upright, so their width and height swap.
        val rotated = activity.videoRotation == 90 || activity.videoRotation == 270
        val width = if (rotated) activity.videoHeight else activity.videoWidth
        val height = if (rotated) activity.videoWidth else activity.videoHeight
        // These are view-to-video pixel factors. For example, a 1920x1080 video with rotation 90
        // becomes 1080x1920, and a 540x960 view then gives 2.0 on both axes.
        val scaleX = width.toFloat() / cropView.layoutParams.width
        val scaleY = height.toFloat() / cropView.layoutParams.height
        // Encoders want even sizes.
        val cropWidth = (rect.width() * scaleX).toInt() and 1.inv()
        val cropHeight = (rect.height() * scaleY).toInt() and 1.inv()
        val seekBar = activity.sliceSeekBar!!
        // Thumbs are in milliseconds and integer division drops the fraction. A left thumb at 2500
        // gives start "2", and a 1999 ms span gives duration "1".
        val start = (seekBar.leftProgress / 1000).toString()
        val duration = ((seekBar.rightProgress - seekBar.leftProgress) / 1000).toString()
        val fileName = "Crop_" + System.currentTimeMillis() + ".mp4"
        val savePath: String
        val saveUri: Uri?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues()
            values.put(MediaStore.Video.Media.DISPLAY_NAME, fileName)
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
            values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/VideoMakerSlideshow")
            saveUri = activity.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
            savePath = FFmpegKitConfig.getSafParameterForWrite(activity, saveUri)
        } else {
            // On older versions the file path itself goes into MediaStore's DATA column.
            savePath = File(SlideshowFileUtils.outputDir, fileName).absolutePath
            val values = ContentValues()
            values.put(MediaStore.Video.Media.DATA, savePath)
            saveUri = activity.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
        }
        // Only the crop size is made even; the x and y offsets are truncated but not rounded.
        // Audio is copied without re-encoding, and -y overwrites an existing file.
        val command = arrayOf(
            "-y",
            "-ss", start,
            "-t", duration,
            "-i", activity.outputFile!!.absolutePath,
            "-vf", "crop=$cropWidth:$cropHeight:${(rect.left * scaleX).toInt()}:${(rect.top * scaleY).toInt()}",
            "-c:a", "copy",
            savePath
        )
        // A failure while showing the dialog or starting ffmpeg is only reported, and the click
        // still counts as handled.
        try {
            val progressDialog = ProgressDialog(activity)
            progressDialog.setCancelable(false)
            progressDialog.setMessage("Processing...")
            progressDialog.show()
            FFmpegKit.executeWithArgumentsAsync(command, TaskCallback(progressDialog, activity, saveUri, 15))
        } catch (e: Exception) {
            CrashReporter.getInstance().recordException(e)
        }
        return true
    }
}
