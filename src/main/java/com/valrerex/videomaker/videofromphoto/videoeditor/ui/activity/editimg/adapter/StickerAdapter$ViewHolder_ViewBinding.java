/*
 * Wires the sticker holder's thumbnail and progress bar from the item view by id, and nulls them
 * on unbind.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editimg.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;

import binding.ButterKnifeUtils;

public class StickerAdapter$ViewHolder_ViewBinding implements Unbinder {
    public StickerAdapter$ViewHolder target;

    public StickerAdapter$ViewHolder_ViewBinding(StickerAdapter$ViewHolder target, View view) {
        this.target = target;
        target.ivThumbGroup = (ImageView) ButterKnifeUtils.findRequiredViewAsType(view, 2131362687, "field 'ivThumbGroup'", ImageView.class);
        target.progressBar = (ProgressBar) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public final void unbind() {
        StickerAdapter$ViewHolder target = this.target;
        // Clearing target before the fields marks the binding as released, so a second unbind
        // reaches the throw below.
        if (target != null) {
            this.target = null;
            target.ivThumbGroup = null;
            target.progressBar = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
