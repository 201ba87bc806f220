/*
 * Sets the two text fields of a music-row holder from a source view, using the ids from its
 * @BindView annotations. unbind() clears them again and may be called only once.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.main.adapter

import android.view.View
import android.widget.TextView
import binding.ButterKnifeUtils
import butterknife.Unbinder

class `NewItemMusicAdapter$NewItemMusicViewHolder_ViewBinding`(target: `NewItemMusicAdapter$NewItemMusicViewHolder`, source: View) : Unbinder {
    var target: `NewItemMusicAdapter$NewItemMusicViewHolder`? = target

    init {
        this.target!!.tv_name_music = ButterKnifeUtils.findRequiredViewAsType(source, 2131363513, "field 'tv_name_music'", TextView::class.java)
        this.target!!.tv_author = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, 2131363483, "field 'tv_author'"), 2131363483, "field 'tv_author'", TextView::class.java)
    }

    override fun unbind() {
        // Throws IllegalStateException on a second unbind(), because the first call sets target to
        // null.
        val target: `NewItemMusicAdapter$NewItemMusicViewHolder` = this.target ?: throw IllegalStateException("Bindings already cleared.")

        this.target = null
        target.tv_name_music = null
        target.tv_author = null
    }
}
