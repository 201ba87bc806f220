/*
 * Fills the reorder holder's single image field from the item view when constructed, and nulls it
 * on unbind.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.adapter

import android.view.View
import android.widget.ImageView
import binding.ButterKnifeUtils
import butterknife.Unbinder
import com.valrerex.videomaker.videofromphoto.videoeditor.R

class `AdapterReOrderImage$ReOrderViewHolder_ViewBinding`(
    @JvmField var target: `AdapterReOrderImage$ReOrderViewHolder`?,
    view: View
) : Unbinder {

    init {
        target!!.iv_photo =
            ButterKnifeUtils.findRequiredViewAsType(view, R.id.iv_photo, "field 'iv_photo'", ImageView::class.java)
    }

    override fun unbind() {
        // A repeated unbind throws because the first call set the target to null. After that, the
        // holder's onBindView would fail on iv_photo!!.
        val reOrderImageReOrderViewHolder: `AdapterReOrderImage$ReOrderViewHolder` =
            this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        reOrderImageReOrderViewHolder.iv_photo = null
    }
}
