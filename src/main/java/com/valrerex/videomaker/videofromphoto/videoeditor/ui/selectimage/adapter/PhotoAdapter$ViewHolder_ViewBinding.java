/*
 * Fills a PhotoAdapter$ViewHolder's image, pick-badge and card fields from the item view, and each
 * view is required to exist. unbind nulls them again. A second unbind throws IllegalStateException
 * because target is already null.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.selectimage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.card.MaterialCardView;

import binding.ButterKnifeUtils;

public class PhotoAdapter$ViewHolder_ViewBinding implements Unbinder {
    public PhotoAdapter$ViewHolder target;

    public PhotoAdapter$ViewHolder_ViewBinding(PhotoAdapter$ViewHolder target, View source) {
        this.target = target;

        target.ivPhoto = ButterKnifeUtils.findRequiredViewAsType(source, 2131362670, "field 'ivPhoto'", ImageView.class);
        target.tvPick = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, 2131363529, "field 'tvPick'"), 2131363529, "field 'tvPick'", TextView.class);
        target.cvRoot = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, 2131362227, "field 'cvRoot'"), 2131362227, "field 'cvRoot'", MaterialCardView.class);
    }

    @Override
    public final void unbind() {
        PhotoAdapter$ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Only the view fields are nulled; the holder's adapter reference is left as it is.
        this.target = null;

        target.ivPhoto = null;
        target.tvPick = null;
        target.cvRoot = null;
    }
}
