package com.valrerex.videomaker.videofromphoto.videoeditor.data.model.mask

import android.graphics.Bitmap
import android.graphics.Camera
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF

/**
 * The slideshow's transitions. Each one runs over ANIMATED_FRAME frames; the renderer then holds
 * the last frame, so a photo takes 30 frames in all.
 */
object FinalMaskBitmap {
    const val ANIMATED_FRAME = 22

    /** Strips of the jalousie and roll-in-turn effects. */
    private const val STRIPS = 8

    private val src = Rect()
    private val dst = RectF()

    /** Clears the drawing state between two photo pairs. */
    @JvmStatic
    fun reintRect() {
        src.setEmpty()
        dst.setEmpty()
    }

    private fun progress(frame: Int) = frame.coerceIn(0, ANIMATED_FRAME - 1) / (ANIMATED_FRAME - 1f)

    /** Draws bitmap stretched over left, top, left + w, top + h. */
    private fun Canvas.drawScaled(bitmap: Bitmap, left: Float, top: Float, w: Int, h: Int, paint: Paint? = null) {
        src.set(0, 0, bitmap.width, bitmap.height)
        dst.set(left, top, left + w, top + h)
        drawBitmap(bitmap, src, dst, paint)
    }

    enum class EFFECT {
        Roll2D_TB, Roll2D_BT, Roll2D_LR, Roll2D_RL,
        Whole3D_TB, Whole3D_BT, Whole3D_LR, Whole3D_RL,
        SepartConbine_TB, SepartConbine_BT, SepartConbine_LR, SepartConbine_RL,
        RollInTurn_TB, RollInTurn_BT, RollInTurn_LR, RollInTurn_RL,
        Jalousie_BT, Jalousie_LR,
        DIAMOND_IN;

        private var first: Bitmap? = null
        private var second: Bitmap? = null

        /** The two photos the whole-frame effects move between. */
        fun initBitmaps(first: Bitmap, second: Bitmap) {
            this.first = first
            this.second = second
        }

        /** Frame number frame of the transition from first to second, width x height. */
        fun getMask(first: Bitmap, second: Bitmap, frame: Int, height: Int, width: Int): Bitmap {
            initBitmaps(first, second)
            val p = progress(frame)
            val out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(out)
            val vertical = name.endsWith("_TB") || name.endsWith("_BT")
            val forward = name.endsWith("_TB") || name.endsWith("_LR")
            val size = if (vertical) height else width
            // Moves a drawing offset along the effect's axis and direction.
            fun shift(offset: Float) = if (forward) offset else -offset
            fun at(bitmap: Bitmap, offset: Float) =
                if (vertical) canvas.drawScaled(bitmap, 0f, offset, width, height)
                else canvas.drawScaled(bitmap, offset, 0f, width, height)
            when (name.substringBefore('_')) {
                "Roll2D" -> {
                    at(first, shift(p * size))
                    at(second, shift(p * size - size))
                }
                "Whole3D" -> {
                    // A cube turning a quarter: the old face leaves, the new one arrives.
                    drawTurned(canvas, first, width, height, vertical, forward, 90f * p, leaving = true)
                    drawTurned(canvas, second, width, height, vertical, forward, 90f * (p - 1f), leaving = false)
                }
                "SepartConbine" -> {
                    // The new photo's two halves close in from both edges over the old one.
                    canvas.drawScaled(first, 0f, 0f, width, height)
                    val half = size / 2f
                    val gap = half * (1f - p)
                    canvas.save()
                    if (vertical) canvas.clipRect(0f, 0f, width.toFloat(), half) else canvas.clipRect(0f, 0f, half, height.toFloat())
                    at(second, -gap)
                    canvas.restore()
                    canvas.save()
                    if (vertical) canvas.clipRect(0f, half, width.toFloat(), height.toFloat()) else canvas.clipRect(half, 0f, width.toFloat(), height.toFloat())
                    at(second, gap)
                    canvas.restore()
                }
                "RollInTurn" -> {
                    // Strips across the axis slide in one after another.
                    canvas.drawScaled(first, 0f, 0f, width, height)
                    val across = if (vertical) width else height
                    val strip = across / STRIPS.toFloat()
                    for (i in 0 until STRIPS) {
                        val local = ((p * (STRIPS + 1) - i) / 2f).coerceIn(0f, 1f)
                        canvas.save()
                        if (vertical) canvas.clipRect(i * strip, 0f, (i + 1) * strip, height.toFloat())
                        else canvas.clipRect(0f, i * strip, width.toFloat(), (i + 1) * strip)
                        at(second, shift(local * size - size))
                        canvas.restore()
                    }
                }
                "Jalousie" -> {
                    // Blinds: every strip along the axis opens on the new photo from its edge.
                    canvas.drawScaled(first, 0f, 0f, width, height)
                    val strip = size / STRIPS.toFloat()
                    canvas.save()
                    for (i in 0 until STRIPS) {
                        val start = i * strip
                        if (vertical) canvas.clipRect(0f, start, width.toFloat(), start + strip * p)
                        else canvas.clipRect(start, 0f, start + strip * p, height.toFloat())
                        canvas.drawScaled(second, 0f, 0f, width, height)
                        canvas.restore()
                        canvas.save()
                    }
                    canvas.restore()
                }
                else -> {
                    canvas.drawScaled(first, 0f, 0f, width, height)
                    canvas.drawScaled(second, 0f, 0f, width, height, Paint().apply { alpha = (255 * p).toInt() })
                }
            }
            return out
        }

        /** The mask of frame number frame: opaque where the old photo gives way to the new one. */
        fun getMask(width: Int, height: Int, frame: Int, maxHeight: Int, maxWidth: Int): Bitmap {
            val mask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(mask)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK }
            // A diamond growing from the centre until it covers the frame.
            val cx = width / 2f
            val cy = height / 2f
            val r = (maxWidth + maxHeight) / 2f * progress(frame)
            val path = Path()
            path.moveTo(cx, cy - r)
            path.lineTo(cx + r, cy)
            path.lineTo(cx, cy + r)
            path.lineTo(cx - r, cy)
            path.close()
            canvas.drawPath(path, paint)
            return mask
        }

        private fun drawTurned(
            canvas: Canvas, bitmap: Bitmap, width: Int, height: Int,
            vertical: Boolean, forward: Boolean, degrees: Float, leaving: Boolean
        ) {
            val camera = Camera()
            val matrix = Matrix()
            camera.save()
            val angle = if (forward) -degrees else degrees
            if (vertical) camera.rotateX(angle) else camera.rotateY(-angle)
            camera.getMatrix(matrix)
            camera.restore()
            // The face turns about the edge it shares with the other face.
            val edgeAtEnd = forward == leaving
            val px = if (vertical) width / 2f else if (edgeAtEnd) width.toFloat() else 0f
            val py = if (!vertical) height / 2f else if (edgeAtEnd) height.toFloat() else 0f
            matrix.preTranslate(-px, -py)
            matrix.postTranslate(px, py)
            matrix.preScale(width / bitmap.width.toFloat(), height / bitmap.height.toFloat())
            canvas.drawBitmap(bitmap, matrix, null)
        }
    }
}
