/*
 * Binds the font row's delete icon and thumbnail to child views, using a find-then-cast lookup for
 * the thumbnail. Unbind nulls the target first, so a repeated unbind throws IllegalStateException.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.manager.font;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;

public class AdapterItemFontDownload$ItemFontViewHolder_ViewBinding implements Unbinder {
    public AdapterItemFontDownload$ItemFontViewHolder target;

    public AdapterItemFontDownload$ItemFontViewHolder_ViewBinding(AdapterItemFontDownload$ItemFontViewHolder itemFontViewHolder, View view) {
        target = itemFontViewHolder;
        // The delete icon is found and type-checked as an ImageView in a single call.
        itemFontViewHolder.ivDelete = (ImageView) ButterKnifeUtils.findViewAsType(view, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
        itemFontViewHolder.ivThumbFont = (ImageView) ButterKnifeUtils.castView(ButterKnifeUtils.findView(view, R.id.ivThumbFont, "field 'ivThumbFont'"), R.id.ivThumbFont, "field 'ivThumbFont'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        AdapterItemFontDownload$ItemFontViewHolder itemFontViewHolder = target;
        if (itemFontViewHolder != null) {
            // Clearing the target before the fields is what makes a second call fail fast rather
            // than re-null the same fields.
            target = null;
            // Dropping the view references lets the holder outlive its item view without keeping
            // it reachable.
            itemFontViewHolder.ivDelete = null;
            itemFontViewHolder.ivThumbFont = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
