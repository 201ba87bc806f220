package app.bitmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect

/** Bitmap helpers of the slideshow: decoding a photo and fitting it into the video's frame size. */
object ColumnIndexes {
    /** The photo at [path], or null when it cannot be decoded. */
    @JvmStatic
    fun decodeBitmap(path: String?): Bitmap? = if (path == null) null else BitmapFactory.decodeFile(path)

    /** The frame's background: the photo scaled to cover [width] x [height], centred and dimmed. */
    @JvmStatic
    fun createBackground(source: Bitmap, width: Int, height: Int): Bitmap {
        val background = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(background)
        val scale = maxOf(width.toFloat() / source.width, height.toFloat() / source.height)
        drawScaled(canvas, source, scale, width, height)
        canvas.drawColor(Color.argb(128, 0, 0, 0))
        return background
    }

    /** The whole photo scaled to fit inside [width] x [height], centred over [background]. */
    @JvmStatic
    fun composeFrame(source: Bitmap, background: Bitmap, width: Int, height: Int): Bitmap {
        val frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(frame)
        canvas.drawBitmap(background, 0f, 0f, null)
        val scale = minOf(width.toFloat() / source.width, height.toFloat() / source.height)
        drawScaled(canvas, source, scale, width, height)
        return frame
    }

    /** The bitmap stretched to exactly [width] x [height]. */
    @JvmStatic
    fun resizeBitmap(source: Bitmap, width: Int, height: Int): Bitmap =
        Bitmap.createScaledBitmap(source, width, height, true)

    private fun drawScaled(canvas: Canvas, source: Bitmap, scale: Float, width: Int, height: Int) {
        val scaledWidth = (source.width * scale).toInt()
        val scaledHeight = (source.height * scale).toInt()
        val left = (width - scaledWidth) / 2
        val top = (height - scaledHeight) / 2
        canvas.drawBitmap(source, null, Rect(left, top, left + scaledWidth, top + scaledHeight), Paint(Paint.FILTER_BITMAP_FLAG))
    }
}
