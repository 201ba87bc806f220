/*
 * Adapter for the top sticker pager, building each page holder from item_pager_sticker. setData
 * swaps in the new list and redraws every page, with no diff.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.sticker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseAdapter;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseViewHolder;

import java.util.List;

public final class TopStickerPagerAdapter extends BaseAdapter {
    @Override
    public final BaseViewHolder getViewHolder(ViewGroup viewGroup) {
        return new TopStickerPagerAdapter$TopStickerPagerViewHolder(this, LayoutInflater.from(mContext).inflate(R.layout.item_pager_sticker, viewGroup, false));
    }

    @Override
    public final void setData(List list) {
        // data is refilled in place, not replaced, so anything else holding the same list object
        // sees the new contents.
        data.clear();
        data.addAll(list);
        // Every visible page rebinds, even when items are unchanged.
        notifyDataSetChanged();
    }

    public TopStickerPagerAdapter(Context context, List list) {
        super(context, list);
    }
}
