/*
 * Shows one album row in the gallery list and passes taps on to the adapter's callback. Binding
 * fills the title, cover thumbnail and photo count from an Album. The context and the callback are
 * read through the GalleryAdapter the holder was built with.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.selectimage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseViewHolder;

import model.Album;

class GalleryAdapter$GalleryViewHolder extends BaseViewHolder {
    @BindView(2131362687)
    ImageView ivThumb;

    @BindView(2131363530)
    TextView tvQuantity;

    @BindView(2131363543)
    TextView tvTitle;
    public final GalleryAdapter adapter;

    public GalleryAdapter$GalleryViewHolder(GalleryAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }

    @Override
    public final void onBindView(Object obj, int defaultImageRes) {
        Album album = (Album) obj;
        tvTitle.setText(album.bucketName);
        // The cover is decoded at 500 by 500, with no disk cache and no hardware bitmaps, then
        // center-cropped.
        GalleryAdapter galleryAdapter = this.adapter;
        // The shared center-crop options are built once by Glide and reused by every holder.
        Glide.with(galleryAdapter.mContext).load(album.coverUri).disallowHardwareConfig().override(500, 500)
                .diskCacheStrategy(DiskCacheStrategy.NONE).apply(RequestOptions.centerCropTransform()).into(ivThumb);
        // The text is the album's photo total, a space and a resource string; for example, 12
        // photos gives "12 " followed by that string.
        tvQuantity.setText(album.photos.size() + " " + galleryAdapter.mContext.getString(2131951830));
    }

    /** A tapped album goes to the adapter's listener. */
    @Override
    public void onItemClick(Object data, int position) {
        if (adapter.onAddAdsItemCallBack != null) {
            adapter.onAddAdsItemCallBack.onItemClick(data, position);
        }
    }
}
