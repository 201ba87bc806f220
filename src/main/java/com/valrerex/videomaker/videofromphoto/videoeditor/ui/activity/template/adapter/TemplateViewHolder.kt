/*
 * Binds one Template to a list row: its name, a photo-count line, a lock icon and a thumbnail that
 * Glide loads from getLinkDemo() with automatic disk caching. The lock icon depends on the
 * downloaded flag, the reward flag and the purchase check. Clicks are handed to the owning
 * adapter's itemClickListener, and the view fields are filled and cleared by the matching binding
 * class.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.template.adapter

import com.bumptech.glide.load.engine.DiskCacheStrategy

import app.ui.template.TemplateListAdapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Template
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseViewHolder

class `TemplateAdapter$TemplateViewHolder`(val adapter: TemplateListAdapter, view: View) : BaseViewHolder<Any>(view) {

    /**
     * The view fields are nullable so unbind can clear them; onBindView uses !!, so binding after
     * unbind throws NullPointerException.
     */
    @BindView(R.id.tv_name_template)
    var tv_name_template: TextView? = null

    @BindView(R.id.tv_number_photos)
    var tv_number_photos: TextView? = null

    @BindView(R.id.iv_lock)
    var iv_lock: ImageView? = null

    @BindView(R.id.iv_thumb_template)
    var iv_thumb_template: ImageView? = null

    override fun onBindView(item: Any, position: Int) {
        // Anything other than a Template throws ClassCastException here; after the cast, item is
        // smart-cast to Template.
        item as Template

        tv_name_template!!.text = item.name

        // Joins two string resources around the image count, e.g. with number_images 5 it reads
        // "<text_choose_photo> 5 <text_photo1>".
        val totalPhoto = adapter.mContext.run {
            "${getString(R.string.text_choose_photo)} ${item.number_images} ${getString(R.string.text_photo1)}"
        }

        tv_number_photos!!.text = totalPhoto

        // Downloaded rows hide the lock. Otherwise, without the purchase a reward template shows
        // ic_unlock_video and any other shows ic_premium_video, while with the purchase every
        // locked row shows ic_premium_video.
        if (item.downloaded) {
            // Unlock
            iv_lock!!.visibility = View.GONE
        } else {
            iv_lock!!.visibility = View.VISIBLE
            if (!AdsTestUtils.isInAppPurchase(adapter.mContext)) {
                iv_lock!!.setImageResource(
                    if (item.reward)
                        R.drawable.ic_unlock_video
                    else
                        R.drawable.ic_premium_video
                )
            } else {
                iv_lock!!.setImageResource(R.drawable.ic_premium_video)
            }
        }

        (Glide.with(adapter.mContext).load(item.getLinkDemo())
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC) as RequestBuilder<*>)
            .into(iv_thumb_template!!)
    }

    /**
     * With no itemClickListener set on the adapter, the click is ignored.
     */
    override fun onItemClick(data: Any, position: Int) {
        adapter.itemClickListener?.onItemClick(data, position)
    }
}
