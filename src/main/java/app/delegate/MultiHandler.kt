/*
 * Dispatches five unrelated callbacks through one class by casting the single `target` field to
 * the concrete type each callback needs. An instance must be built around the object matching the
 * callback that will fire; any other target makes the cast throw. The drip callback derives a
 * bitmap from the layout's original and posts follow-up work to the UI thread. The consent
 * callbacks reset a retry flag or forward errors to a dismiss listener. The colour callback builds
 * a selective-colour effect string and renders it natively, and the scroll callback turns a dial
 * value into preview margins.
 */
package app.delegate

import android.graphics.Bitmap
import android.view.View
import android.widget.FrameLayout

import com.belroto.photoeditor.R
import com.belroto.photoeditor.layout.DripLayout
import com.google.android.gms.internal.ads.RC

import consent.FormLoadFailureListener
import ump.ConfigTask
import ump.ConsentDismissListener
import ump.ConsentError
import drip.BitmapCallback
import filter.FilterListener
import ump.consent.ConsentInfo
import app.colorpicker.HslFragment
import app.colorpicker.RatioFragment
import com.belroto.photoeditor.utils.DegreeSeekBar
import app.input.TaskRunnable
import app.util.ExifRotator

import org.wysaid.nativePort.CGENativeLibrary

class MultiHandler : BitmapCallback, FilterListener, DegreeSeekBar.ScrollingListener, ConfigTask, FormLoadFailureListener {
    /**
     * Exposed as a plain field so Java callers can read and reassign the target directly.
     */
    @JvmField
    var target: Any? = null

    constructor(any: Any?) {
        target = any
    }

    /**
     * Leaves `target` null, so every callback fails on its cast until a target is assigned.
     */
    constructor()

    override fun applyBitmap(bitmap: Bitmap?) {
        val frame_main_layout = target as DripLayout
        frame_main_layout.originalBitmap.width
        frame_main_layout.originalBitmap.height
        val width = frame_main_layout.originalBitmap.width
        val height = frame_main_layout.originalBitmap.height
        val i = width * height
        val iArr = IntArray(i)
        frame_main_layout.originalBitmap.getPixels(iArr, 0, width, 0, 0, width, height)
        val iArr2 = IntArray(i)
        // The blank ARGB_8888 bitmap matches the original's size and is passed to the drip
        // computation with the original.
        val createBitmap =
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        createBitmap.setPixels(iArr2, 0, width, 0, 0, width, height)
        frame_main_layout.dripBitmap = com.facebook.applinks.b_2.m(
            frame_main_layout.originalBitmap,
            createBitmap,
            width,
            height
        )
        // Throws if `bitmap` is null; otherwise the incoming bitmap is resized to the computed
        // drip bitmap's dimensions and replaces it.
        frame_main_layout.dripBitmap = Bitmap.createScaledBitmap(
            bitmap!!,
            frame_main_layout.dripBitmap.width,
            frame_main_layout.dripBitmap.height,
            false
        )
        // Follow-up work is posted to the UI thread because the callback may arrive off it and
        // views may only be touched there.
        frame_main_layout.runOnUiThread(TaskRunnable(this, 6))
    }

    override fun onFailed(error: ConsentError?) {
        val session = target as ConsentInfo
        // Clears the flag while holding the same lock that other code uses for `retryLock`, so
        // readers never see a half-updated retry state.
        synchronized(session.retryLock) {
            session.retryInProgress = false
        }
    }

