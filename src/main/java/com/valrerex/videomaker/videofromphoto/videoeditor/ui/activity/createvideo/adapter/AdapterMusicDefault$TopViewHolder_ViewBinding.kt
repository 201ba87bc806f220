/*
 * Finds the online and device music buttons in the top row view and assigns them to the holder
 * when constructed; unbind releases them.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.adapter

import android.view.View
import binding.ButterKnifeUtils
import butterknife.Unbinder
import com.google.android.material.button.MaterialButton
import com.valrerex.videomaker.videofromphoto.videoeditor.R

class `AdapterMusicDefault$TopViewHolder_ViewBinding`(
    @JvmField var target: `AdapterMusicDefault$TopViewHolder`?,
    view: View
) : Unbinder {

    init {
        // Both lookups name the button's field in their description and require a MaterialButton
        // as the resulting type.
        target!!.btn_online_music =
            ButterKnifeUtils.findRequiredViewAsType(
                view,
                R.id.btn_online_music,
                "field 'btn_online_music'",
                MaterialButton::class.java
            )
        target!!.btn_device_music =
            ButterKnifeUtils.castView(
                ButterKnifeUtils.findRequiredView(view, R.id.btn_device_music, "field 'btn_device_music'"),
                R.id.btn_device_music,
                "field 'btn_device_music'",
                MaterialButton::class.java
            )
    }

    override fun unbind() {
        // Unbind works once: the target is cleared first, so a second call throws, and both button
        // fields become null.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        target.btn_online_music = null
        target.btn_device_music = null
    }
}
