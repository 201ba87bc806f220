/*
 * Holds the two buttons at the top of the default music list and binds them as soon as the holder
 * is created.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.material.button.MaterialButton
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import app.fragments.MultiTypeAdapter

class `AdapterMusicDefault$TopViewHolder`(@JvmField val host: MultiTypeAdapter, itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    @BindView(R.id.btn_online_music)
    @JvmField
    var btn_online_music: MaterialButton? = null

    @BindView(R.id.btn_device_music)
    @JvmField
    var btn_device_music: MaterialButton? = null

    companion object {
        const val defaultViewType: Int = 0
    }

    init {
        // ButterKnife.bind looks up the generated class named after this holder with a
        // _ViewBinding suffix, which fills both button fields here.
        ButterKnife.bind(this, this.itemView)
    }
}
