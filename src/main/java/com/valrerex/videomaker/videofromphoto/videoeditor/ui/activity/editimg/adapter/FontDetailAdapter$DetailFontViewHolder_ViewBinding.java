/*
 * Wires the font card holder's view fields by looking each one up by id in the item view and
 * casting it to its field type, and clears them again on unbind.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editimg.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.card.MaterialCardView;
import com.valrerex.videomaker.videofromphoto.videoeditor.R;

import binding.ButterKnifeUtils;

public class FontDetailAdapter$DetailFontViewHolder_ViewBinding implements Unbinder {
    public FontDetailAdapter$DetailFontViewHolder target;

    public FontDetailAdapter$DetailFontViewHolder_ViewBinding(FontDetailAdapter$DetailFontViewHolder target, View view) {
        this.target = target;
        target.cvRoot = (MaterialCardView) ButterKnifeUtils.findRequiredViewAsType(view, R.id.cv_root, "field 'cvRoot'", MaterialCardView.class);
        // Each lookup passes a description naming the target field alongside the id.
        target.ivThumb = (ImageView) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, 2131362690, "field 'ivThumb'"), 2131362690, "field 'ivThumb'", ImageView.class);
        target.needWatchAds = (ImageView) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.iv_need_watch_ads, "field 'needWatchAds'"), R.id.iv_need_watch_ads, "field 'needWatchAds'", ImageView.class);
        target.tvFontName = (TextView) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.tv_font_name, "field 'tvFontName'"), R.id.tv_font_name, "field 'tvFontName'", TextView.class);
    }

    @Override
    public final void unbind() {
        FontDetailAdapter$DetailFontViewHolder target = this.target;
        // The target reference doubles as the bound flag. Clearing it before the fields means a
        // second unbind finds null and throws instead of silently succeeding.
        if (target != null) {
            this.target = null;
            target.cvRoot = null;
            target.ivThumb = null;
            target.needWatchAds = null;
            target.tvFontName = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
