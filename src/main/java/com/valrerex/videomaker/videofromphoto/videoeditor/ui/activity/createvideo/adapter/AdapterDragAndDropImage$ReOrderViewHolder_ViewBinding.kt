/*
 * Fills the two view fields of the arrange-list holder from its item view when constructed, and
 * clears them again on unbind.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import binding.ButterKnifeUtils
import butterknife.Unbinder
import com.valrerex.videomaker.videofromphoto.videoeditor.R

class `AdapterDragAndDropImage$ReOrderViewHolder_ViewBinding`(
    @JvmField var target: `AdapterDragAndDropImage$ReOrderViewHolder`?,
    view: View
) : Unbinder {

    init {
        target!!.iv_photo = ButterKnifeUtils.findRequiredViewAsType(view, R.id.iv_photo, "field 'iv_photo'", ImageView::class.java)
        target!!.highlight = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.highlight, "field 'highlight'"), R.id.highlight, "field 'highlight'", FrameLayout::class.java)
    }

    override fun unbind() {
        // A second unbind throws. After the first, the holder's view fields are null, and its
        // onBindView would fail on the !! checks.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        target.iv_photo = null
        target.highlight = null
    }
}
