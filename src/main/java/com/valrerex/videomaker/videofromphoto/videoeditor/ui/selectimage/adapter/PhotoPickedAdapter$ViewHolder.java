/*
 * Shows one picked photo with a remove button. Binding loads the image and installs a fresh
 * PhotoRemoveClickListener for the bound item.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.selectimage.adapter;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseViewHolder;

import model.PhotoItem;

class PhotoPickedAdapter$ViewHolder extends BaseViewHolder {
    @BindView(R.id.btnRemove)
    ImageView btnRemove;

    @BindView(R.id.ivPhotoPicked)
    ImageView ivPhotoPicked;
    public final PhotoPickedAdapter adapter;

    public PhotoPickedAdapter$ViewHolder(PhotoPickedAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }

    @Override
    public final void onBindView(Object obj, int defaultImageRes) {
        PhotoItem item = (PhotoItem) obj;
        // The image is loaded at 500 by 500 with no disk cache and no placeholder.
        PhotoPickedAdapter pickedAdapter = this.adapter;
        ((RequestBuilder) ((RequestBuilder) Glide.with(pickedAdapter.mContext).load(item.path).override(500, 500)).diskCacheStrategy(DiskCacheStrategy.NONE)).into(ivPhotoPicked);
        // The listener is replaced on every bind, so a recycled holder's button acts on its
        // current item. The bind int is passed in as the position.
        this.btnRemove.setOnClickListener(new PhotoRemoveClickListener(this, item, defaultImageRes));
    }
}
