/*
 * Binds the sticker tab holder's thumbnail and download marker views from the item view by id, and
 * clears them on unbind.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editimg.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;

import binding.ButterKnifeUtils;

public class TopTabStickerAdapter$TopTabViewHolder_ViewBinding implements Unbinder {
    public TopTabStickerAdapter$TopTabViewHolder target;

    public TopTabStickerAdapter$TopTabViewHolder_ViewBinding(TopTabStickerAdapter$TopTabViewHolder target, View view) {
        this.target = target;
        target.ivThumb = (ImageView) ButterKnifeUtils.findRequiredViewAsType(view, 2131362692, "field 'ivThumb'", ImageView.class);
        // Here lookup and cast are two separate calls, each given the id and the field
        // description.
        target.ivMarkDownload = (ImageView) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.iv_mark_download, "field 'ivMarkDownload'"), R.id.iv_mark_download, "field 'ivMarkDownload'", ImageView.class);
    }

    @Override
    public final void unbind() {
        TopTabStickerAdapter$TopTabViewHolder target = this.target;
        // Clearing target first marks the binding as released, so calling unbind a second time
        // reaches the IllegalStateException.
        if (target != null) {
            this.target = null;
            target.ivThumb = null;
            target.ivMarkDownload = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
