package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.adapter

import android.view.View
import android.widget.ImageView
import butterknife.BindView
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseViewHolder
import app.dispatch.CacheStrategyOptions
import media.PhotoItem
import reorder.ReOrderHost

class `AdapterReOrderImage$ReOrderViewHolder`(@JvmField val host: ReOrderHost, view: View) :
    BaseViewHolder<Any>(view) {
    @BindView(R.id.iv_photo)
    @JvmField
    var iv_photo: ImageView? = null

    /**
     * data must be a PhotoItem, or the cast throws. Unlike the drag-and-drop holder, this one sets
     * no highlight and no click listener.
     */
    override fun onBindView(data: Any, position: Int) {
        val photoItem = data as PhotoItem
        com.bumptech.glide.b_2.f(host.context)
            .k(photoItem.path)
            .d(CacheStrategyOptions.STANDARD)
            .K(iv_photo!!)
    }
}