    override fun applyColorFilter() {
        val str: String
        val frame_main_layout = target as HslFragment

        // Each recognised colour radio produces "@selcolor <colour>(" followed by values from the
        // hue, saturation and lightness sliders; with no recognised selection the string stays
        // empty.
        when (frame_main_layout.radioGroup.checkedRadioButtonId) {
            R.id.radio_red -> {
                val builder = StringBuilder("@selcolor red(")
                RC.x(frame_main_layout.hueSlider, 100.0f, builder, ",")
                RC.x(frame_main_layout.saturationSlider, 100.0f, builder, ",")
                RC.x(frame_main_layout.lightnessSlider, 100.0f, builder, ",")
                str = RC.l(frame_main_layout.lightnessSlider, 100.0f, builder, ")")
            }
            R.id.radio_green -> {
                val builder = StringBuilder("@selcolor green(")
                RC.x(frame_main_layout.hueSlider, 100.0f, builder, ",")
                RC.x(frame_main_layout.saturationSlider, 100.0f, builder, ",")
                RC.x(frame_main_layout.lightnessSlider, 100.0f, builder, ",")
                str = RC.l(frame_main_layout.lightnessSlider, 100.0f, builder, ")")
            }
            R.id.radio_blue -> {
                val builder = StringBuilder("@selcolor blue(")
                RC.x(frame_main_layout.hueSlider, 100.0f, builder, ",")
                RC.x(frame_main_layout.saturationSlider, 100.0f, builder, ",")
                RC.x(frame_main_layout.lightnessSlider, 100.0f, builder, ",")
                str = RC.l(frame_main_layout.lightnessSlider, 100.0f, builder, ")")
            }
            R.id.radio_magenta -> {
                val builder = StringBuilder("@selcolor magenta(")
                RC.x(frame_main_layout.hueSlider, 100.0f, builder, ",")
                RC.x(frame_main_layout.saturationSlider, 100.0f, builder, ",")
                RC.x(frame_main_layout.lightnessSlider, 100.0f, builder, ",")
                str = RC.l(frame_main_layout.lightnessSlider, 100.0f, builder, ")")
            }
            R.id.radio_yellow -> {
                val builder = StringBuilder("@selcolor yellow(")
                RC.x(frame_main_layout.hueSlider, 100.0f, builder, ",")
                RC.x(frame_main_layout.saturationSlider, 100.0f, builder, ",")
                RC.x(frame_main_layout.lightnessSlider, 100.0f, builder, ",")
                str = RC.l(frame_main_layout.lightnessSlider, 100.0f, builder, ")")
            }
            R.id.radio_cyan -> {
                val builder = StringBuilder("@selcolor cyan(")
                RC.x(frame_main_layout.hueSlider, 100.0f, builder, ",")
                RC.x(frame_main_layout.saturationSlider, 100.0f, builder, ",")
                RC.x(frame_main_layout.lightnessSlider, 100.0f, builder, ",")
                str = RC.l(frame_main_layout.lightnessSlider, 100.0f, builder, ")")
            }
            R.id.radio_white -> {
                val builder = StringBuilder("@selcolor white(")
                RC.x(frame_main_layout.hueSlider, 100.0f, builder, ",")
                RC.x(frame_main_layout.saturationSlider, 100.0f, builder, ",")
                RC.x(frame_main_layout.lightnessSlider, 100.0f, builder, ",")
                str = RC.l(frame_main_layout.lightnessSlider, 100.0f, builder, ")")
            }
            else -> {
                str = ""
            }
        }

        // The unfiltered view content is captured once and reused, so later slider moves filter
        // that snapshot instead of compounding on the image already shown.
        if (frame_main_layout.sourceBitmap == null) {
            frame_main_layout.sourceBitmap = frame_main_layout.getBitmapFromView(frame_main_layout.imageView)
        }

        // Intensity is the hue slider's value divided by 200, so a progress of 100 gives 0.5.
        val editFilter = CGENativeLibrary.filterImage_MultipleEffects(
            frame_main_layout.sourceBitmap,
            str,
            frame_main_layout.hueSlider.progressFloat / 200.0f
        )
        frame_main_layout.imageView.setImageBitmap(editFilter)
    }

    /**
     * A form-load failure is treated like a dismissal, passing the same error on to the target.
     */
    override fun onConsentFormLoadFailure(error: ConsentError?) {
        (target as ConsentDismissListener).onDismissed(error)
    }

    override fun onScrollStart() {
    }

    override fun onScrollEnd() {
    }

    override fun onScroll(i: Int) {
        val ratioFragment = target as RatioFragment

        // The dial value goes through `ExifRotator.dpToPx` with the fragment's context, and the
        // result is used for all four margins.
        val dimensionPixelSize: Int = ExifRotator.dpToPx(ratioFragment.requireContext(), i)
        val layoutParams = ratioFragment.previewImage.getLayoutParams() as FrameLayout.LayoutParams
        layoutParams.setMargins(dimensionPixelSize, dimensionPixelSize, dimensionPixelSize, dimensionPixelSize)
        // Reassigning the edited params makes the view lay out again with the new margins.
        ratioFragment.previewImage.setLayoutParams(layoutParams)
    }
}
