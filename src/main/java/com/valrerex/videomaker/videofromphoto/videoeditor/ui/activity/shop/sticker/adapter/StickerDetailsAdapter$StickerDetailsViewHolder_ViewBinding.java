/*
 * Links the holder's ivThumbGroup to the iv_thumb_group view found in the item layout, and clears
 * that link on unbind. Unbinding a second time throws because target is nulled by the first call.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.sticker.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;

import binding.ButterKnifeUtils;

public class StickerDetailsAdapter$StickerDetailsViewHolder_ViewBinding implements Unbinder {
    public StickerDetailsAdapter$StickerDetailsViewHolder target;

    @Override
    public final void unbind() {
        StickerDetailsAdapter$StickerDetailsViewHolder target = this.target;
        // A null target means unbind already ran once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ivThumbGroup = null;
    }

    public StickerDetailsAdapter$StickerDetailsViewHolder_ViewBinding(StickerDetailsAdapter$StickerDetailsViewHolder target, View view) {
        this.target = target;
        // The field description string is used only to name the field if the view is missing or of
        // the wrong type.
        target.ivThumbGroup = (ImageView) ButterKnifeUtils.findRequiredViewAsType(view, R.id.iv_thumb_group, "field 'ivThumbGroup'", ImageView.class);
    }
}
