/*
 * A single SeekBar listener serves several screens and editor layouts; kind picks the behaviour
 * and the type that target is cast to. Kinds 0 and 1 scrub the slideshow on the two video creation
 * activities, and isUserSeeking brackets the drag so that only a drag moves the MediaPlayer. Kind
 * 2 applies seconds per image to a DurationView when the drag ends. Kind 3 resizes a brush and
 * sets up a new path and paints when the drag ends. Higher kinds scale the art views or fade the
 * neon and wing views. A target whose type does not match kind throws ClassCastException.
 */
package app.createvideo

import android.graphics.BlurMaskFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.widget.SeekBar
import app.colorpicker.BrushLayout
import com.belroto.photoeditor.layout.ArtLayout
import com.belroto.photoeditor.layout.NeonLayout
import com.belroto.photoeditor.layout.WingLayout
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.VideoCreateActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.VideoCreateByTemplateActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.subview.DurationView
import theme.CreateVideoState

class MultiSeekBarListener(val target: Any, val kind: Int) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        when (kind) {
            0 -> {
                val activity = target as VideoCreateActivity
                // The index is stored before the user check, so progress set from code also moves
                // imageIndex.
                activity.imageIndex = progress
                if (activity.isUserSeeking) {
                    val secondary = seekBar.secondaryProgress
                    // The thumb is clamped to secondaryProgress: with progress 50 and secondary
                    // 30, the bar snaps back to 30. Setting progress fires this listener again
                    // with 30, so imageIndex ends at 30.
                    seekBar.progress = if (progress > secondary) secondary else progress
                    activity.advanceSlideshow()
                    // A duration of 0 is skipped because the modulo below would then divide by
                    // zero.
                    if (activity.mediaPlayer != null && activity.mediaPlayer!!.duration != 0) {
                        try {
                            // Maps the index to milliseconds as index/30 × seconds × 1000 and
                            // wraps it by the track length. For example, index 45 with 2 seconds
                            // gives 3000 ms, and a 2500 ms track seeks to 500.
                            activity.mediaPlayer!!.seekTo(((activity.imageIndex / 30.0f * CreateVideoState.holder.get().seconds) * 1000.0f).toInt() % activity.mediaPlayer!!.duration)
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            1 -> {
                val activity = target as VideoCreateByTemplateActivity
                activity.currentIndex = progress
                if (activity.isUserSeeking) {
                    val secondary = seekBar.secondaryProgress
                    seekBar.progress = if (progress > secondary) secondary else progress
                    // The template screen updates its progress where the other screen advances the
                    // slideshow.
                    activity.updateSeekProgress()
                    if (activity.mediaPlayer != null && activity.mediaPlayer!!.duration != 0) {
                        try {
                            // Same position mapping as kind 0, using currentIndex instead of
                            // imageIndex.
                            activity.mediaPlayer!!.seekTo(((activity.currentIndex / 30.0f * CreateVideoState.holder.get().seconds) * 1000.0f).toInt() % activity.mediaPlayer!!.duration)
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            // Nothing happens while dragging; duration is applied only in onStopTrackingTouch.
            2 -> {
            }
            3 -> {
                (target as BrushLayout).coloredView.setBrushBitmapSize(progress + 25)
            }
            4 -> {
                // Progress 0 keeps scale 1, and each 50 steps adds 1, so progress 100 doubles both
                // views in both axes.
                val scaleX = (progress / 50.0f) + 1.0f
                val arts = (target as ArtLayout)
                arts.frontView.setScaleX(scaleX)
                arts.backView.setScaleX(scaleX)
                arts.frontView.setScaleY(scaleX)
                arts.backView.setScaleY(scaleX)
            }
            5 -> {
                val neon = (target as NeonLayout)
                val view = neon.neonView
                val glow = NeonLayout.neonGlowView
                // Nothing changes unless both the neon view and the layout's shared glow view
                // exist.
                if (view == null || glow == null) return
                // Progress 40 gives alpha 0.4 on both views.
                val alpha = 0.01f * progress
                view.setAlpha(alpha)
                glow.setAlpha(alpha)
            }
            else -> {
                // Any kind not matched above, including negative values, casts target to
                // WingLayout.
                val wings = (target as WingLayout)
                val view = wings.wingView
                if (view != null) {
                    view.setAlpha(0.01f * progress)
                }
            }
        }
    }

    /**
     * Only kinds 0 and 1 react to the start of a drag.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar) {
        when (kind) {
            0 -> (target as VideoCreateActivity).isUserSeeking = true
            1 -> (target as VideoCreateByTemplateActivity).isUserSeeking = true
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        when (kind) {
            0 -> (target as VideoCreateActivity).isUserSeeking = false
            1 -> (target as VideoCreateByTemplateActivity).isUserSeeking = false
            2 -> {
                val progress = seekBar.progress
                // Seek bar position to seconds per image
                val secondsPerImage2 = when (progress) {
                    0 -> 1
                    1 -> 2
                    2 -> 3
                    3 -> 4
                    4 -> 5
                    5 -> 6
                    6 -> 7
                    7 -> 8
                    8 -> 9
                    else -> 2
                }
                val durationView = (target as DurationView)
                // Progress 0 to 8 maps to 1 to 9 seconds, and any other value gives 2. For
                // example, progress 4 gives 5. applySeconds runs only when the value differs from
                // the current one.
                if (secondsPerImage2 != durationView.seconds) {
                    durationView.applySeconds(secondsPerImage2)
                }
            }
            3 -> {
                // Starts a new path and resets both paints to the current brush size
                val frame = (target as BrushLayout).coloredView
                frame.path = Path()
                frame.pathDrawn = false
                frame.erasePaint.setAntiAlias(true)
                frame.erasePaint.setDither(true)
                frame.erasePaint.setStyle(Paint.Style.FILL)
                frame.erasePaint.setStrokeJoin(Paint.Join.ROUND)
                frame.erasePaint.setStrokeCap(Paint.Cap.ROUND)
                frame.erasePaint.setStrokeWidth(frame.brushStrokeWidth)
                // Only the erase paint gets a 15 px normal blur, which softens the erased edge.
                frame.erasePaint.setMaskFilter(BlurMaskFilter(15.0f, BlurMaskFilter.Blur.NORMAL))
                frame.erasePaint.setStrokeWidth(frame.brushStrokeWidth)
                // DST_OUT removes the existing pixels under the erase stroke.
                frame.erasePaint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.DST_OUT))
                // The style set last is STROKE, which overrides the earlier FILL.
                frame.erasePaint.setStyle(Paint.Style.STROKE)
                frame.drawPaint.setAntiAlias(true)
                frame.drawPaint.setDither(true)
                frame.drawPaint.setStyle(Paint.Style.FILL)
                frame.drawPaint.setStrokeJoin(Paint.Join.ROUND)
                frame.drawPaint.setStrokeCap(Paint.Cap.ROUND)
                frame.drawPaint.setStrokeWidth(frame.brushStrokeWidth)
                // SRC_OVER draws the brush stroke over the existing content.
                frame.drawPaint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC_OVER))
                frame.drawPaint.setStyle(Paint.Style.STROKE)
                frame.drawPaint.setStrokeWidth(frame.brushStrokeWidth)
                // invalidate schedules a redraw that uses the new path and paints.
                frame.invalidate()
            }
        }
    }

    private fun onProgressEmpty(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
    private fun onStartEmpty(seekBar: SeekBar) {}
    private fun onStopEmpty(seekBar: SeekBar) {}

    private fun onBrushStartEmpty(seekBar: SeekBar) {}
    private fun onArtStartEmpty(seekBar: SeekBar) {}
    private fun onNeonStartEmpty(seekBar: SeekBar) {}
    private fun onWingStartEmpty(seekBar: SeekBar) {}
    private fun onArtStopEmpty(seekBar: SeekBar) {}
    private fun onWingStopEmpty(seekBar: SeekBar) {}
}
