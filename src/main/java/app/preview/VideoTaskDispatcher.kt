package app.preview

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import app.slideshow.export.sendProgressBroadcast
import callback.OverlayAdapter
import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback
import com.arthenica.ffmpegkit.ReturnCode
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.ItemType
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Template
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.iap_activity.IAPActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.template.TemplateFragment
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseAdapter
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
 * [eventName], telling [downloadCallback] of its progress; a zip is unpacked into a folder of its
 * name, and that folder is handed on (a font's file is then read inside it by its name).
 * Kind 0: a click on a template of [fragment]'s list; a downloaded template opens its preview, a
 * purchaser downloads it, a reward template asks to watch an ad first and a premium one opens the
 * store. Kind 13: the end of the export's ffmpeg run; the finished video's Uri
 * goes to the progress screen (ACTION_DONE), a failed run is reported as ACTION_ERROR, and the
 * service stops either way.
 */
class VideoTaskDispatcher(val service: VideoService?, val kind: Int, val uri: Uri?) : FFmpegSessionCompleteCallback,
    BaseAdapter.OnItemAdapterClick<Any> {
    constructor(kind: Int) : this(null, kind, null)

    constructor(fragment: TemplateFragment, kind: Int, context: Context) : this(null, kind, null) {
        this.fragment = fragment
        this.activity = context
    }

    var fragment: TemplateFragment? = null
    var activity: Context? = null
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

    override fun onItemClick(data: Any, position: Int) {
        val template = data as Template
        val fragment = fragment!!
        val context = activity!!
        if (template.downloaded) {
            fragment.showTemplateDialog(template)
        } else if (AdsTestUtils.isInAppPurchase(context)) {
            fragment.downloadTemplate(template, position)
        } else if (template.reward) {
            val dialog = AlertDialog.Builder(context).setTitle(R.string.unlock_now).setMessage(R.string.unlock_description)
                .setPositiveButton(R.string.ok, null).setNegativeButton(R.string.text_no, null).create()
            dialog.setOnShowListener {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(ActionClickListener2(fragment, template, position, dialog, 0))
            }
            dialog.show()
        } else {
            context.startActivity(Intent(context, IAPActivity::class.java))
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
        val name = eventName ?: url!!.substringAfterLast('/')
        // A zip (the address says so) is fetched beside the folder it is unpacked into.
        val zip = url!!.endsWith(".zip")
        val target = File(folder, if (zip) "$name.part" else name)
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
        if (!zip) return target.absolutePath
        val unpacked = File(folder, name.removeSuffix(".zip"))
        unpacked.mkdirs()
        ZipInputStream(target.inputStream()).use { zip ->
            while (true) {
                val entry = zip.nextEntry ?: break
                if (entry.isDirectory) continue
                val file = File(unpacked, entry.name)
                if (!file.canonicalPath.startsWith(unpacked.canonicalPath + File.separator)) continue
                file.parentFile?.mkdirs()
                file.outputStream().use { zip.copyTo(it) }
            }
        }
        target.delete()
        return unpacked.absolutePath
    }

    companion object {
        private val running: MutableSet<String> = Collections.synchronizedSet(HashSet())
    }
}
