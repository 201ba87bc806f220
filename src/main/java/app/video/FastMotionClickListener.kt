/*
 * Handles the fast-motion screen's buttons. viewId 0 goes back, and any other id saves the video.
 * Saving maps the activity's selectedIndex to a video timestamp multiplier and, when the checkbox
 * is ticked, to a chain of audio tempo filters. It then creates a media store output and starts an
 * asynchronous FFmpeg encode from the activity's start position behind a progress dialog. The
 * activity's videoUri and tag are set here before the command is built, because the command writes
 * to tag and the callback receives videoUri.
 */
package app.video

import com.arthenica.ffmpegkit.FFmpegKit
import android.app.ProgressDialog
import android.content.ContentValues
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.google.firebase.analytics.FirebaseAnalytics
import com.valrerex.videomaker.videofromphoto.videoeditor.MyApplication
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.videofeature.VideoFastMotionActivity
import app.files.SlideshowFileUtils
import app.report.TaskCallback
import java.io.File

/**
 * viewId is fixed at construction, so one instance serves one button.
 */
class FastMotionClickListener(private val activity: VideoFastMotionActivity, private val viewId: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (viewId) {
            0 -> {
                activity.onBackPressed()
            }
            else -> {
                val bundle = Bundle()
                FirebaseAnalytics.getInstance(activity).logEvent("scr_video_fast_motion_save", bundle)
                // Presentation-timestamp multiplier for the selected speed
                val f = if (activity.selectedIndex == 2) {
                    0.5f
                } else if (activity.selectedIndex == 3) {
                    0.33333334f
                } else if (activity.selectedIndex == 4) {
                    0.25f
                } else if (activity.selectedIndex == 5) {
                    0.2f
                } else if (activity.selectedIndex == 6) {
                    0.16666667f
                } else if (activity.selectedIndex == 7) {
                    0.14285715f
                } else if (activity.selectedIndex == 8) {
                    0.125f
                } else {
                    2.0f
                }
                // state.start is in milliseconds and is truncated to whole seconds here, so 12750
                // becomes "12".
                val valueOf = (activity.state!!.start / 1000).toString()
                val str = "Fast_" + System.currentTimeMillis() + ".mp4"
                // From API 29 the output is a media store entry under DCIM/VideoMakerSlideshow,
                // and tag is the SAF parameter FFmpeg writes through. Before that, tag is a real
                // file path in outputDir, registered with the _data column.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val path = Environment.DIRECTORY_DCIM + "/VideoMakerSlideshow"
                    val contentValues = ContentValues()
                    contentValues.put("_display_name", str)
                    contentValues.put("mime_type", "video/mp4")
                    contentValues.put("relative_path", path)
                    activity.videoUri = MyApplication.executor.context().contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)
                    activity.tag = FFmpegKitConfig.getSafParameterForWrite(activity.self, activity.videoUri)
                } else {
                    activity.tag = File(SlideshowFileUtils.outputDir, str).absolutePath
                    val contentValues2 = ContentValues()
                    contentValues2.put("_data", activity.tag)
                    activity.videoUri = activity.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues2)
                }
                // Chained audio tempo filters matching the selected speed
                val str2: String = if (activity.checkBox!!.isChecked) {
                    // Each atempo=2.0 stage doubles audio speed, so three stages give 8x for
                    // indices 6 to 8. Other indices keep the sound as it is (anull); unchecked,
                    // the string is empty and -an drops the sound.
                    if (activity.selectedIndex == 2 || activity.selectedIndex == 3) {
                        "atempo=2.0"
                    } else if (activity.selectedIndex == 4 || activity.selectedIndex == 5) {
                        "atempo=2.0,atempo=2.0"
                    } else if (activity.selectedIndex == 6 || activity.selectedIndex == 7) {
                        "atempo=2.0,atempo=2.0,atempo=2.0"
                    } else if (activity.selectedIndex == 8) {
                        "atempo=2.0,atempo=2.0,atempo=2.0"
                    } else {
                        "anull"
                    }
                } else ""
                try {
                    // The checked branch applies the audio filter chain. The unchecked branch
                    // drops audio with -an and also sets the mpeg4 codec and s16 sample format,
                    // which the checked branch leaves unset. Both force 15 fps output at 2500k
                    // video bitrate, and -ss comes before -i so the input is sought first.
                    val execute: Array<String?> = if (activity.checkBox!!.isChecked) {
                        arrayOf(
                            "-y",
                            "-ss",
                            valueOf,
                            "-i",
                            activity.outputFile!!.absolutePath,
                            "-filter:v",
                            "setpts=" + f + "*PTS",
                            "-filter:a",
                            str2,
                            "-r",
                            "15",
                            "-b:v",
                            "2500k",
                            "-strict",
                            "experimental",
                            activity.tag
                        )
                    } else {
                        arrayOf(
                            "-y",
                            "-ss",
                            valueOf,
                            "-i",
                            activity.outputFile!!.absolutePath,
                            "-filter:v",
                            "setpts=" + f + "*PTS",
                            "-an",
                            "-r",
                            "15",
                            "-ab",
                            "128k",
                            "-vcodec",
                            "mpeg4",
                            "-b:v",
                            "2500k",
                            "-sample_fmt",
                            "s16",
                            "-strict",
                            "experimental",
                            activity.tag
                        )
                    }
                    // The Uri is copied into a local before being handed to the callback along
                    // with the value 11.
                    val uri = activity.videoUri
                    try {
                        val progressDialog = ProgressDialog(activity)
                        progressDialog.setCancelable(false)
                        progressDialog.setMessage("Processing...")
                        progressDialog.show()
                        // executeWithArgumentsAsync returns at once, and the dialog stays up until
                        // the callback handles it.
                        FFmpegKit.executeWithArgumentsAsync(execute, TaskCallback(progressDialog, activity, uri, 11))
                        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    } catch (e: Exception) {
                        // A failure to show the dialog or start FFmpeg is only printed, with no
                        // message to the user.
                        e.printStackTrace()
                    }
                } catch (e2: Exception) {
                    // This outer handler runs when building the argument list throws, for example
                    // on a null checkBox or outputFile. If a file exists at the Uri's path, it is
                    // deleted and the screen closes; otherwise a toast is shown.
                    if (activity.videoUri!!.path != null) {
                        val file = File(activity.videoUri!!.path!!)
                        if (file.exists()) {
                            file.delete()
                            activity.finish()
                        } else {
                            Toast.makeText(activity, "please select Quality", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }
}
