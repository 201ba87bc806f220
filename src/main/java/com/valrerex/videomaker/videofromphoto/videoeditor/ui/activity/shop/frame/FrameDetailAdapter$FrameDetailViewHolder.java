/*
 * Binds one frame item into a grid cell. It loads the frame thumbnail from a URL made of the
 * owning adapter's group root plus the item's own path. It then picks a status icon from the
 * item's downloaded, free and reward flags and the in-app purchase state. The holder reads
 * groupFrame and mContext from the adapter it was created with, so both must be set before rows
 * bind.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.frame;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindDrawable;
import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.core.adslib.sdk.nonecopy.AdsTestUtils;
import com.google.android.material.card.MaterialCardView;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Frame;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseViewHolder;

class FrameDetailAdapter$FrameDetailViewHolder extends BaseViewHolder {
    @BindView(R.id.cvRoot)
    MaterialCardView cvRoot;
    @BindDrawable(R.drawable.ic_added)
    Drawable downloaded;
    @BindDrawable(R.drawable.ic_download_item)
    Drawable drawableDownload;
    @BindView(R.id.ivDownload)
    ImageView ivDownload;
    @BindView(R.id.iv_thumb)
    ImageView ivThumb;
    /**
     * Owning adapter; the holder keeps no group or context of its own and reads both through this
     * reference on every bind.
     */
    public final FrameDetailAdapter adapter;

    @Override
    public final void onBindView(Object obj, int position) {
        Frame item = (Frame) obj;
        Context context;
        // The address is a plain concatenation with no separator added, e.g. root R plus thumb
        // path P gives RP, so the root must already end where the path begins.
        String rootUrl = adapter.groupFrame.getRootUrl();
        String urlThumb = item.getUrlThumb();
        FrameDetailAdapter frameDetailAdapter = adapter;
        context = frameDetailAdapter.mContext;
        RequestBuilder transition;
        // DiskCacheStrategy.RESOURCE makes Glide store the decoded image on disk, so showing the
        // same thumbnail again can skip fetching and decoding it.
        transition = (RequestBuilder) Glide.with(context)
                .load(rootUrl + urlThumb)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        transition.into(ivThumb);

        // load cho trạng thai download
        if (item.getDownloaded()) {
            ivDownload.setImageDrawable(downloaded);
        } else {
            Context context1 = adapter.mContext;
            // A purchase outranks the reward flag: for a buyer, a frame that is not free but has
            // reward set shows the download icon, not the reward icon.
            if (AdsTestUtils.isInAppPurchase(context1) || item.getFree()) {
                ivDownload.setImageDrawable(drawableDownload);
            } else if (item.getReward()) {
                ivDownload.setImageResource(2131231533);
            } else {
                // Frames that are locked and have no reward option get no icon, and setting null
                // also removes any icon left on this view from an earlier bind.
                ivDownload.setImageDrawable(null);
            }
        }
    }

    public FrameDetailAdapter$FrameDetailViewHolder(FrameDetailAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
