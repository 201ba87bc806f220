/*
 * Runs slideshow work in a started service that is driven by intent actions. One action restarts
 * frame rendering. Another stores the export options and launches video export on the IO
 * dispatcher, rendering first if the temp directory is empty. Rendering is tracked through
 * creationJob, so a new request or onDestroy cancels the earlier run. Companion helpers append
 * lines to a temp audio file and format seconds as a time string.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.service

import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.slideshow.export.exportVideo
import app.slideshow.export.FrameRenderer
import app.slideshow.export.ImageSession
import app.files.SlideshowFileUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import theme.CreateVideoState
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.util.Locale

class VideoService : Service() {
    /**
     * The music range and watermark flag are filled from the ACTION_CREATE_VIDEO extras and live
     * on the service instance that is handed to exportVideo.
     */
    var startTimeMusic = 0
    var endTimeMusic = 0
    var isWatermark = false

    var creationJob: Job? = null
    var imageSession: ImageSession? = null

    fun startImageCreation() {
        // Cancelling before replacing the job keeps only one render coroutine tracked at a time.
        creationJob?.cancel()
        creationJob = null
        if (imageSession != null) {
            imageSession = null
        }
        imageSession = ImageSession()
        creationJob = CoroutineScope(Dispatchers.IO).launch {
            FrameRenderer(this@VideoService).render()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            "ACTION_CREATE_IMAGE" -> {
                startImageCreation()
            }

            "ACTION_CREATE_VIDEO" -> {
                isWatermark = intent!!.getBooleanExtra("IS_WATERMARK", true)
                startTimeMusic = intent.getIntExtra("START_TIME_MUSIC", 0)
                endTimeMusic = intent.getIntExtra("END_TIME_MUSIC", 0)
                val files = SlideshowFileUtils.tempDir.listFiles()
                // When the temp directory has no files, extras are cleared and rendering restarts
                // before export is launched; export runs in either case.
                if (files.isNullOrEmpty() || !files[0].exists()) {
                    (CreateVideoState.holder.get() as CreateVideoState).extras.clear()
                    startImageCreation()
                }
                CoroutineScope(Dispatchers.IO).launch {
                    exportVideo(this@VideoService)
                }
            }

            "ACTION_CANCEL_NOTIFICATION" -> {
                val notificationManager =
                    applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancelAll()
            }

            "STOP_SERVICE" -> {
                stopSelf(startId)
            }
        }
        // START_STICKY lets the system recreate the service after it is killed, possibly with a
        // null intent that matches no branch above.
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        creationJob?.cancel()
        super.onDestroy()
    }

    companion object {
        const val INITIAL_ZERO = 0
        /**
         * Creates the temp directory and audio.txt when missing, then opens the file in append
         * mode on each call so earlier lines are kept; IO failures are printed, not thrown.
         */
        fun appendAudioLine(line: String) {
            var writer: BufferedWriter
            val file: File
            val dir = SlideshowFileUtils.tempDir
            if (!dir.exists()) {
                dir.mkdirs()
            }
            file = File(dir, "audio.txt")
            if (!file.exists()) {
                try {
                    file.createNewFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            try {
                // true to set append to file flag
                writer = BufferedWriter(FileWriter(file, true))
                writer.append(line)
                writer.newLine()
                writer.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        /**
         * Splits seconds into minutes and seconds under a fixed zero hour field; for example, 125
         * becomes 2 and 5, giving "00:02:05".
         */
        fun formatTime(secs: Int): String {
            val minute = secs / 60
            val second = secs % 60
            return String.format(
                Locale.getDefault(), "00:%02d:%02d",
                minute,
                second
            )
        }
    }
}
