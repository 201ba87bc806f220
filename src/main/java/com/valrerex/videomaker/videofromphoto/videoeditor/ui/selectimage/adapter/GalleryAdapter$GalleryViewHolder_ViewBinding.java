/*
 * Fills a GalleryAdapter$GalleryViewHolder's title, thumbnail and quantity fields from the item
 * view, and each lookup requires its view to exist. unbind nulls the same three fields.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.selectimage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

public class GalleryAdapter$GalleryViewHolder_ViewBinding implements Unbinder {
    public GalleryAdapter$GalleryViewHolder target;

    public GalleryAdapter$GalleryViewHolder_ViewBinding(GalleryAdapter$GalleryViewHolder target, View source) {
        this.target = target;

        target.tvTitle = ButterKnifeUtils.findRequiredViewAsType(source, 2131363543, "field 'tvTitle'", TextView.class);
        target.ivThumb = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, 2131362687, "field 'ivThumb'"), 2131362687, "field 'ivThumb'", ImageView.class);
        target.tvQuantity = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, 2131363530, "field 'tvQuantity'"), 2131363530, "field 'tvQuantity'", TextView.class);
    }

    @Override
    public final void unbind() {
        GalleryAdapter$GalleryViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a repeated unbind fail at the check above.
        this.target = null;

        target.tvTitle = null;
        target.ivThumb = null;
        target.tvQuantity = null;
    }
}
