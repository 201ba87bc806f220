/*
 * Binds the pack row's image and two text fields to children of the inflated view, then releases
 * them on unbind. Unbind nulls the target before the fields, so calling it twice throws
 * IllegalStateException instead of silently passing.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.manager.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;

public class AllPackStickerAdapter$AllPackStickerViewHolder_ViewBinding implements Unbinder {
    public AllPackStickerAdapter$AllPackStickerViewHolder target;

    public AllPackStickerAdapter$AllPackStickerViewHolder_ViewBinding(AllPackStickerAdapter$AllPackStickerViewHolder allPackStickerViewHolder, View view) {
        this.target = allPackStickerViewHolder;
        // The ImageView is looked up and type-checked in one call.
        allPackStickerViewHolder.ivThumbs = (ImageView) ButterKnifeUtils.findViewAsType(view, R.id.ivThumbs, "field 'ivThumbs'", ImageView.class);
        // The text fields use a two-step lookup: find the view by id, then cast it to TextView
        // with the same id and field name.
        allPackStickerViewHolder.tvNameGroups = (TextView) ButterKnifeUtils.castView(ButterKnifeUtils.findView(view, R.id.tvNameGroups, "field 'tvNameGroups'"), R.id.tvNameGroups, "field 'tvNameGroups'", TextView.class);
        allPackStickerViewHolder.tvCount = (TextView) ButterKnifeUtils.castView(ButterKnifeUtils.findView(view, R.id.tvCount, "field 'tvCount'"), R.id.tvCount, "field 'tvCount'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        AllPackStickerAdapter$AllPackStickerViewHolder allPackStickerViewHolder = this.target;
        if (allPackStickerViewHolder != null) {
            this.target = null;
            // Nulling the fields drops the holder's references to the child views, so the holder
            // no longer keeps them reachable.
            allPackStickerViewHolder.ivThumbs = null;
            allPackStickerViewHolder.tvNameGroups = null;
            allPackStickerViewHolder.tvCount = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
