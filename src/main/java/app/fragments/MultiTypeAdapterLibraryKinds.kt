// Out of the build (see README): the mode of MultiTypeAdapter that is a copy of a library internal
// (a list of titled rows with optional subtitle and icon inflated from its host card's context). It
// reaches into private members of that library and nothing in the app constructs this mode; the
// app's own modes stay in MultiTypeAdapter.kt.
package app.fragments

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.data.model.crop.CropperEntity
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Music
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.adapter.`AdapterMusicDefault$MusicDefaultViewHolder`
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.adapter.`AdapterMusicDefault$TopViewHolder`
import app.ui.cropratio.SelectionClickListener
import app.ui.cropratio.EditItemViewHolder
import androidx.core.content.ContextCompat
import app.music.MusicSourceClickListener

// viewType selects the list this adapter backs: 0 = text rows with optional subtitle and icon,
// 1 = music with a header row, 2 = crop ratios
class MultiTypeAdapter {
    /**
     * decor is read by position, so it must be at least as long as values.
     */
    constructor(cardHolder: CardViewHolder, values: Array<String>, decor: Array<Drawable?>) {
        viewType = 0
        host = cardHolder
        this.values = values
        // Every subtitle starts null, so each row hides its subtitle unless an entry is filled in.
        items = arrayOfNulls<String>(values.size)
        this.decor = decor
    }

            0 -> (values as Array<String>).size
            0 -> {
                val musicHostHolder = viewHolder as MusicHostHolder
                musicHostHolder.text.text = (values as Array<String>)[position]
                val str = (items as Array<String?>)[position]
                val textView = musicHostHolder.sub
                if (str == null) {
                    textView.visibility = View.GONE
                } else {
                    textView.text = str
                }
                val drawable = (decor as Array<Drawable?>)[position]
                val imageView = musicHostHolder.icon
                if (drawable == null) {
                    imageView.visibility = View.GONE
                } else {
                    imageView.setImageDrawable(drawable)
                }
            }

            0 -> return MusicHostHolder(
                host as CardViewHolder, LayoutInflater.from(
                    (host as CardViewHolder).context
                ).inflate(R.layout.item_calendar_day, viewGroup, false)
            )

}
