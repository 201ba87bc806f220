package app.preview

import android.app.Activity
import android.net.Uri
import app.slideshow.export.sendProgressBroadcast
import callback.OverlayAdapter
import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback
import com.arthenica.ffmpegkit.ReturnCode
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.ItemType
import com.valrerex.videomaker.videofromphoto.videoeditor.service.VideoService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.DebugLog
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.Collections
import java.util.zip.ZipInputStream

/**
 * Kind 5: downloads one shop item ([url]) into the app's files, under a folder for its [type], as
 * [eventName], telling [downloadCallback] of its progress; a zip (fonts) is unpacked and the first
 * file in it is handed on. Kind 13: the end of the export's ffmpeg run; the finished video's Uri
 * goes to the progress screen (ACTION_DONE), a failed run is reported as ACTION_ERROR, and the
 * service stops either way.
 */
class VideoTaskDispatcher(val service: VideoService?, val kind: Int, val uri: Uri?) : FFmpegSessionCompleteCallback {
    constructor(kind: Int) : this(null, kind, null)

    var activity: Activity? = null
    var downloadCallback: OverlayAdapter? = null
    var type: ItemType? = null
    var url: String? = null
    var eventName: String? = null

    override fun apply(session: FFmpegSession) {
        val success = ReturnCode.isSuccess(session.returnCode)
        val service = service!!
        CoroutineScope(Dispatchers.IO).launch {
            if (success) {
                sendProgressBroadcast(uri, "ACTION_DONE", service, "100")
            } else {
                sendProgressBroadcast(null, "ACTION_ERROR", service, "0")
            }
            service.stopSelf()
        }
    }

    fun execute() {
        executor(url ?: "")
    }

    /** Starts the download unless one with the same [key] is already running. */
    fun executor(key: String) {
        if (!running.add(key)) return
        val activity = activity!!
        val callback = downloadCallback
        callback?.showLoading()
        CoroutineScope(Dispatchers.IO).launch {
            val path = try {
                download(File(activity.filesDir, type.toString().lowercase()))
            } catch (e: Exception) {
                DebugLog.log("download", url, e)
                null
            }
            running.remove(key)
            withContext(Dispatchers.Main) {
                callback?.hideLoading()
                if (path != null) callback?.onDownloadComplete(path)
            }
        }
    }

    private suspend fun download(folder: File): String {
        folder.mkdirs()
        val target = File(folder, eventName ?: url!!.substringAfterLast('/'))
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            val total = connection.contentLength
            connection.inputStream.use { input ->
                target.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    var done = 0L
                    var lastPercent = -1
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        done += read
                        val percent = if (total > 0) (done * 100 / total).toInt() else 0
                        if (percent != lastPercent) {
                            lastPercent = percent
                            withContext(Dispatchers.Main) { downloadCallback?.updateProgress(percent) }
                        }
                    }
                }
            }
        } finally {
            connection.disconnect()
        }
        if (!target.name.endsWith(".zip")) return target.absolutePath
        val unpacked = File(folder, target.nameWithoutExtension)
        unpacked.mkdirs()
        var first: File? = null
        ZipInputStream(target.inputStream()).use { zip ->
            while (true) {
                val entry = zip.nextEntry ?: break
                val file = File(unpacked, File(entry.name).name)
                if (entry.isDirectory) continue
                file.outputStream().use { zip.copyTo(it) }
                if (first == null) first = file
            }
        }
        target.delete()
        return (first ?: unpacked).absolutePath
    }

    companion object {
        private val running: MutableSet<String> = Collections.synchronizedSet(HashSet())
    }
}
