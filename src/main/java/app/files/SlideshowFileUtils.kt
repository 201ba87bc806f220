/*
 * Groups file helpers for the slideshow maker: project and temp folders in app storage, a public
 * DCIM output folder, deletion of files and media entries, asset loading, duration text and output
 * naming. First access to the object runs the field initializers and init block, which create
 * folders on disk. The project directory comes from the app context reached through
 * MyApplication.executor, so that context must be ready before any member is touched.
 * getUniqueFilePath uses PrefixSuffixFilter to list candidate names in the output folder and then
 * picks the first unused numbered name.
 */
package app.files

import android.app.RecoverableSecurityException
import android.content.ContentResolver
import android.content.Context
import android.content.IntentSender
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Environment
import com.valrerex.videomaker.videofromphoto.videoeditor.MyApplication
import androidx.appcompat.app.AppCompatActivity
import logging.DebugLog
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.FilenameFilter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.text.MessageFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.resume

object SlideshowFileUtils {

    /**
     * Each of these three fields calls getProjectDirectory, which creates the project folder if it
     * is missing.
     */
    val tempDir = File(getProjectDirectory(), ".temp")
    val tempAudioDir = File(getProjectDirectory(), ".temp_audio")
    val frameImageFile = File(getProjectDirectory(), ".frame.png")
    val outputDir: File = File(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
        "VideoMakerSlideshow"
    )
    val effectNames = arrayOf("Cat face", "Emoji")
    val effectIds = intArrayOf(13, 14)
    val themeNames = arrayOf("Default")
    val themeIds = intArrayOf(
        15
    )
    /**
     * Creates .temp and its .temp_vid child as directories; for the output folder it only logs
     * whether mkdirs succeeded.
     */
    init {
        val tempVideo = File(tempDir, ".temp_vid")
        if (!tempDir.exists()) {
            tempDir.mkdirs()
        }
        if (!tempVideo.exists()) {
            tempVideo.mkdirs()
        }
        if (!outputDir.exists()) {
            DebugLog.log(outputDir.mkdirs())
        }
    }

    /**
     * Every call writes to the same filesDir/video_tmp.mp4, overwriting the previous copy. Any
     * failure, including a null uri hitting the !! check, is caught and yields null.
     */
    fun copyUriToTempFile(context: Context, uri: Uri?): File? {
        val path: String =
            context.getFilesDir().toString() + File.separator + "video_tmp.mp4"
        try {
            val resolver: ContentResolver = context.getContentResolver()
            val file = File(path)
            file.setWritable(true, false)
            val stream: InputStream? = resolver.openInputStream(uri!!)
            stream.use {
                val streamOut: OutputStream = FileOutputStream(file)
                streamOut.use {
                    var read: Int
                    val bytes = ByteArray(1024)
                    // Copies in 1024-byte chunks and stops when read returns -1 at end of stream,
                    // or 0.
                    while ((stream!!.read(bytes).also { read = it }) > 0) {
                        streamOut.write(bytes, 0, read)
                    }
                }
            }
            DebugLog.log(file.getPath())
            DebugLog.log(file.getAbsoluteFile())
            return file
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return null
        }
    }

    // Resumes with the result of deleting the temp directory, or true when there is none
    suspend fun hasTempDirectory(): Boolean {
        // The block runs and resumes immediately on the calling thread, so the deletion finishes
        // before this returns.
        return suspendCancellableCoroutine { continuation ->
            val deleted = if (tempDir.exists()) tempDir.deleteRecursively() else true
            continuation.resume(deleted)
        }
    }

    /**
     * Deletes depth-first so a directory is already empty when its own delete runs. Null or
     * missing input does nothing. If listFiles returns null, no children are removed and the
     * directory delete then fails when the directory is not empty.
     */
    fun deleteRecursively(folder: File?) {
        if (folder == null) return
        if (!folder.exists()) return
        if (folder.isDirectory) {
            folder.listFiles()?.let {
                if (it.isNotEmpty()) {
                    it.forEach { child -> deleteRecursively(child) }
                }
            }
            folder.delete()  // don't forget to delete empty directories
            return
        }
        // delete files
        folder.delete()
    }

