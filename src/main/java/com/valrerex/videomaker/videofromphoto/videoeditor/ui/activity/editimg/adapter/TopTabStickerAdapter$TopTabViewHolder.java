/*
 * Holder for one sticker-group tab: a thumbnail image and a download marker, bound by ButterKnife
 * in the constructor, which TopTabStickerAdapter fills.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editimg.adapter;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class TopTabStickerAdapter$TopTabViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_mark_download)
    ImageView ivMarkDownload;
    @BindView(R.id.ivThumb1)
    ImageView ivThumb;
    /**
     * The owning adapter, read during binding for its stickers list and context.
     */
    public final TopTabStickerAdapter adapter;

    public TopTabStickerAdapter$TopTabViewHolder(TopTabStickerAdapter topTabStickerAdapter, View view) {
        super(view);
        this.adapter = topTabStickerAdapter;
        ButterKnife.bind(this, view);
    }
}
