/*
 * Fills one sticker-pack row. The holder casts its item to a group sticker and sets the event
 * name. It builds a count label such as "12 stickers" from the item list size plus a localized
 * word, then loads the pack thumbnail with Glide. In this file the adapter reference, given at
 * construction, is used only for its context.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.manager.adapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.valrerex.videomaker.videofromphoto.videoeditor.R;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupSticker;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseAdapter;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseViewHolder;

class AllPackStickerAdapter$AllPackStickerViewHolder extends BaseViewHolder {

    @BindView(R.id.ivThumbs)
    ImageView ivThumbs;

    @BindView(R.id.tvCount)
    TextView tvCount;

    @BindView(R.id.tvNameGroups)
    TextView tvNameGroups;

    public AllPackStickerAdapter$AllPackStickerViewHolder(AllPackStickerAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }

    public final AllPackStickerAdapter adapter;

    @Override
    public void onBindView(Object obj, int position) {
        GroupSticker groupSticker = (GroupSticker) obj;
        tvNameGroups.setText(groupSticker.getEventName());
        TextView textView = tvCount;
        StringBuilder sb = new StringBuilder();
        // The count is the list size at bind time. getListItem() must not return null, because
        // size() is called on it directly.
        sb.append(groupSticker.getListItem().size());
        sb.append(" ");
        // This local shadows the field but refers to the same adapter, so the Glide call below
        // uses that same context.
        BaseAdapter adapter = this.adapter;
        sb.append(adapter.mContext.getString(R.string.stickers));
        textView.setText(sb.toString());
        // DiskCacheStrategy.ALL keeps both the original and the transformed image on disk, so a
        // rebound row can reuse the cached thumbnail.
        Glide.with(adapter.mContext).load(groupSticker.getUrlThumb()).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivThumbs);
    }
}
