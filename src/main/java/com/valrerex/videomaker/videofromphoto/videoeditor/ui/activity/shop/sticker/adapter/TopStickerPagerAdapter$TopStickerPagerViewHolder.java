/*
 * Shows one group's banner image in the top pager. onBindView casts the bound object to a group
 * and loads its thumb URL into ivTop with no disk caching, using the context from the owning
 * adapter. Unlike the sticker holders, the URL is used as given, with no root URL prefix.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.sticker.adapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.valrerex.videomaker.videofromphoto.videoeditor.R;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupItem;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupSticker;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseViewHolder;

class TopStickerPagerAdapter$TopStickerPagerViewHolder extends BaseViewHolder {
    public final TopStickerPagerAdapter adapter;

    @BindView(R.id.iv_top)
    ImageView ivTop;
    @Override
    public final void onBindView(Object obj, int position) {
        // Bound objects must be GroupSticker; assigning one to a GroupItem variable needs
        // GroupSticker to be a GroupItem.
        GroupItem item = (GroupSticker) obj;
        ((RequestBuilder) Glide.with(adapter.mContext).load(item.getUrlThumb()).diskCacheStrategy(DiskCacheStrategy.NONE)).into(ivTop);
    }
    public TopStickerPagerAdapter$TopStickerPagerViewHolder(TopStickerPagerAdapter topStickerPagerAdapter, View view) {
        super(view);
        this.adapter = topStickerPagerAdapter;
    }
}
