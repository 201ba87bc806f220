/*
 * Binds the child views of an offline music list row to fields of a RecyclerView holder.
 * Constructing MusicOfflineViewHolder calls ButterKnife.bind, which creates
 * MusicOfflineViewHolder_ViewBinding. That class looks up each child view by id and stores it in
 * the holder's nullable fields. The non-null getters read those fields and throw while a field is
 * null, so they work only after binding and before unbind clears the fields.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.music.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.music.adapter.MusicListAdapter
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import binding.ButterKnifeUtils
import com.valrerex.videomaker.videofromphoto.videoeditor.R

class AdapterMusicOffline {
    /**
     * Holder for one offline track row; the listener is a Java-visible field, so outside code can
     * reach the list adapter through the holder.
     */
    class MusicOfflineViewHolder(@JvmField val listener: MusicListAdapter?, view: View) :
        RecyclerView.ViewHolder(
            view
        ) {
        /**
         * These fields are public and nullable because the binding class assigns them directly and
         * unbind resets them to null.
         */
        @BindView(R.id.btn_use)
        @JvmField
        var btn_use: MaterialTextView? = null

        @BindView(R.id.iv_music)
        @JvmField
        var iv_music: ImageView? = null

        @BindView(R.id.iv_prepare)
        @JvmField
        var iv_prepare: LottieAnimationView? = null

        @BindView(R.id.tv_name_music)
        @JvmField
        var tv_name_music: TextView? = null

        @BindView(R.id.view_music)
        @JvmField
        var view_music: MaterialCardView? = null

        @BindView(R.id.tv_time_music)
        @JvmField
        var tv_time_music: TextView? = null

        init {
            // Fills the @BindView fields through the matching _ViewBinding class
            ButterKnife.bind(this, itemView)
        }

        /**
         * A read before binding or after unbind throws UninitializedPropertyAccessException, as an
         * unset lateinit property would, instead of a NullPointerException.
         */
        val ivMusic: ImageView
            get() {
                if (iv_music == null) throw UninitializedPropertyAccessException("lateinit property iv_music has not been initialized")
                return iv_music!!
            }

        val ivPrepare: LottieAnimationView
            get() {
                if (iv_prepare == null) throw UninitializedPropertyAccessException("lateinit property iv_prepare has not been initialized")
                return iv_prepare!!
            }

        val tvNameMusic: TextView
            get() {
                if (tv_name_music == null) throw UninitializedPropertyAccessException("lateinit property tv_name_music has not been initialized")
                return tv_name_music!!
            }

        companion object {
            /**
             * Type code 0 for this holder kind, readable without an instance.
             */
            const val VIEW_TYPE: Int = 0
        }
    }

    /**
     * ButterKnife.bind finds this class by reflection from the holder's binary name plus
     * _ViewBinding and calls this (holder, View) constructor, so renaming or moving either class
     * breaks binding at run time.
     */
    class MusicOfflineViewHolder_ViewBinding(target: MusicOfflineViewHolder, view: View?) :
        Unbinder {
        @JvmField
        var target: MusicOfflineViewHolder? = null

        init {
            // Kept so unbind can later clear the same holder's fields.
            this.target = target
            // Each lookup resolves the id inside the given item view and casts the result to the
            // field's type; the string names the field in error messages.
            target.tv_name_music = ButterKnifeUtils.findRequiredViewAsType(
                view,
                R.id.tv_name_music,
                "field 'tv_name_music'",
                TextView::class.java
            )
            target.tv_time_music = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.tv_time_music, "field 'tv_time_music'"),
                R.id.tv_time_music, "field 'tv_time_music'", TextView::class.java )
            target.btn_use = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view,R.id.btn_use, "field 'btn_use'"),
                R.id.btn_use, "field 'btn_use'", MaterialTextView::class.java )
            target.view_music = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view,R.id.view_music, "field 'view_music'"),
                R.id.view_music, "field 'view_music'", MaterialCardView::class.java )
            target.iv_music = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view,R.id.iv_music, "field 'iv_music'"),
                R.id.iv_music, "field 'iv_music'", ImageView::class.java )
            target.iv_prepare = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view,R.id.iv_prepare, "field 'iv_prepare'"),
                R.id.iv_prepare, "field 'iv_prepare'", LottieAnimationView::class.java )
        }

        /**
         * Clears target first and then every bound field, so the holder no longer references its
         * views; a second call finds target null, and checkNotNull throws IllegalStateException.
         */
        override fun unbind() {
            val target = target
            checkNotNull(target) { "Bindings already cleared." }
            this.target = null
            target.tv_name_music = null
            target.tv_time_music = null
            target.btn_use = null
            target.view_music = null
            target.iv_music = null
            target.iv_prepare = null
        }
    }
}
