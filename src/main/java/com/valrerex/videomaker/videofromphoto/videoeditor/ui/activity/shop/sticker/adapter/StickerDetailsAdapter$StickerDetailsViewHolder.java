/*
 * Shows one sticker of a group as a thumbnail cell. onBindView casts the bound object to a
 * sticker, prefixes its thumb path with the root URL of the owning adapter's groupSticker, and
 * loads the result into ivThumbGroup through Glide with no disk caching. The adapter must have
 * groupSticker set before any bind.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.sticker.adapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.valrerex.videomaker.videofromphoto.videoeditor.R;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Item;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.network.response.GroupStickerResponse;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseViewHolder;

class StickerDetailsAdapter$StickerDetailsViewHolder extends BaseViewHolder {
    public final StickerDetailsAdapter adapter;

    @BindView(R.id.iv_thumb_group)
    ImageView ivThumbGroup;

    @Override
    public final void onBindView(Object ob, int position) {
        // Each bound object must be a GroupStickerResponse.Sticker, which is an Item here; any
        // other type throws ClassCastException.
        Item item = (GroupStickerResponse.Sticker) ob;

        StickerDetailsAdapter adapter = this.adapter;
        ((RequestBuilder) Glide.with(adapter.mContext).load(adapter.groupSticker.getRootUrl() + item.getUrlThumb()).diskCacheStrategy(DiskCacheStrategy.NONE)).into(ivThumbGroup);
    }

    public StickerDetailsAdapter$StickerDetailsViewHolder(StickerDetailsAdapter stickerDetailsAdapter, View view) {
        super(view);
        this.adapter = stickerDetailsAdapter;
    }
}
