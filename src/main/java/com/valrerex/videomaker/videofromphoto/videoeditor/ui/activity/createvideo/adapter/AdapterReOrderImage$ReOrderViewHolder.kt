/*
 * Shows one photo of the reorder list: onBindView casts the item to PhotoItem and has Glide load
 * its path into the thumbnail using the host's context.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.adapter

import android.view.View
import android.widget.ImageView
import butterknife.BindView
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseViewHolder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import model.PhotoItem
import reorder.ReOrderHost

class `AdapterReOrderImage$ReOrderViewHolder`(@JvmField val host: ReOrderHost, view: View) :
    BaseViewHolder<Any>(view) {
    @BindView(R.id.iv_photo)
    @JvmField
    var iv_photo: ImageView? = null

    override fun onBindView(data: Any, position: Int) {
        // Any item that is not a PhotoItem makes this cast throw ClassCastException.
        val photoItem = data as PhotoItem
        com.bumptech.glide.Glide.with(host.context)
            .load(photoItem.path)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(iv_photo!!)
    }
}
