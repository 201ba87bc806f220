// Out of the build (see README): the kind of MultiTypeAdapter that is a copy of a library internal (the
// material-dialogs single/multi choice list: rows tinted from the dialog's theme). It reaches into
// private members of that library and nothing in the app constructs this kind; the app's own kinds stay
// in MultiTypeAdapter.kt.
package app.adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import app.choice.ChoiceConfig
import app.choice.ChoiceGroupItem
import app.choice.ChoiceViewHolder
import app.filter.FilterPresets
import app.main.ClickHandler
import app.music.MusicSelection
import app.selection.SelectionMode
import views.ViewInflater
import com.facebook.appevents.h
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Music
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.MusicGroup
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.main.adapter.NewItemMusicAdapter.NewItemMusicViewHolder

/**
 * Rows of a single- or multiple-choice list built from a ChoiceGroupItem. viewType is fixed at 3,
 * so each when on it takes the case for 3 or its else branch.
 */
class MultiTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 3: choice list; its only constructor sets it
    val viewType: Int

    // Layout id for the choice list
    var selectedPosition: Int = 0
    /**
     * Holds the ChoiceGroupItem.
     */
    var source: Any? = null

    /**
     * Callers pass the row's layout resource here under the name of a position; onCreateViewHolder
     * inflates it.
     */
    constructor(choiceGroupItem: ChoiceGroupItem, selectedPosition: Int) {
        this.viewType = 3
        this.source = choiceGroupItem
        this.selectedPosition = selectedPosition

        val choiceConfig: ChoiceConfig = choiceGroupItem.style.config
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The viewType argument is ignored and the field decides. Each row is a ChoiceViewHolder,
        // inflated without attaching to parent, because RecyclerView attaches rows itself.
        return when (this.viewType) {
            else -> {
                ChoiceViewHolder(
                    this,
                    LayoutInflater.from(parent.context)
                        .inflate(selectedPosition, parent, false).apply {
                            val s1 = source as ChoiceGroupItem
                            val choiceGroupStyle = s1.style
                            // The background comes from h.G with the style's context; if that
                            // returns null, the same call is made again with the item's own
                            // context.
                            val backgroundXml: Drawable? = h.G(choiceGroupStyle.context, 2130969704)
                            this.background =
                                backgroundXml ?: h.G(s1.context, 2130969704)
                        }
                )
            }
        }
    }

    override fun onBindViewHolder(holderItem: RecyclerView.ViewHolder, itemIndex: Int) {
        when (this.viewType) {
            3 -> {
                val viewHolder = holderItem as ChoiceViewHolder
                val s = source as ChoiceGroupItem
                val style = s.style
                viewHolder.itemView.isEnabled = true
                val compoundButton = viewHolder.compoundButton
                // Mode 1, per SelectionMode.switchIndex, needs the row's compound button to be a
                // RadioButton and mode 2 needs a CheckBox; otherwise the cast throws
                // ClassCastException.
                when (SelectionMode.switchIndex(s.choiceMode)) {
                    1 -> {
                        val widget: RadioButton = compoundButton as RadioButton
                        // A row is checked when its index equals the style's selectedIndex, so
                        // selectedIndex 2 checks only row 2.
                        val isSelected = style.selectedIndex == itemIndex
                        val selectedAccentColor = style.accentColor
                        val baseColor = h.F(
                            android.R.attr.textColorPrimary,
                            0,
                            widget.context
                        )
                        val disabledColor = h.a(0.3f, (if (h.y(baseColor)) Color.BLACK else Color.WHITE))
                        // ColorStateList takes the first state set that matches, in this order:
                        // enabled unchecked, enabled checked, disabled unchecked, disabled
                        // checked. The colors line up by index, so both disabled states share
                        // disabledColor and only enabled checked gets the accent color.
                        val states = arrayOf(
                            intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_checked),
                            intArrayOf(android.R.attr.state_enabled, android.R.attr.state_checked),
                            intArrayOf(-android.R.attr.state_enabled, -android.R.attr.state_checked),
                            intArrayOf(-android.R.attr.state_enabled, android.R.attr.state_checked)
                        )
                        val colors = intArrayOf(
                            h.F(2130968944, 0, widget.context),
                            selectedAccentColor,
                            disabledColor,
                            disabledColor
                        )
                        // The tint list is set before isChecked and isEnabled change, so the
                        // button draws its new state with the new colors.
                        widget.buttonTintList = ColorStateList(states, colors)
                        widget.isChecked = isSelected
                        widget.isEnabled = true
                    }
                    2 -> {
                        val widget: CheckBox = compoundButton as CheckBox
                        throw NullPointerException()
                    }
                }
                throw NullPointerException()
            }
        }
    }

    override fun getItemCount(): Int {
        return when (viewType) {
            else -> {
                // source is cast to ChoiceGroupItem, so any other source type throws
                // ClassCastException here.
                val style = (source as ChoiceGroupItem).style
                0
            }
        }
    }
}
