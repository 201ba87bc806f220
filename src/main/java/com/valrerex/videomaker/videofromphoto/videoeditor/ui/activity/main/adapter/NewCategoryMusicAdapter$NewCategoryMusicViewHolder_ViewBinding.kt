/*
 * Assigns the six view fields of a category-row holder from a source view, looking each one up by
 * the same id as the holder's @BindView annotation and casting it to the field's type. unbind()
 * clears those fields and drops the holder reference. An instance can therefore be unbound only
 * once.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.main.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import binding.ButterKnifeUtils
import butterknife.Unbinder
import com.google.android.material.card.MaterialCardView

class `NewCategoryMusicAdapter$NewCategoryMusicViewHolder_ViewBinding`(target: `NewCategoryMusicAdapter$NewCategoryMusicViewHolder`, source: View) : Unbinder {
    /**
     * Nullable so that unbind() can drop it; a null value marks the bindings as already cleared.
     */
    var target: `NewCategoryMusicAdapter$NewCategoryMusicViewHolder`? = target

    init {
        // iv_thumb uses the combined find-and-cast call, while the other five fields find first
        // and cast in a second call. Each call passes the field name for its error message.
        this.target!!.iv_thumb = ButterKnifeUtils.findRequiredViewAsType(source, 2131362687, "field 'iv_thumb'", ImageView::class.java)
        this.target!!.tv_category = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, 2131363486, "field 'tv_category'"), 2131363486, "field 'tv_category'", TextView::class.java)
        this.target!!.tv_number_track = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, 2131363525, "field 'tv_number_track'"), 2131363525, "field 'tv_number_track'", TextView::class.java)
        this.target!!.rv_music = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, 2131363158, "field 'rv_music'"), 2131363158, "field 'rv_music'", RecyclerView::class.java)
        this.target!!.tv_more = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, 2131363509, "field 'tv_more'"), 2131363509, "field 'tv_more'", TextView::class.java)
        this.target!!.cv_thumb = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, 2131362228, "field 'cv_thumb'"), 2131362228, "field 'cv_thumb'", MaterialCardView::class.java)
    }

    override fun unbind() {
        // A second call finds target null and throws IllegalStateException instead of clearing
        // again.
        val target: `NewCategoryMusicAdapter$NewCategoryMusicViewHolder` = this.target ?: throw IllegalStateException("Bindings already cleared.")

        // The local copy keeps the holder reachable, so its fields can still be cleared after the
        // property is nulled.
        this.target = null
        target.iv_thumb = null
        target.tv_category = null
        target.tv_number_track = null
        target.rv_music = null
        target.tv_more = null
        target.cv_thumb = null
    }
}
