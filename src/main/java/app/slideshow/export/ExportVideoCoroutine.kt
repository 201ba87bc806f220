/*
 * Exports the current slideshow to an MP4 with FFmpeg. After the creation job finishes, it may
 * trim the chosen music into a temp file, then writes an FFmpeg concat list of the slide images
 * that still exist. It reserves an output entry in MediaStore and builds one FFmpeg argument list
 * whose inputs and overlay filters depend on whether music, a frame and a watermark are on.
 * Settings come from CreateVideoState.holder, and the encode starts asynchronously, so the
 * function returns before the video is written.
 */
package app.slideshow.export

import com.arthenica.ffmpegkit.FFmpegKit
import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.callbacks.DebugLogCallback
import com.arthenica.ffmpegkit.FFmpegSession
import app.files.SlideshowFileUtils
import app.util.IntentFactory
import app.preview.VideoTaskDispatcher
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.valrerex.videomaker.videofromphoto.videoeditor.MyApplication
import com.valrerex.videomaker.videofromphoto.videoeditor.service.VideoService
import logging.DebugLog
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import theme.CreateVideoState
import views.ViewInflater

suspend fun exportVideo(service: VideoService) {
    // Wait until the slide creation job has finished before exporting.
    service.creationJob?.join()
    // The output height is the resolution setting; the width follows the ratio and is even,
    // because yuv420p encoding below needs an even width.
    val outputResolution = IntentFactory.getVideoHeight()
    val holder = CreateVideoState.holder
    val destW = IntentFactory.getVideoWidth()
    val secondsPerSlide = holder.get().seconds
    // Total length in seconds, e.g. 8 slides at 3 seconds each gives 24.
    var duration = holder.get().items.count() * secondsPerSlide
    val audioData = holder.get().music
    val hasMusic = holder.get().isSoundOn
    var audioFilePath: String = ""
    try {
        if (hasMusic && audioData != null) {
            val audioTxt = File(SlideshowFileUtils.tempDir, "audio.txt")
            audioTxt.delete()
            val audioFile = File(SlideshowFileUtils.tempDir, "audio" + audioData.type)
            if (audioFile.exists()) {
                audioFile.delete()
            }
            // Each single quote in the path is closed, escaped and reopened so the concat line
            // stays valid, e.g. a'b.mp3 becomes file 'a'\''b.mp3'.
            val line = String.format("file '%s'", audioData.pathFileOrigin.toString().replace("'", "'\\''"))
            VideoService.appendAudioLine(line)
            DebugLog.log("VideoService", "Audio---", File(audioTxt.absolutePath).exists())
            val audioPath = audioFile.absolutePath
            audioFilePath = audioPath
            // Stream-copies the music between the start and end times into audioPath without
            // re-encoding; this call is synchronous, so the file is done before the video command
            // is built.
            val commands = arrayOf(
                "-f",
                "concat", "-safe", "0", "-i", audioTxt.absolutePath, "-ss", VideoService.formatTime(service.startTimeMusic), "-to",
                VideoService.formatTime(service.endTimeMusic), "-c", "copy", "-preset", "ultrafast", "-ac", "2", audioPath
            )
            FFmpegKit.executeWithArguments(commands)
        }
    } catch (ex: Exception) {
        ex.printStackTrace();
        // On any exception the path is cleared, which makes config.hasMusic false below.
        audioFilePath = ""
    }
    // A zero length would make the integer division below throw, so it falls back to 10 seconds.
    if (duration <= 0) duration = 10
    // Integer frame rate chosen so all extras frames span the duration, e.g. 30 frames over 10 s
    // gives 3 fps, each image shown for a third of a second.
    val fps = holder.get().extras.count() / duration
    val listFile = File(SlideshowFileUtils.tempDir, "video.txt")
    listFile.delete()
    // Only images that still exist are listed, in a new video.txt, the same file later passed as
    // the concat input.
    for (imagePath in holder.get().extras) {
        DebugLog.log("DevLog", imagePath, ">>>>")
        if (File(imagePath).exists()) {
            // Lines are quoted like the audio line and appended one by one, so the list keeps the
            // order of extras.
            val line = String.format("file '%s'", imagePath.replace("'", "'\\''"))
            val tempDir = SlideshowFileUtils.tempDir
            if (!tempDir.exists()) {
                tempDir.mkdirs()
            }
            val sourceFile = File(tempDir, "video.txt")
            if (!sourceFile.exists()) {
                try {
                    sourceFile.createNewFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            try {
                val writer = BufferedWriter(FileWriter(sourceFile, true))
                writer.append(line)
                writer.newLine()
                writer.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
    val displayName = SlideshowFileUtils.generateVideoFileName()
    val destUri: Uri?
    val outputPath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val contentValues = ContentValues()
        val keyForder = Environment.DIRECTORY_DCIM + "/VideoMakerSlideshow"
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, keyForder)
        val resolver = MyApplication.getInstance().contentResolver
        val external = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        destUri = resolver.insert(external, contentValues)
        FFmpegKitConfig.getSafParameterForWrite(service.applicationContext, destUri)
    } else {
        val desFile = File(SlideshowFileUtils.outputDir, displayName)
        val outputPath = desFile.absolutePath
        val contentValues = ContentValues()
        contentValues.put(MediaStore.Video.Media.DATA, outputPath)
        val resolver = service.contentResolver
        val external = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        destUri = resolver.insert(external, contentValues)
        outputPath
    }
    val config = ExportConfig()
    config.context = service.baseContext
    config.videoListPath = listFile.absolutePath
    // A non-null frame selects the branches below that add the frame image as an extra input.
    config.hasWatermark = holder.get().frame != null
    config.watermarkFrame = holder.get().frame
    config.hasMusic = holder.get().isSoundOn && audioFilePath.isNotEmpty()
    config.audioPath = audioFilePath
    config.isWatermark = service.isWatermark
    config.duration = duration
    config.width = destW
    config.resolution = outputResolution
    config.frameRate = fps
    config.outputPath = outputPath
    MyApplication.getInstance()
    // Watermark image stored in the app's files directory.
    val watermarkPath = config.context.filesDir.absolutePath + "/ic_watermark.png"
    val cmd = ArrayList<String>()
    // Input 0 is the image list; -r and -t before -i set the rate at which list entries are read
    // and cap that input at duration seconds.
    cmd += arrayOf("-r", config.frameRate.toString(), "-f", "concat", "-safe", "0", "-i", config.videoListPath, "-t", config.duration.toString())
    // Inputs here are the list (0), the frame image (1), the looped audio (2) and optionally the
    // watermark (3); the frame is laid over the slides at the top-left, then the watermark 5
    // pixels in from the bottom-right, e.g. x = 1280 - 100 - 5 = 1175.
    if (config.hasMusic && config.hasWatermark) {
        // prepare() runs only in the two branches that add frameImageFile as an input.
        config.prepare()
        // -stream_loop -1 repeats the audio without end; the -t below cuts the output at duration.
        cmd += arrayOf(
            "-i", SlideshowFileUtils.frameImageFile.absolutePath, "-stream_loop", "-1", "-i", config.audioPath
        )
        if (config.isWatermark) {
            ViewInflater.addAll(
                cmd, "-i", watermarkPath, "-filter_complex", "overlay=0:0 [tmp];[tmp]overlay=main_w-overlay_w-5:main_h-overlay_h-5"
            )
        } else {
            cmd += arrayOf("-filter_complex", "overlay=0:0")
        }
        cmd += arrayOf(
            "-r", config.frameRate.toString(), "-t", config.duration.toString()
        )
    } else if (!config.hasWatermark) {
        if (config.hasMusic) {
            cmd += arrayOf("-stream_loop", "-1", "-i", config.audioPath)
            if (config.isWatermark) {
                ViewInflater.addAll(
                    cmd, "-i", watermarkPath, "-filter_complex", "overlay=main_w-overlay_w-5:main_h-overlay_h-5"
                )
            }
        } else {
            if (config.isWatermark) {
                ViewInflater.addAll(
                    cmd, "-i", watermarkPath, "-filter_complex", "overlay=main_w-overlay_w-5:main_h-overlay_h-5"
                )
            }
        }
    } else {
        config.prepare()
        cmd += arrayOf("-i", SlideshowFileUtils.frameImageFile.absolutePath)
        if (config.isWatermark) {
            ViewInflater.addAll(
                cmd, "-i", watermarkPath, "-filter_complex", "overlay=0:0 [tmp];[tmp]overlay=main_w-overlay_w-5:main_h-overlay_h-5"
            )
        } else {
            cmd += arrayOf("-filter_complex", "overlay=0:0 ")
        }
    }
    // Every branch ends with the same H.264 encoder, preset, pixel format, stereo audio and the
    // output path or SAF parameter.
    ViewInflater.addAll(cmd, "-strict", "experimental", "-c:v", "libx264")
    ViewInflater.addAll(cmd, "-preset", "ultrafast", "-pix_fmt", "yuv420p")
    cmd += arrayOf("-ac", "2", config.outputPath)
    val commandList = cmd.toTypedArray()
    System.gc()
    val executionContext = VideoTaskDispatcher(service, 13, destUri)
    val logCallback = DebugLogCallback(2)
    val statisticsCallback = ExportStatusListener(service)
    // VideoTaskDispatcher is the session's completion callback and gets destUri;
    // ExportStatusListener receives the encoding statistics.
    val ffmpegCommand = FFmpegSession(commandList, executionContext, logCallback, statisticsCallback)
    FFmpegKitConfig.asyncFFmpegExecute(ffmpegCommand)
}
