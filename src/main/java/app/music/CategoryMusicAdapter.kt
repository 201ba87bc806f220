package app.music

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.O_2
import androidx.recyclerview.widget.d_2
import androidx.recyclerview.widget.x0_2
import app.adapters.MultiTypeAdapter
import app.dispatch.CacheStrategyOptions
import com.bumptech.glide.b_2
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.MusicGroup
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.main.adapter.NewCategoryMusicAdapter.NewCategoryMusicViewHolder
import java.text.MessageFormat

// Routes grouped music cards into nested MultiTypeAdapter rows
class CategoryMusicAdapter(callback: d_2) : O_2(callback) {
    @JvmField
    var listener: MusicGroupListener? = null

    /**
     * The holder is always built by onCreateViewHolder below, so the cast holds; any other holder
     * type would throw ClassCastException.
     */
    override fun onBindViewHolder(holder: x0_2, position: Int) {
        val viewHolder = holder as NewCategoryMusicViewHolder
        // Item of the adapter's current list at this position
        val categoryMusic = a.f.get(position) as MusicGroup

        val requests = b_2.f(viewHolder.itemView.context)
        requests.m(categoryMusic.albumCover)
            .o(2131231295)
            .d(CacheStrategyOptions.STANDARD)
            .K(viewHolder.iv_thumb)

        viewHolder.tv_category.text = categoryMusic.albumName

        viewHolder.tv_number_track.text = MessageFormat.format(
            "{0} {1}", categoryMusic.numberTrack, viewHolder.itemView.context.getString(2131952048)
        )

        // A new nested adapter is built on every bind and gets the listener as it is now, so a
        // listener set later does not reach rows already bound.
        viewHolder.rv_music.adapter =
            MultiTypeAdapter(categoryMusic, listener, position)

        // Both click targets keep the position from bind time rather than looking it up when
        // clicked.
        viewHolder.cv_thumb.setOnClickListener(
            CategoryMusicClickListener(
                this,
                categoryMusic,
                position,
                0
            )
        )

        viewHolder.tv_more.setOnClickListener(
            CategoryMusicClickListener(
                this,
                categoryMusic,
                position,
                1
            )
        )
    }

    /**
     * attachToRoot is false because the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): x0_2 {
        val inflate =
            LayoutInflater.from(parent.context).inflate(2131558618, parent, false)
        return NewCategoryMusicViewHolder(this, inflate)
    }
}
