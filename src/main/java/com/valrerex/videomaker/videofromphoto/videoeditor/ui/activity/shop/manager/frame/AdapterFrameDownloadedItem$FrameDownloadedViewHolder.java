/*
 * Binds one downloaded-frame row. Glide loads the thumbnail into ivThumb from the item's root URL
 * joined to its thumbnail path. The action icon carries the item as its tag. Clicks on the icon go
 * through a FrameDownloadedClickForwarder to whatever listener the owning adapter holds at click
 * time.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.manager.frame;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import shopmanager.FrameDownloadedItem;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseViewHolder;

class AdapterFrameDownloadedItem$FrameDownloadedViewHolder extends BaseViewHolder {
    @BindView(R.id.ivDownload)
    ImageView ivDelete;
    @BindView(R.id.iv_thumb)
    ImageView ivThumb;
    /**
     * Owning adapter; supplies the Context for Glide and the itemClickListener that the forwarder
     * reads.
     */
    public final FrameDownloadedAdapter adapter;

    @Override
    public final void onBindView(Object obj, int i) {
        // The row data must be a FrameDownloadedItem, otherwise this cast throws
        // ClassCastException.
        FrameDownloadedItem frameDownloadedItem = (FrameDownloadedItem) obj;
        this.ivDelete.setImageResource(2131231569);
        // RESOURCE disk caching keeps the decoded image on disk, so a recycled row can reload it
        // without fetching it again.
        RequestBuilder request = (RequestBuilder) Glide.with(this.adapter.mContext).load(frameDownloadedItem.root.getRootUrl() + frameDownloadedItem.sticker.getUrlThumb()).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        request.into(this.ivThumb);
        // Tagging the icon with its item lets the listener that receives this view recover which
        // frame was tapped.
        this.ivDelete.setTag(frameDownloadedItem);
        this.ivDelete.setOnClickListener(new FrameDownloadedClickForwarder(this));
    }

    public AdapterFrameDownloadedItem$FrameDownloadedViewHolder(FrameDownloadedAdapter frameDownloadedAdapter, View view) {
        super(view);
        this.adapter = frameDownloadedAdapter;
    }
}
