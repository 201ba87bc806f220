/*
 * Holds six views of one list row, each looked up by resource id when the holder is constructed.
 * The constructor's listener is kept as a read-only property. Every view field is null until
 * binding fills it.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.main.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.material.card.MaterialCardView
import app.music.CategoryMusicAdapter

/**
 * ViewHolder for a music category row; its views are bound with ButterKnife.
 */
class `NewCategoryMusicAdapter$NewCategoryMusicViewHolder`(val listener: CategoryMusicAdapter, view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        const val initialPosition: Int = 0
    }
    @BindView(2131362228)
    @JvmField
    var cv_thumb: MaterialCardView? = null
    @BindView(2131362687)
    @JvmField
    var iv_thumb: ImageView? = null
    @BindView(2131363486)
    @JvmField
    var tv_category: TextView? = null

    @BindView(2131363525)
    @JvmField
    var tv_number_track: TextView? = null

    @BindView(2131363158)
    @JvmField
    var rv_music: RecyclerView? = null

    @BindView(2131363509)
    @JvmField
    var tv_more: TextView? = null

    init {
        // Fills each @BindView field from itemView. Because this runs in the constructor, the
        // fields are set once construction finishes.
        ButterKnife.bind(this, itemView)
    }

}
