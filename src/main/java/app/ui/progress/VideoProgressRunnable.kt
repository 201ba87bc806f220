/*
 * Posted as a Runnable, it acts on ProgressVideoActivity according to number: 0 hands the finished
 * video to the share screen, and any other value sets the progress text and view to 100.
 */
package app.ui.progress

import android.content.Intent
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.ProgressVideoActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.VideoShareActivity
import java.text.MessageFormat

class VideoProgressRunnable(
    @JvmField val activity: ProgressVideoActivity,
    @JvmField val number: Int
) : Runnable {

    override fun run() {
        when (number) {
            0 -> {
                // Opens the share screen with the finished video and closes the progress screen
                val intent = Intent(activity, VideoShareActivity::class.java)
                intent.putExtra("DATA_RESULT", activity.outputUri)
                intent.putExtra("OPEN_FROM_SCREEN", "CREATE_NEW_VIDEO")
                activity.startActivity(intent)
                // Finishing takes the progress screen off the back stack, so Back from the share
                // screen does not return to it.
                activity.finish()
            }
            else -> {
                // MessageFormat renders this as "100 %", with a space before the sign.
                activity.tvProgress.text = MessageFormat.format("{0} %", 100)
                activity.freshDownloadView.progress = 100
            }
        }
    }
}
