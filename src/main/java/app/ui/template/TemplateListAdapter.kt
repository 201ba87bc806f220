package app.ui.template

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.template.adapter.`TemplateAdapter$TemplateViewHolder`
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseViewHolder
import adapters.BaseAdapter2

class TemplateListAdapter(adapter: DiffUtil.ItemCallback<Any>, context: Context) : BaseAdapter2(adapter, context) {
    /** Told of a click on a template row. */
    var itemClickListener: BaseAdapter.OnItemAdapterClick<Any>? = null

    /**
     * Called for each new holder. Because attachToRoot is false, parent supplies only the layout
     * params.
     */
    override fun getViewHolder(parent: ViewGroup): BaseViewHolder<*> {
        // Row layout of a single template
        val view = LayoutInflater.from(mContext).inflate(2131558631, parent, false)
        // The holder receives this adapter as well as the inflated view.
        return `TemplateAdapter$TemplateViewHolder`(this, view)
    }
}
