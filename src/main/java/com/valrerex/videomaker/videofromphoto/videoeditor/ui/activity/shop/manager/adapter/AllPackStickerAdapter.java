/*
 * Supplies pack-row holders for a list of sticker groups. The context and list are handed to the
 * base adapter, and this class only inflates the row layout for each new holder.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseAdapter;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseViewHolder;

import java.util.List;

public final class AllPackStickerAdapter extends BaseAdapter {

    @Override
    public final BaseViewHolder getViewHolder(ViewGroup viewGroup) {
        // attachToRoot is false, so the parent only supplies layout params and RecyclerView adds
        // the view itself.
        return new AllPackStickerAdapter$AllPackStickerViewHolder(this, LayoutInflater.from(this.mContext).inflate(R.layout.item_pack_sticker, viewGroup, false));
    }

    public AllPackStickerAdapter(Context context, List list) {
        super(context, list);
    }
}
