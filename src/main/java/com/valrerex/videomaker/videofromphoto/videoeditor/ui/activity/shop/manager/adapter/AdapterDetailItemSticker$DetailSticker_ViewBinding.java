/*
 * Wires the sticker holder's thumbnail field to its child view on construction and clears it on
 * unbind. Unbind clears the target first, so a second call finds it null and throws
 * IllegalStateException.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.manager.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

public class AdapterDetailItemSticker$DetailSticker_ViewBinding implements Unbinder {
    public AdapterDetailItemSticker$DetailSticker target;

    public AdapterDetailItemSticker$DetailSticker_ViewBinding(AdapterDetailItemSticker$DetailSticker detailSticker, View view) {
        this.target = detailSticker;
        // Resolves the child by a numeric view id and casts it to ImageView in one call. The
        // holder's field is set here, before any bind reads it.
        detailSticker.ivThumb = (ImageView) ButterKnifeUtils.findViewAsType(view, 2131362689, "field 'ivThumb'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        AdapterDetailItemSticker$DetailSticker detailSticker = this.target;
        if (detailSticker != null) {
            this.target = null;
            detailSticker.ivThumb = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
