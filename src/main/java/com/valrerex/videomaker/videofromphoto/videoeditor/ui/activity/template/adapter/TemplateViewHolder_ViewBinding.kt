/*
 * Fills the four view fields of a TemplateAdapter$TemplateViewHolder from its row view when
 * constructed and clears them again on unbind. Each field is looked up by id and cast to the type
 * the holder declares.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.template.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.Unbinder

import binding.ButterKnifeUtils

import com.valrerex.videomaker.videofromphoto.videoeditor.R

class `TemplateAdapter$TemplateViewHolder_ViewBinding`(target: `TemplateAdapter$TemplateViewHolder`, source: View) : Unbinder {
	var target: `TemplateAdapter$TemplateViewHolder`? = target

	init {
		target.tv_name_template = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_name_template,
            "field 'tv_name_template'", TextView::class.java)
		target.tv_number_photos = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source,
            R.id.tv_number_photos, "field 'tv_number_photos'"), R.id.tv_number_photos,
            "field 'tv_number_photos'", TextView::class.java)
		target.iv_lock = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_lock,
            "field 'iv_lock'"), R.id.iv_lock, "field 'iv_lock'", ImageView::class.java)
		target.iv_thumb_template = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source,
            R.id.iv_thumb_template, "field 'iv_thumb_template'"), R.id.iv_thumb_template,
            "field 'iv_thumb_template'", ImageView::class.java)
	}

	override fun unbind() {
		// Clearing target before the fields makes unbind one-shot: a second call finds null and
		// throws IllegalStateException.
		val target = this.target ?: throw IllegalStateException("Bindings already cleared.")

		this.target = null

		// After this the holder keeps no view references, and its !! reads throw until it is bound
		// again.
		target.tv_name_template = null
		target.tv_number_photos = null
		target.iv_lock = null
		target.iv_thumb_template = null
	}
}
