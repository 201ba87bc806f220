package arrange

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.preview.ActionClickListener2
import app.video.ArrangeItemClickListener
import com.bumptech.glide.Glide
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.img_arrange.ImageArrangeActivity
import model.PhotoItem

/**
 * The arrange screen's photo grid: each cell shows a photo with a remove button (ActionClickListener2
 * kind 4, which tells [itemClickListener]'s screen to drop the photo); a tap on the photo opens it in
 * the photo editor.
 */
class ArrangeImageAdapter(val context: Context, val items: MutableList<PhotoItem>) :
    androidx.recyclerview.widget.RecyclerView.Adapter<ArrangeImageViewHolder>() {
    var itemClickListener: ArrangeItemClickListener? = null
    var lastClickTime = 0L

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArrangeImageViewHolder =
        ArrangeImageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_arrange_image, parent, false))

    override fun onBindViewHolder(holder: ArrangeImageViewHolder, position: Int) {
        val item = items[position]
        Glide.with(context).load(item.uri ?: item.path).into(holder.photo)
        holder.removeButton.setOnClickListener(ActionClickListener2(this, position, item, holder, 4))
        holder.photo.setOnClickListener { (context as ImageArrangeActivity).editPhoto(holder.absoluteAdapterPosition) }
    }
}
