/*
 * Links the pager holder's ivTop to the iv_top view and clears it on unbind. A second unbind
 * throws because target is nulled by the first call.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.sticker.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;

import binding.ButterKnifeUtils;

public class TopStickerPagerAdapter$TopStickerPagerViewHolder_ViewBinding implements Unbinder {
    public TopStickerPagerAdapter$TopStickerPagerViewHolder target;

    @Override
    public final void unbind() {
        TopStickerPagerAdapter$TopStickerPagerViewHolder target = this.target;
        // A null target means unbind already ran once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ivTop = null;
    }

    public TopStickerPagerAdapter$TopStickerPagerViewHolder_ViewBinding(TopStickerPagerAdapter$TopStickerPagerViewHolder topStickerPagerViewHolder, View view) {
        this.target = topStickerPagerViewHolder;
        topStickerPagerViewHolder.ivTop = (ImageView) ButterKnifeUtils.findRequiredViewAsType(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    }
}
