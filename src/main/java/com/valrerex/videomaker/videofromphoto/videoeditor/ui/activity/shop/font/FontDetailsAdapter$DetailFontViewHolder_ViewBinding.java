/*
 * Fills and clears the two ImageView fields of FontDetailsAdapter$DetailFontViewHolder: the
 * constructor sets ivThumb and ivDownloadFont from the cell view, and unbind drops the holder and
 * both views.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.font;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;

import binding.ButterKnifeUtils;

public class FontDetailsAdapter$DetailFontViewHolder_ViewBinding implements Unbinder {

    public FontDetailsAdapter$DetailFontViewHolder target;

    public FontDetailsAdapter$DetailFontViewHolder_ViewBinding(FontDetailsAdapter$DetailFontViewHolder detailFontViewHolder,
        View view) {
        this.target = detailFontViewHolder;
        detailFontViewHolder.ivThumb = (ImageView) ButterKnifeUtils.findRequiredViewAsType(view, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
        // ivDownloadFont takes a two-step path, a lookup by id then a cast to ImageView, while
        // ivThumb uses one typed lookup.
        detailFontViewHolder.ivDownloadFont = (ImageView) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.iv_download_font, "field 'ivDownloadFont'"),
            R.id.iv_download_font, "field 'ivDownloadFont'", ImageView.class);
    }

    @Override
    public final void unbind() {
        FontDetailsAdapter$DetailFontViewHolder target = this.target;
        // target is cleared before the fields, so calling unbind twice throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.ivThumb = null;
            target.ivDownloadFont = null;
        }
    }
}
