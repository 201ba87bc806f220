/*
 * Supplies downloaded-font row holders over a list of font items. Holders read the public click
 * listener at click time, so it may be set or replaced after the adapter is built.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.manager.font;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseAdapter;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseViewHolder;

import java.util.List;

public final class FontDownloadAdapter extends BaseAdapter {
    /**
     * While this is null, delete clicks are ignored.
     */
    public View.OnClickListener itemClickListener;

    public FontDownloadAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public final BaseViewHolder getViewHolder(ViewGroup viewGroup) {
        // Each holder keeps this adapter to reach its context and its click listener.
        return new AdapterItemFontDownload$ItemFontViewHolder(this, LayoutInflater.from(this.mContext).inflate(R.layout.item_font_download, viewGroup, false));
    }
}
