/*
 * Shows one sticker thumbnail in the sticker grid and adds it to the image being edited when
 * tapped. Binding loads the thumbnail as a Bitmap through a StickerThumbTarget, which stores it
 * back in thumbBitmap, and a click only acts once that bitmap exists. The click checks, in order,
 * whether the sticker group is downloaded, purchased or free. Otherwise it asks for confirmation
 * before the group is downloaded.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editimg.adapter;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.editimg.listeners.StickerDownloadClickListener;


import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.core.adslib.sdk.nonecopy.AdsTestUtils;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupSticker;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.network.response.GroupStickerResponse;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editimg.EditImageActivity;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseViewHolder;

import dialog.DialogUtils;

public class StickerAdapter$ViewHolder extends BaseViewHolder {
    @BindView(R.id.iv_thumb)
    ImageView ivThumbGroup;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    public final StickerAdapter adapter;
    /**
     * Null until the current bind's load delivers; onItemClick ignores taps while it is null.
     */
    public Bitmap thumbBitmap = null;
    private StickerThumbTarget thumbTarget;

    public StickerAdapter$ViewHolder(StickerAdapter stickerAdapter, View view) {
        super(view);
        this.adapter = stickerAdapter;
    }

    @Override
    public final void onBindView(Object obj, int i) {
        GroupStickerResponse.Sticker sticker = (GroupStickerResponse.Sticker) obj;
        this.thumbBitmap = null;
        // A recycled holder may still have a load in flight for an earlier sticker. Clearing it
        // keeps that result from landing in this holder's bitmap and image.
        if (this.thumbTarget != null) {
            Glide.with(this.adapter.mContext).clear(this.thumbTarget);
        }
        // The thumbnail URL is the group's root URL plus the sticker's thumb path.
        RequestBuilder requestBuilder = (RequestBuilder) Glide.with(this.adapter.mContext).as(Bitmap.class).load(this.adapter.groupSticker.getRootUrl() + sticker.getUrlThumb()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        this.thumbTarget = new StickerThumbTarget(this);
        requestBuilder.into(this.thumbTarget);
    }

    @Override
    public final void onItemClick(Object obj, int i) {
        GroupStickerResponse.Sticker sticker = (GroupStickerResponse.Sticker) obj;
        if (this.adapter.callback != null && this.thumbBitmap != null) {
            // The callback must be an EditImageActivity, or this cast throws ClassCastException.
            EditImageActivity activity = (EditImageActivity) this.adapter.callback;
            GroupSticker groupSticker = this.adapter.groupSticker;
            // Downloaded groups add the sticker at once; otherwise a free group or an in-app
            // purchase also adds it directly.
            if (groupSticker.isDownloaded()) {
                activity.addSticker(this.thumbBitmap);
            } else if (!AdsTestUtils.isInAppPurchase(activity) && !groupSticker.isFree()) {
                // Locked group: ask before downloading it
                DialogUtils.showConfirmDialog(activity, activity.getString(2131951898), activity.getString(2131951864), null,
                        new StickerDownloadClickListener(activity, groupSticker));
            } else {
                activity.addSticker(this.thumbBitmap);
            }
        }
    }
}
