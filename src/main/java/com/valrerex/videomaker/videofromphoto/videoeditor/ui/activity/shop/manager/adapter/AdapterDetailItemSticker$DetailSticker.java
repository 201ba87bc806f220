/*
 * Shows one sticker thumbnail in a grid cell. The holder casts the bound item to a sticker
 * response, joins the owning adapter's group root URL with the sticker's thumbnail path, and has
 * Glide load that image into the bound view. The adapter's group must be set before any bind.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.manager.adapter;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.network.response.GroupStickerResponse;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseViewHolder;

class AdapterDetailItemSticker$DetailSticker extends BaseViewHolder {

    @BindView(R.id.ivThumb2)
    ImageView ivThumb;

    public AdapterDetailItemSticker$DetailSticker(DetailStickerAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;

    }

    public final DetailStickerAdapter adapter;


    @Override
    public void onBindView(Object obj, int position) {
        GroupStickerResponse.Sticker sticker = (GroupStickerResponse.Sticker) obj;
        // No separator is inserted between the root URL and the thumbnail path.
        // DiskCacheStrategy.ALL keeps both the source and the decoded image on disk.
        Glide.with(adapter.mContext).load(adapter.groupSticker.getRootUrl() + sticker.getUrlThumb()).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivThumb);
    }
}
