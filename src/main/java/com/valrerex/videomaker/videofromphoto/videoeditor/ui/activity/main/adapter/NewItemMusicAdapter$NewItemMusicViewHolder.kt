/*
 * Holds the two text views of one music row, a name and an author. Both are looked up by resource
 * id when the holder is constructed, and the listener is kept as a read-only property.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.main.adapter

import app.adapters.MultiTypeAdapter
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife

/**
 * ViewHolder for a single music row; its views are bound with ButterKnife.
 */
class `NewItemMusicAdapter$NewItemMusicViewHolder`(val listener: MultiTypeAdapter, view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        const val initialPosition: Int = 0
    }
    @BindView(2131363513)
    @JvmField
    var tv_name_music: TextView? = null

    @BindView(2131363483)
    @JvmField
    var tv_author: TextView? = null

    init {
        // Runs in the constructor, so both text fields are set once construction finishes.
        ButterKnife.bind(this, itemView)
    }

}
