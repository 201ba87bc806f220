package app.ssl

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

/**
 * Values one editing screen hands to the next; the crop screen records its video's duration, and
 * the photo editor keeps the image it hands an effect screen in the cache (editor/handoff.png).
 */
object EditorTransitions {
    private fun handoffFile(context: Context) = File(File(context.cacheDir, "editor"), "handoff.png")

    @JvmStatic
    fun prepare(context: Context) {
        handoffFile(context).parentFile?.mkdirs()
    }

    @JvmStatic
    fun reset(context: Context) {
        handoffFile(context).delete()
    }

    @JvmStatic
    fun putBitmap(context: Context, bitmap: Bitmap) {
        FileOutputStream(handoffFile(context)).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The duration last recorded, in ms. */
    var videoDuration = 0
        private set

    @JvmStatic
    fun setDuration(durationMs: Int) {
        videoDuration = durationMs
    }
}
