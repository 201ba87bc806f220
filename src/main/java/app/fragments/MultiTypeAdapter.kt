/*
 * Backs two RecyclerView lists, chosen by which constructor runs: the context-and-music
 * constructor sets mode 1, a song list led by a header row, and the no-argument constructor sets
 * mode 2, a list of crop ratios. The untyped fields change meaning by mode, so each method casts
 * them according to viewType. In mode 2 the caller must fill values and decor before the list is
 * shown. onCreateViewHolder also stores the parent's Context in items, and onBindViewHolder reads
 * it back, relying on RecyclerView creating a holder before binding it.
 */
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
import app.ui.AddMusicClickListener

// viewType selects the list this adapter backs: 1 = music with a header row, 2 = crop ratios (the
// library's mode 0 is kept out of the build in MultiTypeAdapterLibraryKinds.kt)
class MultiTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @JvmField
    val viewType: Int
    @JvmField
    var host: Any? = null
    /**
     * Mode 1 holds the Context passed in; mode 2 holds the ArrayList<CropperEntity> rows set by
     * the caller.
     */
    @JvmField
    var values: Any? = null
    /**
     * Mode 1 holds the song rows; mode 2 holds the Context taken from the parent view in
     * onCreateViewHolder.
     */
    @JvmField
    var items: Any? = null
    /**
     * Used only in mode 2: a SparseBooleanArray keyed by position, true for a selected ratio;
     * positions missing from it read as unselected.
     */
    @JvmField
    var decor: Any? = null
    /**
     * Mode 1 only: told of a row tap, with the row's Music as the view's tag.
     */
    @JvmField
    var clickListener: View.OnClickListener? = null

    constructor(context: Context, items: List<Music>) {
        viewType = 1
        values = context
        this.items = items
    }

    constructor() {
        viewType = 2
    }

    override fun getItemCount(): Int {
        return when (viewType) {
            // The header takes one extra slot, so three songs give a count of 4.
            1 -> return (items as List<*>).size + 1
            else -> (values as ArrayList<*>).size
        }
    }

    override fun getItemId(position: Int): Long {
        // Position serves as the stable id only in mode 0; other modes keep RecyclerView's default
        // id.
        return if (viewType == 0) position.toLong()
        else super.getItemId(position)
    }

    override fun getItemViewType(position: Int): Int {
        if (viewType == 1) {
            // Mode 1 uses type 0 for the header at position 0 and type 1 for every song row; mode
            // 2 uses the default single type.
            return if (position == 0) 0 else 1
        }
        return super.getItemViewType(position)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            1 -> {
                if (getItemViewType(position) == 0) {
                    (viewHolder as? `AdapterMusicDefault$TopViewHolder`)?.apply {
                        // The header's buttons open the music picker, as the panel's change button does.
                        val panel = (host.clickListener as AddMusicClickListener).dispatcher
                        btn_online_music!!.setOnClickListener(AddMusicClickListener(panel, 1))
                        btn_device_music!!.setOnClickListener(AddMusicClickListener(panel, 2))
                    }
                } else {
                    if (viewHolder is `AdapterMusicDefault$MusicDefaultViewHolder`) {
                        // Song rows sit one below their list index because of the header: position
                        // 3 binds items[2].
                        viewHolder.bindMusic((items as List<Music>)[position - 1])
                    }
                }
            }

            else -> {
                val editItemViewHolder = viewHolder as EditItemViewHolder
                val cropperEntity = (values as ArrayList<CropperEntity>)[position]
                val isSelected = (decor as SparseBooleanArray).get(position, false)
                editItemViewHolder.title.text = cropperEntity.name
                val thumbnail = editItemViewHolder.thumbnail
                thumbnail.setImageResource(cropperEntity.source)
                // Selected rows tint the title and thumbnail with colorPrimary; all other rows use
                // the 40 variant.
                if (isSelected) {
                    val textView2 = editItemViewHolder.title
                    val mContext = items as Context
                    val colorPrimary = R.color.colorPrimary

                    textView2.setTextColor(ContextCompat.getColor(mContext, colorPrimary))
                    thumbnail.setColorFilter(ContextCompat.getColor(items as Context, colorPrimary))
                } else {
                    editItemViewHolder.title.setTextColor(
                        ContextCompat.getColor(
                            items as Context, R.color.colorPrimary_40
                        )
                    )
                    thumbnail.setColorFilter(
                        ContextCompat.getColor(
                            items as Context, R.color.colorPrimary_40
                        )
                    )
                }
                // Each bind makes a new listener carrying this adapter, the position and its
                // entity, so a recycled view reports the row it currently shows.
                val onClickListener = SelectionClickListener(this, position, cropperEntity)
                editItemViewHolder.container.setOnClickListener(onClickListener)
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // This switches on the adapter's mode, while the viewType parameter is the row type from
        // getItemViewType, where 0 means the header in mode 1.
        when (this.viewType) {
            1 -> {
                val context = values as Context
                return if (viewType == 0) `AdapterMusicDefault$TopViewHolder`(
                    this, LayoutInflater.from(context).inflate(
                        R.layout.music_default_item_top, viewGroup, false
                    )
                )
                else `AdapterMusicDefault$MusicDefaultViewHolder`(
                    this, LayoutInflater.from(context).inflate(
                        R.layout.fragment_music_default_item, viewGroup, false
                    )
                )
            }

            else -> {
                // Stored here so that later binds can read items as the Context used to resolve
                // colours.
                items = viewGroup.context
                val inflate = LayoutInflater.from((items as Context)).inflate(
                    R.layout.item_game_engine, viewGroup, false
                )
                val itemViewHolder = EditItemViewHolder(inflate)
                // The holder's views are looked up once here, so onBindViewHolder can use them
                // directly.
                itemViewHolder.thumbnail = inflate.findViewById(R.id.image_thumbnail)
                itemViewHolder.title = inflate.findViewById(R.id.txt_name)
                itemViewHolder.container = inflate.findViewById(R.id.ln_background)
                return itemViewHolder
            }

        }
    }

}
