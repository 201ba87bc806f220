/*
 * Binds the child views of an online music list row to fields of a RecyclerView holder. Besides
 * the name, time and use controls, the row carries license, author, divider and download controls.
 * Creating MusicOnlineViewHolder calls ButterKnife.bind, which instantiates
 * MusicOnlineViewHolder_ViewBinding. That constructor finds every child by id, casts it and writes
 * it into the holder's nullable fields. Getters for six of the fields turn a null into
 * UninitializedPropertyAccessException, so they work only between binding and unbind.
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

class AdapterMusicOnline {
    /**
     * Holder for one online track row; the listener is a Java-visible field, so outside code can
     * reach the list adapter through the holder.
     */
    class MusicOnlineViewHolder(@JvmField val listener: MusicListAdapter?,view: View) :
        RecyclerView.ViewHolder(view) {
        /**
         * These fields are public and nullable so the binding class can assign them directly and
         * unbind can reset them.
         */
        @BindView(R.id.view_music)
        @JvmField
        var view_music: MaterialCardView? = null
    @BindView(R.id.tv_name_music)
    @JvmField
    var tv_name_music: TextView? = null
    @BindView(R.id.tv_time_music)
    @JvmField
    var tv_time_music: TextView? = null
    /**
     * btn_license is a plain TextView while btn_use is a MaterialTextView; the binding class casts
     * each view to exactly these types, so any change to a field's type must be matched there.
     */
    @BindView(R.id.btn_license)
    @JvmField
    var btn_license: TextView? = null

    @BindView(R.id.line)
    @JvmField
    var line: View? = null

    @BindView(R.id.tv_author)
    @JvmField
    var tv_author: TextView? = null

    @BindView(R.id.btn_use)
    @JvmField
    var btn_use: MaterialTextView? = null

        @BindView(R.id.iv_download_music)
        @JvmField
        var iv_download_music: ImageView? = null

        @BindView(R.id.progress_download)
        @JvmField
        var progress_download: LottieAnimationView? = null

        @BindView(R.id.iv_music)
        @JvmField
        var iv_music: ImageView? = null

        @BindView(R.id.iv_prepare)
        @JvmField
        var iv_prepare: LottieAnimationView? = null

        // Fills the @BindView fields through the matching _ViewBinding class
        init {ButterKnife.bind(this, itemView)}
        /**
         * Throws UninitializedPropertyAccessException, as an unset lateinit would, when read
         * before binding or after unbind.
         */
        val btnUse: MaterialTextView
            get() {
                if (btn_use == null) throw UninitializedPropertyAccessException("lateinit property btn_use has not been initialized")
                return btn_use!!
            }

        val ivDownloadMusic: ImageView
            get() {
                if (iv_download_music == null) throw UninitializedPropertyAccessException("lateinit property iv_download_music has not been initialized")
                return iv_download_music!!
            }

        /**
         * The getters for the remaining bound fields below use the same null guard.
         */
        val progressDownload: LottieAnimationView
            get() {
                if (progress_download == null) throw UninitializedPropertyAccessException("lateinit property progress_download has not been initialized")
                return progress_download!!
            }

        companion object {
            /**
             * Type code 0 for this holder kind, readable without an instance.
             */
            const val VIEW_TYPE: Int = 0
        }

        val ivMusic: ImageView
            get() {
                if (iv_music == null) throw UninitializedPropertyAccessException("lateinit property iv_music has not been initialized")
                // The cast runs only after the null check, so it never sees a null field.
                return iv_music as ImageView
            }

        val ivPrepare: LottieAnimationView
            get() {
                if (iv_prepare == null) throw UninitializedPropertyAccessException("lateinit property iv_prepare has not been initialized")
                return iv_prepare as LottieAnimationView
            }

        val tvNameMusic: TextView
            get() {
                if (tv_name_music == null) throw UninitializedPropertyAccessException("lateinit property tv_name_music has not been initialized")
                return tv_name_music as TextView
            }
    }

    /**
     * ButterKnife.bind locates this class by reflection from the holder's binary name plus
     * _ViewBinding and calls this (holder, View) constructor, so renaming or moving either class,
     * or changing these parameters, breaks binding at run time.
     */
    class MusicOnlineViewHolder_ViewBinding(target: MusicOnlineViewHolder, view: View?) :
        Unbinder {
        @JvmField
        var target: MusicOnlineViewHolder? = null

        init {
            // Stored so unbind later clears this same holder.
            this.target = target
            // Each id is looked up inside the item view and cast to the field's declared type; the
            // string names the field in error messages.
            target.view_music = ButterKnifeUtils.findRequiredViewAsType(
                view,
                R.id.view_music,
                "field 'view_music'",
                MaterialCardView::class.java
            )
            target.tv_name_music = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.tv_name_music, "field 'tv_name_music'"), R.id.tv_name_music, "field 'tv_name_music'", TextView::class.java )
            target.tv_time_music = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.tv_time_music, "field 'tv_time_music'"), R.id.tv_time_music, "field 'tv_time_music'", TextView::class.java )
            target.btn_license = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.btn_license, "field 'btn_license'"), R.id.btn_license, "field 'btn_license'", TextView::class.java )
            // line needs no cast because its field is a plain View.
            target.line = ButterKnifeUtils.findRequiredView(view, R.id.line, "field 'line'")
            target.tv_author = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.tv_author, "field 'tv_author'"), R.id.tv_author, "field 'tv_author'", TextView::class.java )
            target.btn_use = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view,R.id.btn_use, "field 'btn_use'"),
                R.id.btn_use, "field 'btn_use'", MaterialTextView::class.java )
            target.iv_download_music = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view,R.id.iv_download_music, "field 'iv_download_music'"),
                R.id.iv_download_music, "field 'iv_download_music'", ImageView::class.java )
            target.progress_download = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view,R.id.progress_download, "field 'progress_download'"),
                R.id.progress_download, "field 'progress_download'", LottieAnimationView::class.java )
            target.iv_prepare = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view,R.id.iv_prepare, "field 'iv_prepare'"),
                R.id.iv_prepare, "field 'iv_prepare'", LottieAnimationView::class.java )
            target.iv_music = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view,R.id.iv_music, "field 'iv_music'"),
                R.id.iv_music, "field 'iv_music'", ImageView::class.java )
        }

        /**
         * Nulls target first and then every field the constructor set, releasing the holder's view
         * references; any field added to the constructor must also be cleared here. A second call
         * finds target null, and checkNotNull throws IllegalStateException with the message
         * "Bindings already cleared.".
         */
        override fun unbind() {
            val target = target
            checkNotNull(target) { "Bindings already cleared." }
            this.target = null
            target.view_music = null
            target.tv_name_music = null
            target.tv_time_music = null
            target.btn_license = null
            target.line = null
            target.tv_author = null
            target.btn_use = null
            target.iv_download_music = null
            target.progress_download = null
            target.iv_prepare = null
            target.iv_music = null
        }
    }
}
