/*
 * When the chosen music is a raw resource, copies the track into a temp file in the slideshow
 * audio directory and points the Music at that file's path. It then starts playback with no new
 * track through MusicTrimCallback in mode 1. A failed copy is only logged, so playback still
 * starts.
 */
package app.createvideo

import app.files.SlideshowFileUtils
import logging.DebugLog
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.VideoCreateByTemplateActivity
import theme.CreateVideoState
import java.io.File
import java.io.FileOutputStream

suspend fun copyMusicSuspend(activity: VideoCreateByTemplateActivity) {
    val music = CreateVideoState.holder.get().music
    if (music != null && music.isMusicRaw) {
        try {
            val audioDir = SlideshowFileUtils.tempAudioDir
            audioDir.mkdirs()
            SlideshowFileUtils.outputDir.mkdir()
            val outFile = File(audioDir, "temp" + music.getType())
            // A leftover temp file with the same extension is deleted first, so the copy starts
            // from an empty file.
            if (outFile.exists()) {
                SlideshowFileUtils.deleteRecursively(outFile)
            }
            activity.resources.openRawResource(music.resID).use { inputStream ->
                FileOutputStream(outFile).use { outputStream ->
                    val buf = ByteArray(1024)
                    // Copies in 1024-byte chunks. Reading stops at end of stream, where read
                    // returns -1, and also on a zero-length read.
                    while (true) {
                        val len = inputStream.read(buf)
                        if (len <= 0) break
                        outputStream.write(buf, 0, len)
                    }
                }
            }
            music.setPathFileOrigin(outFile.absolutePath)
        } catch (e: Exception) {
            DebugLog.log("resultLauncherSelectMusic", e)
        }
    }
    // This step also runs when music is null or not a raw resource.
    val listener = MusicTrimCallback(activity, music, 1)
    activity.playMusic(null, listener)
}
