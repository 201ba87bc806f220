/*
 * Handles clicks on the template video screen, with kind choosing the action: kind 0 acts like the
 * back button, and any other kind stops the video service, resets the shared creation state and
 * closes the screen.
 */
package app.createvideo

import android.content.Intent
import android.view.View
import com.valrerex.videomaker.videofromphoto.videoeditor.service.VideoService
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.VideoCreateByTemplateActivity
import theme.CreateVideoState

class ActivityClickListener(
    val activity: VideoCreateByTemplateActivity,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> activity.onBackPressed()
            else -> {
                val intent = Intent(activity, VideoService::class.java)
                intent.action = "STOP_SERVICE"
                activity.startService(intent)
                // The shared holder drops its extras and music and is marked stopped before finish
                // runs.
                val h = CreateVideoState.holder
                h.get().extras.clear()
                h.get().music = null
                h.get().stopped = true
                activity.finish()
            }
        }
    }
}
