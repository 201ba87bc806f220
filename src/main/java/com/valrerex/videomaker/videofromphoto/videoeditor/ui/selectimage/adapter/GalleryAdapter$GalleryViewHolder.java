package com.valrerex.videomaker.videofromphoto.videoeditor.ui.selectimage.adapter;

import B2.n_2;

import I2.j_2;
import I2.o_2;
import I2.q_2;

import R2.e_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseViewHolder;

import model.Album;

/**
 * Shows one album row with its name, cover thumbnail and photo count.
 */
class GalleryAdapter$GalleryViewHolder extends BaseViewHolder {
    @BindView
    ImageView ivThumb;

    @BindView
    TextView tvQuantity;

    @BindView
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
        GalleryAdapter galleryAdapter = this.adapter;
        RequestBuilder request = ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(galleryAdapter.context).k(album.thumbnail).u(q_2.i, Boolean.FALSE)).n(500, 500)).d(n_2.b));
        // Build the shared thumbnail options once and lock them for reuse
        if (e_2.X == null) {
            e_2 options = new e_2().z(o_2.c, new j_2());
            if (options.Q && !options.S) {
                throw new IllegalStateException("You cannot auto lock an already locked options object, try clone() first");
            }
            options.S = true;
            options.Q = true;
            e_2.X = options;
        }
        // Every holder reuses the one static options object built above.
        request.a(e_2.X).into(ivThumb);
        // The text is the size, a space, then a string resource, e.g. "12 " followed by that
        // string.
        tvQuantity.setText(album.photos.size() + " " + galleryAdapter.context.getString(2131951830));
    }
}
