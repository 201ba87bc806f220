/*
 * Shows one photo thumbnail in the drag-and-drop arrange list and marks the row whose position
 * equals the adapter's selected position. On each bind, Glide loads the photo path into the
 * thumbnail, the highlight frame is shown or hidden, and a fresh click listener is attached with
 * the adapter, position, holder and item.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import butterknife.BindView
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseViewHolder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import model.PhotoItem
import app.preview.ActionClickListener2
import reorder.PhotoArrangeAdapter

class `AdapterDragAndDropImage$ReOrderViewHolder`(
    @JvmField val adapter: PhotoArrangeAdapter,
    itemView: View,
    @JvmField val onReordered: () -> Unit
) : BaseViewHolder<PhotoItem>(itemView) {

    @BindView(R.id.iv_photo)
    @JvmField
    var iv_photo: ImageView? = null

    @BindView(R.id.highlight)
    @JvmField
    var highlight: FrameLayout? = null

    companion object {
        const val defaultViewType = 0
    }

    /**
     * Every bind sets both the image and the highlight state, so a recycled holder never keeps the
     * previous row's look.
     */
    override fun onBindView(data: PhotoItem, position: Int) {
        com.bumptech.glide.Glide.with(adapter.context)
            .load(data.path)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(iv_photo!!)

        highlight!!.setVisibility(
            if (adapter.selectedPosition == position) {
                View.VISIBLE
            } else {
                View.GONE
            }
        )
        itemView.setOnClickListener(ActionClickListener2(adapter, position, this, data, 2))
    }

}
