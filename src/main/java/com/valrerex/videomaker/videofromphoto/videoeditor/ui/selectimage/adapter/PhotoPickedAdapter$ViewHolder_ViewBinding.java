/*
 * Fills a PhotoPickedAdapter$ViewHolder's picked-image and remove-button fields from the item
 * view, and each view is required to exist. unbind nulls both, and a repeated unbind throws
 * IllegalStateException.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.selectimage.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

public class PhotoPickedAdapter$ViewHolder_ViewBinding implements Unbinder {
    public PhotoPickedAdapter$ViewHolder target;

    public PhotoPickedAdapter$ViewHolder_ViewBinding(PhotoPickedAdapter$ViewHolder target, View source) {
        this.target = target;

        target.ivPhotoPicked = ButterKnifeUtils.findRequiredViewAsType(source, 2131362671, "field 'ivPhotoPicked'", ImageView.class);
        target.btnRemove = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, 2131362036, "field 'btnRemove'"), 2131362036, "field 'btnRemove'", ImageView.class);
    }

    @Override
    public final void unbind() {
        PhotoPickedAdapter$ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The button's click listener stays in place; only the holder's fields are cleared.
        this.target = null;

        target.ivPhotoPicked = null;
        target.btnRemove = null;
    }
}
