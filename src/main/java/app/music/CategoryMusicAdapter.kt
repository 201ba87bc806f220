/*
 * Binds each MusicGroup in the list to a card holding a cover image, name, track count and a
 * nested track list. The cover and the more view both report the group and its row position to
 * listener. listener must be set before the first bind, because it is dereferenced with !!.
 */
package app.music

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapters.MultiTypeAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.MusicGroup
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.main.adapter.`NewCategoryMusicAdapter$NewCategoryMusicViewHolder`
import java.text.MessageFormat

// Routes grouped music cards into nested MultiTypeAdapter rows
class CategoryMusicAdapter(callback: DiffUtil.ItemCallback<Any>) : ListAdapter<Any, RecyclerView.ViewHolder>(callback) {
    @JvmField
    var listener: MusicSelection? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both casts are unchecked, so every list entry must be a MusicGroup and every holder must
        // come from onCreateViewHolder.
        val viewHolder = holder as `NewCategoryMusicAdapter$NewCategoryMusicViewHolder`
        // Item of the adapter's current list at this position
        val categoryMusic = currentList[position] as MusicGroup

        // The load is tied to the item view's context, AUTOMATIC lets Glide choose what to keep on
        // disk, and the placeholder shows until the cover arrives.
        val requests = Glide.with(viewHolder.itemView.context)
        requests.load(categoryMusic.albumCover)
            .placeholder(2131231295)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(viewHolder.iv_thumb!!)

        viewHolder.tv_category!!.text = categoryMusic.albumName

        // Puts one space between the count and the resource text, so a count of 12 gives "12"
        // followed by that text.
        viewHolder.tv_number_track!!.text = MessageFormat.format(
            "{0} {1}", categoryMusic.numberTrack, viewHolder.itemView.context.getString(2131952048)
        )

        // Replaces whatever adapter a recycled holder kept from its previous bind.
        viewHolder.rv_music!!.adapter =
            MultiTypeAdapter(categoryMusic, listener!!, position)

        // The cover uses mode 0 and the more view mode 1, and both end in openMusicGroup with the
        // same group and position.
        viewHolder.cv_thumb!!.setOnClickListener(
            CategoryMusicClickListener(
                this,
                categoryMusic,
                position,
                0
            )
        )

        viewHolder.tv_more!!.setOnClickListener(
            CategoryMusicClickListener(
                this,
                categoryMusic,
                position,
                1
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val inflate =
            LayoutInflater.from(parent.context).inflate(2131558618, parent, false)
        return `NewCategoryMusicAdapter$NewCategoryMusicViewHolder`(this, inflate)
    }
}
