package com.facebook.internal

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.ui.progress.VideoProgressRunnable
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.ProgressVideoActivity
import java.text.MessageFormat

/**
 * Kind 1: the rendering service's reports to the progress screen. A progress report shows its
 * percentage; the finished video is shown at 100 % and opened on the share screen; a failure is
 * told and the screen closes.
 */
class c_2(val activity: ProgressVideoActivity, val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "ACTION_DONE" -> {
                activity.outputUri = intent.getParcelableExtra<Uri>("EXTRA_URI")
                VideoProgressRunnable(activity, 1).run()
                VideoProgressRunnable(activity, 0).run()
            }
            "ACTION_ERROR" -> {
                activity.showMessage(R.string.some_error)
                activity.finish()
            }
            else -> {
                val percent = intent.getStringExtra("EXTRA_PERCENTAGE")?.toIntOrNull() ?: return
                activity.progressPercent = percent
                activity.tvProgress.text = MessageFormat.format("{0} %", percent)
                activity.freshDownloadView.progress = percent
            }
        }
    }
}
