/*
 * Works as a Glide target that shows a loaded bitmap in the imagePreview of one of two
 * create-video screens, chosen by variant. When Glide clears the load, it puts the drawable it is
 * given into the same view.
 */
package app.createvideo

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.VideoCreateActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.VideoCreateByTemplateActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseActivity

/**
 * The activity is taken as BaseActivity so one class can serve both screens. The real type has to
 * match variant.
 */
class ImageBitmapTarget(private val activity: BaseActivity, private val variant: Int) : CustomTarget<Bitmap>() {



    private fun hidePlaceholder(drawable: Drawable?) {

    }

    private fun showPlaceholder(drawable: Drawable?) {

    }

    /**
     * Variant 0 needs a VideoCreateActivity and any other variant a VideoCreateByTemplateActivity,
     * or the cast throws.
     */
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val bitmap = resource
        when (variant) {
            0 -> (activity as VideoCreateActivity).imagePreview.setImageBitmap(bitmap)
            else -> (activity as VideoCreateByTemplateActivity).imagePreview.setImageBitmap(bitmap)
        }
    }

    /**
     * Replaces the shown bitmap in the preview with the given drawable.
     */
    override fun onLoadCleared(drawable: Drawable?) {
        when (variant) {
            // A null drawable from Glide leaves the preview empty.
            0 -> (activity as VideoCreateActivity).imagePreview.setImageDrawable(drawable)
            else -> (activity as VideoCreateByTemplateActivity).imagePreview.setImageDrawable(drawable)
        }
    }
}
