/*
 * Runs one deferred UI or consent-form job per call, chosen by the integer kind and performed on
 * the held target, which each branch casts to the type it expects. A kind paired with the wrong
 * target type fails with ClassCastException. Kinds 2, 6, 8 and 12 check a layout's shared static
 * source bitmap for a dominant colour swatch, show a toast if there is none, and then show the
 * bitmap in the preview anyway. Kinds 3, 5, 7, 10 and 11 refresh a layout only when its
 * needsRefresh flag is set. Kind 9 posts a kind-7 task, and kinds 17 to 19 drive a consent form.
 */
package app.input

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Base64
import android.widget.Toast
import androidx.lifecycle.S_2
import ump.consent.ConsentFormHolder
import ump.consent.ConsentFormListener
import ump.consent.ConsentFormLoader
import app.delegate.ConsentInfoStore
import ump.consent.ConsentWebController
import ump.consent.FormError
import wiring.WingTaskHolder
import app.imaging.BlurBitmapUtil
import app.listeners.ArtDelayedTask
import app.listeners.DripDelayedTask
import app.listeners.PixLabLayoutRef
import app.listeners.WingDelayedTask
import androidx.palette.graphics.Palette.Builder as PaletteBuilder
import app.delegate.MultiHandler
import app.files.SlideshowFileUtils
import app.video.ArrangeItemClickListener
import com.belroto.photoeditor.R
import com.belroto.photoeditor.customview.AmoBlurView
import com.belroto.photoeditor.layout.ArtLayout
import com.belroto.photoeditor.layout.BlurLayout
import com.belroto.photoeditor.layout.DripLayout
import com.belroto.photoeditor.layout.NeonLayout
import com.belroto.photoeditor.layout.PixLabLayout
import com.belroto.photoeditor.layout.WingLayout
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.ArrayList
import org.json.JSONException
import org.json.JSONObject

// Dispatches on [kind]; each branch expects its own type of [target].
class TaskRunnable(val target: Any, val kind: Int) : Runnable {

