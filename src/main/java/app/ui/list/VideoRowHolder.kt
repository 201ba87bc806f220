/*
 * Binds one picker row from a VideoAlbumItem: Glide loads the thumbnail from the item's content
 * uri, the title shows the formatted duration and the subtitle the display name.
 */
package app.ui.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.files.SlideshowFileUtils
import app.model.VideoAlbumItem
import com.bumptech.glide.Glide
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseViewHolder

/** A video of the picker: thumbnail, length and name. */
class VideoRowHolder(val adapter: ShopListAdapter, view: View) : BaseViewHolder<Any>(view) {
    override fun onBindView(item: Any, position: Int) {
        item as VideoAlbumItem
        Glide.with(adapter.mContext).load(item.uri).into(itemView.findViewById<ImageView>(R.id.image_thumbnail))
        itemView.findViewById<TextView>(R.id.text_title).text = SlideshowFileUtils.formatDuration(item.duration)
        itemView.findViewById<TextView>(R.id.text_subtitle).text = item.displayName
        // The phone icon is hidden on every bind, so reused rows never show it.
        itemView.findViewById<View>(R.id.icon_phone).visibility = View.GONE
    }
}
