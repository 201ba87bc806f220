/*
 * Binds one downloaded-font row. The holder loads the font thumbnail from the group root URL plus
 * the font's thumb path, showing one drawable both while loading and on error, and sets a fixed
 * icon on the delete button. Clicks on that button go through FontItemClickListener to the
 * adapter's shared listener.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.manager.font;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import model.FontItem;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseViewHolder;

class AdapterItemFontDownload$ItemFontViewHolder extends BaseViewHolder {
    @BindView(R.id.ivDelete)
    ImageView ivDelete;
    @BindView(R.id.ivThumbFont)
    ImageView ivThumbFont;
    public final FontDownloadAdapter adapter;

    @Override
    public final void onBindView(Object obj, int i) {
        FontItem fontItem = (FontItem) obj;
        ivDelete.setImageResource(2131231569);
        RequestBuilder<Drawable> request = Glide.with(adapter.mContext).load(fontItem.group.getRootUrl() + fontItem.font.getUrlThumb()).error(2131231520).placeholder(2131231520).diskCacheStrategy(DiskCacheStrategy.ALL);
        request.into(ivThumbFont);
        // The tag is reset on every bind, so a recycled row carries its current font item. The
        // listener can read that item back from view.getTag().
        ivDelete.setTag(fontItem);
        ivDelete.setOnClickListener(new FontItemClickListener(this));
    }

    public AdapterItemFontDownload$ItemFontViewHolder(FontDownloadAdapter fontDownloadAdapter, View view) {
        super(view);
        adapter = fontDownloadAdapter;
    }
}