    /**
     * The when has no else branch, so any kind not listed here, such as 0 or 13, makes run() do
     * nothing.
     */
    override fun run() {
        when (kind) {
            2 -> {
                target as S_2
                // generate() runs synchronously on the calling thread. A null dominant swatch only
                // adds the toast, and the preview is still set below.
                val b = PaletteBuilder(ArtLayout.sourceBitmap).generate().dominantSwatch
                val layout = target.o as ArtLayout
                if(b == null){
                    val toast = Toast.makeText(layout, layout.getString(R.string.pick_another_background_color), Toast.LENGTH_SHORT)
                    toast.show()
                }
                layout.previewImage.setImageBitmap(ArtLayout.sourceBitmap)
                layout.run {
                    SlideshowFileUtils.loadAssetBitmap(this, "art/front/" + ((styleAdapter.items as ArrayList<*>)[0] as String) + "_front.webp")
                    // The first style item names the asset, so item "a" gives
                    // "art/back/a_back.webp". For "none" the file is still loaded, but
                    // backgroundBitmap keeps its old value.
                    val backBitmap = SlideshowFileUtils.loadAssetBitmap(this, "art/back/" + ((styleAdapter.items as ArrayList<*>)[0] as String) + "_back.webp")
                    if ("none" != (styleAdapter.items as ArrayList<*>)[0]){
                        backgroundBitmap = backBitmap
                    }
                }
            }
            3 -> {
                val layout = (target as ArtDelayedTask).layout
                // The flag is cleared before refreshing, so if several of these tasks are queued,
                // only the first one after the flag is set refreshes and the rest see false.
                if (layout.needsRefresh){
                    layout.needsRefresh = false
                    ArtLayout.refresh(layout)
                }
            }
            4 -> {
                target as BlurLayout
                try {
                    // Both bitmaps go into BlurLayout's static fields, scaled to the container's
                    // measured size and blurred at the blur view's current radius.
                    BlurLayout.loadedBitmap = BlurBitmapUtil.decodeScaled(target, target.imageSource, target.imageContainer.measuredWidth, target.imageContainer.measuredHeight)
                    BlurLayout.blurredBitmap = BlurLayout.blurBitmap(target.applicationContext, BlurLayout.loadedBitmap, BlurLayout.blurView.blurRadius)
                    BlurLayout.blurView.reset()
                    val view: AmoBlurView = BlurLayout.blurView
                    view.intensity = 1.0f
                    view.applyIntensity()
                    BlurLayout.blurView.invalidateBlur()
                    BlurLayout.blurView.refresh()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            5 -> {
                val layout = (target as DripDelayedTask).layout
                if (layout.needsRefresh){
                    layout.needsRefresh = false
                    DripLayout.refresh(layout)
                }
            }
            6 -> {
                target as MultiHandler
                val b = PaletteBuilder(DripLayout.sourceBitmap).generate().dominantSwatch
                val layout = target.target as DripLayout
                if(b == null){
                    val toast = Toast.makeText(layout, layout.getString(R.string.pick_another_background_color), Toast.LENGTH_SHORT)
                    toast.show()
                }
                layout.previewImage.setImageBitmap(DripLayout.sourceBitmap)
                layout.run {
                    // With style item "a" the path is "drip/style/a.webp". A "none" item leaves
                    // styleBitmap unchanged.
                    val style = SlideshowFileUtils.loadAssetBitmap(this, "drip/style/" + (styleAdapter.items[0] as String) + ".webp")
                    if ("none" != styleAdapter.items[0]){
                        styleBitmap = style
                    }
                }
            }
            7 -> {
                // Here the target is the kind-9 runnable posted by that branch, and its own target
                // is the NeonLayout. For example, TaskRunnable(neon, 9) posts TaskRunnable(itself,
                // 7), which unwraps to neon.
                val layout = (target as TaskRunnable).target as NeonLayout
                // While currentEffect is null the flag stays set, so a later run can still do the
                // refresh.
                if (layout.needsRefresh && layout.currentEffect != null){
                    layout.needsRefresh = false
                    layout.refresh()
                }
            }
            8 -> {
                target as ArrangeItemClickListener
                val b = PaletteBuilder(NeonLayout.sourceBitmap).generate().dominantSwatch
                if (b == null) {
                    val context = target.owner as NeonLayout
                    val toast = Toast.makeText(context, context.getString(R.string.pick_another_background_color), Toast.LENGTH_SHORT)
                    toast.show()
                }
                val layout = target.owner as NeonLayout
                layout.previewImage.setImageBitmap(NeonLayout.sourceBitmap)
            }
            // posting to the preview view delays the kind-7 refresh until the UI thread's queue
            // reaches it, instead of refreshing in this call.
            9 -> {
                (target as NeonLayout).previewImage.post(TaskRunnable(this, 7))
            }
            10 -> {
                val layout = (target as PixLabLayoutRef).layout
                if (layout.needsRefresh){
                    layout.needsRefresh = false
                    PixLabLayout.refresh(layout)
                }
            }
            11 -> {
                target as WingDelayedTask
                val layout  = target.layout
                // As with Neon, a null currentEffect leaves needsRefresh set and skips the
                // refresh.
                if (layout.needsRefresh && layout.currentEffect != null){
                    layout.needsRefresh = false
                    WingLayout.refresh(layout)
                }
            }

            12 -> {
                target as WingTaskHolder
                val b = PaletteBuilder(WingLayout.sourceBitmap).generate().dominantSwatch
                if (b == null) {
                    val context = target.target as WingLayout
                    val toast = Toast.makeText(context, context.getString(R.string.pick_another_background_color), Toast.LENGTH_SHORT)
                    toast.show()
                }
                val layout = target.target as WingLayout
                layout.previewImage.setImageBitmap(WingLayout.sourceBitmap)
            }
            17 -> {
                target as ConsentFormHolder
                // getAndSet(null) takes the listener and clears it in one step, so a second run of
                // this branch finds null and reports no second failure.
                val formError = FormError(4, "Web view timed out.")
                (target.loadListener.getAndSet(null) as ConsentFormListener?)?.onConsentFormLoadFailure(formError.toError())
            }
            18 -> {
                (target as ConsentFormLoader).load()
            }
            19 -> {
                target as ConsentWebController
                // The JSON built here carries the app's label, its icon and the stored infos, and
                // is sent to the form's bridge.
                val application = target.application as Application
                val args = JSONObject()
                try {
                    args.put(
                        "app_name",
                        application.packageManager.getApplicationLabel(application.applicationInfo)
                            .toString()
                    )
                    var app_icon: String? = null

                    application.packageManager.getApplicationIcon(application.applicationInfo)?.let {
                        // The bitmap is sized to the icon drawable's intrinsic width and height,
                        // and the drawable is then drawn to fill it exactly.
                        val createBitmap = Bitmap.createBitmap(
                            it.intrinsicWidth,
                            it.intrinsicHeight,
                            Bitmap.Config.ARGB_8888
                        )
                        val canvas = Canvas(createBitmap)
                        it.setBounds(0, 0, canvas.width, canvas.height)
                        it.draw(canvas)
                        val byteArrayOutputStream = ByteArrayOutputStream()
                        createBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
                        // PNG is lossless, so the quality value 100 does not change the output.
                        // The prefix turns the Base64 text into a data URI.
                        app_icon = "data:image/png;base64," + Base64.encodeToString(byteArrayOutputStream.toByteArray(), 2)
                    }

                    // If the icon was null, app_icon is still null here, and org.json's put with a
                    // null value removes the key rather than storing null.
                    args.put(
                        "app_icon", app_icon
                    )
                    // The bridge message is sent after the try block, so if a put throws
                    // JSONException, the message still goes out with only the fields added before
                    // that point.
                    args.put("stored_infos_map", (target.infoStore as ConsentInfoStore).getStoredInfos())

                } catch (e: JSONException) {
                }
                (target.formHolder as ConsentFormHolder).bridge.send("UMP_configureFormWithAppAssets", args.toString())

            }

        }

    }
}
