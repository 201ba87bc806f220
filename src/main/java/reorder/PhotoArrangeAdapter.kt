package reorder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.holder.MultiHolder
import app.network2.MultiTypeHolder
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.adapter.`AdapterDragAndDropImage$ReOrderViewHolder`
import model.PhotoItem

/**
 * The template screen's photo strip: the project's photos in their order, rows dragged to reorder
 * them (ArrangeDragCallback), the tapped row highlighted and its photo offered for replacing
 * through [imageSelectCallback].
 */
class PhotoArrangeAdapter(
    val context: Context,
    val items: MutableList<PhotoItem>,
    var imageSelectCallback: MultiTypeHolder?,
) : RecyclerView.Adapter<`AdapterDragAndDropImage$ReOrderViewHolder`>() {
    var selectedPosition = -1
    var onItemClick: MultiHolder? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): `AdapterDragAndDropImage$ReOrderViewHolder` =
        `AdapterDragAndDropImage$ReOrderViewHolder`(
            this,
            LayoutInflater.from(context).inflate(R.layout.item_re_order_image, parent, false),
        ) { notifyDataSetChanged() }

    override fun onBindViewHolder(holder: `AdapterDragAndDropImage$ReOrderViewHolder`, position: Int) {
        holder.onBindView(items[position], position)
    }
}
