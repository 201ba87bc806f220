/*
 * Handles the video cutter's trim selection and its save action. onThumbsChanged runs as the slice
 * bar's thumbs move: it seeks the player, updates the time labels and stores the range on the
 * activity. onMenuItemClick reads that stored range, creates an output entry in the media store,
 * and starts an asynchronous FFmpeg trim into it behind a progress dialog. The save therefore
 * depends on onThumbsChanged having set endTime and startTime first.
 */
package app.video

import com.arthenica.ffmpegkit.FFmpegKit
import android.app.ProgressDialog
import android.content.ContentValues
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.MenuItem
import android.view.WindowManager
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.google.firebase.analytics.FirebaseAnalytics
import com.valrerex.videomaker.videofromphoto.videoeditor.MyApplication
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.videofeature.VideoCutterActivity
import crash.CrashReporter
import app.files.SlideshowFileUtils
import logging.DebugLog
import app.media.MediaSeekHelper
import app.report.TaskCallback
import androidx.appcompat.widget.Toolbar
import app.util.ExifRotator
import m.S0_2
import java.io.File
import java.util.Locale

class CutterSeekListener(private val activity: VideoCutterActivity) : S0_2, Toolbar.OnMenuItemClickListener {
    override fun onThumbsChanged(leftThumb: Int, rightThumb: Int) {
        // The player seeks only when selectedThumb is 1, and then always to leftProgress, so
        // moving the other thumb leaves playback where it is.
        if (activity.videoSliceSeekBar!!.selectedThumb == 1) {
            // On API 26 and above the seek goes through MediaSeekHelper; older devices use
            // MediaPlayer.seekTo directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                MediaSeekHelper.seekTo(activity.mediaPlayer!!, activity.videoSliceSeekBar!!.leftProgress)
            } else {
                activity.mediaPlayer!!.seekTo(activity.videoSliceSeekBar!!.leftProgress)
            }
        }
        // Thumb values are milliseconds, and integer division truncates them to whole seconds, so
        // 5999 shows as 5 seconds.
        activity.tvTimeStart!!.setText(ExifRotator.formatTime(leftThumb / 1000))
        activity.tvTimeEnd!!.setText(ExifRotator.formatTime(rightThumb / 1000))
        activity.playbackState!!.start = leftThumb
        activity.playbackState!!.end = rightThumb
        // endTime takes the left thumb and startTime the right one, both in seconds, so startTime
        // minus endTime is the selected length. For example, thumbs at 5000 and 83000 give endTime
        // 5 and startTime 83, a length of 78 seconds.
        activity.endTime = leftThumb / 1000
        activity.startTime = rightThumb / 1000
        // The length is split into hours, minutes and seconds; 78 seconds formats as 00:01:18.
        activity.tvDuration!!.setText(
            activity.getString(R.string.duration) + ": " + String.format(
                Locale.getDefault(),
                "%02d:%02d:%02d",
                (activity.startTime - activity.endTime) / 3600,
                (activity.startTime - activity.endTime) % 3600 / 60,
                (activity.startTime - activity.endTime) % 60
            )
        )
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        val bundle = Bundle()
        FirebaseAnalytics.getInstance(activity).logEvent("scr_video_cutter_save", bundle)
        // valueOf is the start offset in seconds for -ss, and valueOf2 is the selected length for
        // -t.
        val valueOf = activity.endTime.toString()
        val valueOf2 = (activity.startTime - activity.endTime).toString()
        DebugLog.log(arrayOf<Any?>(valueOf2))
        // A zero-second selection only shows a message, and no media store entry is created.
        if (valueOf2 == "0") {
            activity.showMessage(R.string.please_select)
        } else {
            val str = "Cutter_" + System.currentTimeMillis() + ".mp4"
            // From API 29 the output goes under DCIM/VideoMakerSlideshow through a media store
            // entry, and FFmpeg writes to it by a SAF parameter built from that Uri. Earlier
            // versions write a real file in SlideshowFileUtils.outputDir and register its path via
            // the _data column.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val path = Environment.DIRECTORY_DCIM + "/VideoMakerSlideshow"
                val contentValues = ContentValues()
                contentValues.put("_display_name", str)
                contentValues.put("mime_type", "video/mp4")
                contentValues.put("relative_path", path)
                activity.saveUri = MyApplication.executor.context().contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)
                activity.savePath = FFmpegKitConfig.getSafParameterForWrite(activity, activity.saveUri)
            } else {
                activity.savePath = File(SlideshowFileUtils.outputDir, str).absolutePath
                val contentValues2 = ContentValues()
                contentValues2.put("_data", activity.savePath)
                activity.saveUri = activity.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues2)
            }
            // -ss sits before -i, so the input is sought first and -t then caps the output length.
            // The clip is re-encoded as mpeg4 at 2097152 bit/s video and 48000 bit/s audio, in
            // stereo at 22050 Hz, and -y overwrites any existing output.
            val command = arrayOf(
                "-ss",
                valueOf,
                "-y",
                "-i",
                activity.outputFile!!.absolutePath,
                "-t",
                valueOf2,
                "-vcodec",
                "mpeg4",
                "-b:v",
                "2097152",
                "-b:a",
                "48000",
                "-ac",
                "2",
                "-ar",
                "22050",
                activity.savePath
            )
            val uri = activity.saveUri
            try {
                val progressDialog = ProgressDialog(activity)
                progressDialog.setCancelable(false)
                progressDialog.setMessage("Processing...")
                progressDialog.show()
                // The command runs asynchronously. TaskCallback receives the dialog, the activity,
                // the output Uri and the value 10.
                FFmpegKit.executeWithArgumentsAsync(command, TaskCallback(progressDialog, activity, uri, 10))
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            } catch (e: Exception) {
                // Any exception thrown while showing the dialog or starting FFmpeg goes to the
                // crash reporter, and the user sees no message.
                CrashReporter.getInstance().recordException(e)
            }
        }
        // Returning true marks the menu click as consumed.
        return true
    }

}
