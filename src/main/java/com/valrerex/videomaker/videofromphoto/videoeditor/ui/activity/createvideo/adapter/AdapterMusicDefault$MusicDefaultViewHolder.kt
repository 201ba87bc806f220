/*
 * Binds one music row in the default music list and styles it by whether its music is the one held
 * in the shared create-video state. The generic onBindView casts the item to Music and hands it to
 * bindMusic. bindMusic sets the name and duration, picks one color and icon for the matching row
 * and another for every other row, and then attaches a click listener carrying the item and the
 * host adapter.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import com.airbnb.lottie.LottieAnimationView
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Music
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseViewHolder
import app.fragments.MultiTypeAdapter
import app.preview.ActionClickListener3
import theme.CreateVideoState
import androidx.core.content.ContextCompat

class `AdapterMusicDefault$MusicDefaultViewHolder`(@JvmField val host: MultiTypeAdapter, view: View) :
    BaseViewHolder<Any>(view) {
    @BindView(R.id.tv_name_music)
    @JvmField
    var tv_name_music: TextView? = null

    @BindView(R.id.tv_duration)
    @JvmField
    var tv_duration: TextView? = null

    @BindView(R.id.ic_playing_music)
    @JvmField
    var ic_playing_music: LottieAnimationView? = null

    @BindView(R.id.iv_state_music)
    @JvmField
    var iv_state_music: ImageView? = null

    companion object {
        const val defaultViewType: Int = 0
    }

    /**
     * Both branches set the visibility, both text colors and the icon, so a recycled row always
     * drops the style of its previous item.
     */
    fun bindMusic(item: Music) {

        tv_name_music!!.setText(item.nameMusic)
        tv_duration!!.setText(item.duration)

        val iconResId: Int
        // The cast throws if the holder holds anything other than a CreateVideoState. When
        // music is null, no row matches and every row takes the non-playing style.
        val state: CreateVideoState = CreateVideoState.holder.get() as CreateVideoState

        // Highlight the row of the music that is currently playing
        if (item.idMusic == state.music?.idMusic) {
            ic_playing_music!!.setVisibility(View.VISIBLE)
            // The host's values field must be a Context, since it is cast to one to resolve the
            // color resource; any other value makes the cast throw.
            tv_name_music!!.setTextColor(
                ContextCompat.getColor(
                    host.values as Context,
                    2131099739
                )
            )
            tv_duration!!.setTextColor(
                ContextCompat.getColor(
                    host.values as Context,
                    2131099739
                )
            )
            iconResId = 2131231317
        } else {
            ic_playing_music!!.setVisibility(View.GONE)
            tv_name_music!!.setTextColor(
                ContextCompat.getColor(
                    host.values as Context,
                    2131100602
                )
            )
            tv_duration!!.setTextColor(
                ContextCompat.getColor(
                    host.values as Context,
                    2131100602
                )
            )
            iconResId = 2131231523
        }


        iv_state_music!!.setImageResource(iconResId)

        itemView.setOnClickListener(ActionClickListener3(item, 5, host))


    }

    override fun onBindView(data: Any, position: Int) {
        // The adapter must only route Music items to this holder; any other type throws
        // ClassCastException here.
        bindMusic(data as Music)
    }
}
