/*
 * RecyclerView adapter whose layout and binding are chosen by the viewType fixed at construction,
 * not by item position, so every row in one adapter looks alike. Types 0 and 1 use SwatchHolder,
 * type 2 uses ColorPickHolder, and any other value uses NewItemMusicViewHolder. The color types
 * read ColorEntry objects from items and show the thumbnail only on the row at selectedPosition.
 * Music rows are counted and bound from the MusicGroup kept in source. The single-int constructor
 * leaves items null, so items must be assigned before the list is counted or bound.
 */
package app.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.filter.FilterPresets
import app.main.ClickHandler
import app.music.MusicSelection
import views.ViewInflater
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Music
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.MusicGroup
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.main.adapter.`NewItemMusicAdapter$NewItemMusicViewHolder` as NewItemMusicViewHolder

class MultiTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 0-2: color/thumbnail lists, 4: music list
    val viewType: Int
    /**
     * For types 0-2 this must be an ArrayList of ColorEntry, because getItemCount and
     * onBindViewHolder cast it that way and throw otherwise.
     */
    @JvmField var items: Any? = null

    // Selected position for the list types
    @JvmField var selectedPosition: Int = 0
    /**
     * Holds the MusicGroup for type 4, or the host for type 1.
     */
    @JvmField var source: Any? = null

    constructor(viewType: Int) {
        this.viewType = viewType
    }

    /**
     * In the music constructor, items holds the MusicSelection, but row count and binding come
     * from musicGroup.listItem.
     */
    constructor(
        musicGroup: MusicGroup,
        items: MusicSelection,
        selectedPosition: Int,
    ) {
        this.viewType = 4
        source = musicGroup
        this.items = items
        this.selectedPosition = selectedPosition
    }

    constructor(host: ColorPickListener) {
        viewType = 1
        items = ArrayList<Any>()
        source = host
        val availableColors = FilterPresets.buildColorPalette()
        // Indices run from 0 to size-3, so the last two palette strings are skipped: a palette of
        // 10 gives 8 entries, and a palette of 2 or fewer gives none. Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        for (i in 0..(availableColors.size - 3)) {
            val item = ColorEntry()
            item.color = Color.parseColor(availableColors[i] as String)
            // Setting enabled marks color as a literal ARGB value, so binding calls
            // setBackgroundColor instead of treating it as a resource id.
            item.enabled = true
            (items as ArrayList<Any>).add(item)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The viewType argument is ignored in favor of the adapter's own field. Types 0 and 1
        // inflate the same layout.
        return when (this.viewType) {
            0 -> {
                SwatchHolder(
                    this,
                    ViewInflater.inflate(
                        parent,
                        2131558582,
                        parent,
                        false
                    )
                )
            }
            1 -> {
                SwatchHolder(
                    this,
                    ViewInflater.inflate(
                        parent,
                        2131558582,
                        parent,
                        false
                    )
                )
            }
            2 -> {
                ColorPickHolder(
                    this,
                    ViewInflater.inflate(
                        parent,
                        2131558583,
                        parent,
                        false
                    )
                )
            }
            else -> {
                // Every value other than 0, 1 or 2, including 4, lands here.
                NewItemMusicViewHolder(
                    this,
                    LayoutInflater.from(parent.context)
                        .inflate(2131558612, parent, false)
                )
            }
        }
    }

    override fun onBindViewHolder(holderItem: RecyclerView.ViewHolder, itemIndex: Int) {
        when (this.viewType) {
            0 -> {
                val holder = holderItem as SwatchHolder
                val entry = (items as ArrayList<*>)[itemIndex] as ColorEntry
                // The same color field holds either a literal color or a drawable resource id, and
                // enabled decides which one it is.
                if (entry.enabled) {
                    holder.colorView.setBackgroundColor(entry.color)
                } else {
                    holder.colorView.setBackgroundResource(entry.color)
                }
                // Only the row whose index equals selectedPosition shows its thumbnail, so a value
                // outside the list hides it on every row.
                holder.thumbnail.visibility = if (selectedPosition == itemIndex) View.VISIBLE else View.GONE
            }
            1 -> {
                val holder = holderItem as SwatchHolder
                val entry = (items as ArrayList<*>)[itemIndex] as ColorEntry
                if (entry.enabled) {
                    holder.colorView.setBackgroundColor(entry.color)
                } else {
                    holder.colorView.setBackgroundResource(entry.color)
                }
                holder.thumbnail.visibility = if (selectedPosition == itemIndex) View.VISIBLE else View.GONE
            }
            2 -> {
                val holder = holderItem as ColorPickHolder
                val entry = (items as ArrayList<*>)[itemIndex] as ColorEntry
                if (entry.enabled) {
                    holder.colorView.setBackgroundColor(entry.color)
                } else {
                    holder.colorView.setBackgroundResource(entry.color)
                }
                holder.thumbnail.visibility = if (selectedPosition == itemIndex) View.VISIBLE else View.GONE
            }
            else -> {
                val holder = holderItem as NewItemMusicViewHolder
                // The MusicGroup is read through the holder's listener rather than through
                // this.source.
                val adapter = holder.listener
                val music = (adapter.source as MusicGroup).listItem[itemIndex] as Music
                val tvNameMusic = holder.tv_name_music!!
                tvNameMusic.text = music.nameMusic
                tvNameMusic.isSelected = true
                val tvAuthor = holder.tv_author!!
                tvAuthor.text = music.authorMusic
                tvAuthor.isSelected = true
                // Each bind attaches a new ClickHandler that carries the holder's listener and the
                // constant 2.
                holder.itemView.setOnClickListener(ClickHandler(adapter, 2))
            }
        }
    }

    /**
     * The count must come from the same list that binding indexes: items for types 0-2, and
     * source's listItem otherwise.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> (items as ArrayList<*>).size
            1 -> (items as ArrayList<*>).size
            2 -> (items as ArrayList<*>).size
            else -> (source as MusicGroup).listItem.size
        }
    }
}
