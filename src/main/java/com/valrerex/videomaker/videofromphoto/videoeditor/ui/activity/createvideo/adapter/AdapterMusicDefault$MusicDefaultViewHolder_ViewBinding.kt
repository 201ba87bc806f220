/*
 * Looks up the four views of a music row in the item view and stores them into the holder's fields
 * when constructed; unbind drops the holder reference and nulls those fields. The holder's
 * bindMusic dereferences all four with !!, so this binding must run before the first bind.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import binding.ButterKnifeUtils
import butterknife.Unbinder
import com.airbnb.lottie.LottieAnimationView
import com.valrerex.videomaker.videofromphoto.videoeditor.R

class `AdapterMusicDefault$MusicDefaultViewHolder_ViewBinding`(
    @JvmField var target: `AdapterMusicDefault$MusicDefaultViewHolder`?,
    view: View
) : Unbinder {

    init {
        // The first field uses the typed lookup, and the rest find the view and then cast it. Both
        // forms take the id, a field description and the expected view class.
        target!!.tv_name_music =
            ButterKnifeUtils.findRequiredViewAsType(view, R.id.tv_name_music, "field 'tv_name_music'", TextView::class.java)
        target!!.tv_duration =
            ButterKnifeUtils.castView(
                ButterKnifeUtils.findRequiredView(view, R.id.tv_duration, "field 'tv_duration'"),
                R.id.tv_duration,
                "field 'tv_duration'",
                TextView::class.java
            )
        target!!.ic_playing_music =
            ButterKnifeUtils.castView(
                ButterKnifeUtils.findRequiredView(view, R.id.ic_playing_music, "field 'ic_playing_music'"),
                R.id.ic_playing_music,
                "field 'ic_playing_music'",
                LottieAnimationView::class.java
            )
        target!!.iv_state_music =
            ButterKnifeUtils.castView(
                ButterKnifeUtils.findRequiredView(view, R.id.iv_state_music, "field 'iv_state_music'"),
                R.id.iv_state_music,
                "field 'iv_state_music'",
                ImageView::class.java
            )
    }

    override fun unbind() {
        // Setting target to null first means a repeated call reaches the throw instead of clearing
        // again.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        target.tv_name_music = null
        target.tv_duration = null
        target.ic_playing_music = null
        target.iv_state_music = null
    }
}
