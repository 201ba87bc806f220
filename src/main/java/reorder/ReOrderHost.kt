/*
 * Adapter for the photo strip, built on BaseAdapter2 with a DiffUtil item callback. It inflates
 * item_re_order_image rows into AdapterReOrderImage ReOrderViewHolder instances, each given this
 * adapter.
 */
package reorder

import adapters.BaseAdapter2
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.adapter.`AdapterReOrderImage$ReOrderViewHolder`
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseViewHolder

/** The strip of the project's photos under the create screen's preview. */
class ReOrderHost(callback: DiffUtil.ItemCallback<Any>, context: Context) : BaseAdapter2(callback, context) {
    /**
     * A read-only view of the base class's mContext, so code outside the adapter can reach it.
     */
    val context: Context
        get() = mContext

    override fun getViewHolder(parent: ViewGroup): BaseViewHolder<*> =
        `AdapterReOrderImage$ReOrderViewHolder`(this, LayoutInflater.from(mContext).inflate(R.layout.item_re_order_image, parent, false))
}