    /**
     * Treats uri.path as a file path and removes the content entry only when that file exists. The
     * outer catch absorbs every exception, including the rethrown SecurityException and a null
     * path, so this method always returns normally.
     */
    fun deleteMediaUri(context: Context, uri: Uri) {
        try {
            val file = File(uri.path!!)
            if (file.exists()) {
                file.delete()
                try {
                    context.contentResolver.delete(uri, null, null)
                } catch (e: Exception) {
                    DebugLog.log(e)
                    if (e is SecurityException) {
                        // from Android Q the user can be asked to allow the delete
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            try {
                                // The consent prompt is only launched when context is an activity;
                                // otherwise nothing happens.
                                if (context is AppCompatActivity) {
                                    val intentSender: IntentSender =
                                        (e as RecoverableSecurityException)
                                            .userAction.getActionIntent().getIntentSender()
                                    // The user's answer comes back to the activity's
                                    // onActivityResult under request code 2607.
                                    context.startIntentSenderForResult(
                                        intentSender,
                                        2607,
                                        null,
                                        0,
                                        0,
                                        0,
                                        null
                                    )
                                }
                            } catch (e2: Exception) {
                                // A failed cast or launch rethrows the original SecurityException,
                                // which the outer catch then absorbs.
                                throw e
                            }
                        } else throw e
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Creates the folder on each call if needed and returns it whether or not mkdirs succeeded.
     */
    fun getProjectDirectory(): File {
        val directory = File(MyApplication.executor.getAppContext().filesDir, "VideoMakerSlideshow")
        if (!directory.exists()) {
            directory.mkdirs()
        }
        return directory
    }

    /**
     * Sums file lengths recursively; directories add nothing themselves. Example: a 10-byte file
     * plus a subfolder holding a 5-byte file gives 15.
     */
    fun getDirectorySize(directory: File): Long {
        var size: Long = 0
        for (file in directory.listFiles()) {
            size += if (file!!.isFile()) file.length() else getDirectorySize(file)
        }
        return size
    }

    /**
     * Returns null when the asset cannot be opened or BitmapFactory cannot decode it.
     */
    fun loadAssetBitmap(context: Context, assetPath: String?): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val stream: InputStream = context.getAssets().open(assetPath!!)
            bitmap = stream.use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
        }
        return bitmap
    }

    /**
     * Example: 3,725,000 ms gives 1 hour, 2 minutes, 5 seconds, so "01:02:05". 65,000 ms gives
     * "01:05", and anything under 1000 ms gives "00:00".
     */
    fun formatDuration(totalMilliseconds: Long): String {
        if (totalMilliseconds < 1000) {
            return String.format("%02d:%02d", 0, 0);
        }
        val hours = totalMilliseconds / (1000 * 60 * 60)
        val minutes = (totalMilliseconds % (1000 * 60 * 60)) / (1000 * 60)
        val seconds = ((totalMilliseconds % (1000 * 60 * 60)) % (1000 * 60)) / 1000
        return if (hours == 0L) {
            String.format("%02d:%02d", minutes, seconds);
        } else {
            String.format("%02d:%02d:%02d", hours, minutes, seconds);
        }
    }

    /**
     * Builds tempDir/nameFile/IMG_007 for index 7 and creates both levels.
     */
    fun getImageDirectory(index: Int, nameFile: String): File {
        val file = File(tempDir, nameFile)
        if (!file.exists()) {
            file.mkdirs()
        }
        val nameDir = "IMG_" + String.format(Locale.getDefault(), "%03d", index)
        val fileImage = File(file, nameDir)
        if (!fileImage.exists()) {
            fileImage.mkdirs()
        }
        return fileImage
    }

    /**
     * Joins lines without newlines between them. Throws IOException when the asset is missing.
     */
    @Throws(IOException::class)
    fun readDefaultFontJson(context: Context): String {
        val assetManager = context.getAssets()
        val inputStream = assetManager.open("default_font.json")
        val inputStreamReader = InputStreamReader(inputStream)
        val bufferedReader = BufferedReader(inputStreamReader)

        val stringBuilder = StringBuilder()
        var line: String?
        while (bufferedReader.readLine().also { line = it } != null) {
            stringBuilder.append(line)
        }

        bufferedReader.close()
        return stringBuilder.toString()
    }

    /**
     * Example: name "clip.mp4" with clip_0.mp4 and clip_1.mp4 already present returns
     * outputDir/clip_2.mp4. If the output folder cannot be listed, clip_0 is returned without
     * checking.
     */
    fun getUniqueFilePath(name: String): String {
        val filter: FilenameFilter = PrefixSuffixFilter(name)
        val files = outputDir.list(filter)
        val defaultFileName =
            name.substring(0, name.lastIndexOf(".")) + "_0" + name.substring(name.lastIndexOf("."))
        var existFilePath = File(outputDir, defaultFileName).path

        if (files != null) {
            val existedFileName = listOf<String>(*files)
            var i = 0
            do {
                // i is preformatted with %d so MessageFormat does not apply its own number
                // grouping to large counters.
                val newFileName = MessageFormat.format(
                    "{0}_{1}{2}",
                    name.substring(0, name.lastIndexOf(".")),
                    String.format("%d", i),
                    name.substring(name.lastIndexOf("."))
                )
                // The loop ends at the first index whose name is absent from the listing.
                if (!existedFileName.contains("$newFileName")) {
                    existFilePath = File(outputDir, newFileName).path
                    break
                }
                i++
            } while (true)
        }

        return existFilePath
    }

    /**
     * Locale.ENGLISH keeps the digits ASCII. Two calls in the same second produce the same name.
     */
    fun generateVideoFileName(): String {
        val timeStamp: String =
            SimpleDateFormat("yyMMdd_HHmmss", Locale.ENGLISH).format(Date())
        return "Video_$timeStamp.mp4"
    }

    fun loadTypeface(context: Context, path: String?): Typeface? {
        return try {
            if (path == null || path.isEmpty()) Typeface.DEFAULT
            else if (path.startsWith("assets://", false)) Typeface.createFromAsset(
                context.assets,
                path.substring(9)
            )
            else {
                val file = File(path)
                if (file.isFile()) Typeface.createFromFile(file) else Typeface.DEFAULT
            }
        } catch (e: java.lang.Exception) {
            Typeface.DEFAULT
        }
    }
}
