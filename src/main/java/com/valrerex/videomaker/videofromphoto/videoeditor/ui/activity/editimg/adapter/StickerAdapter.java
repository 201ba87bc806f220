/*
 * Shows one sticker group's items as the rows of a BaseAdapter, and keeps the group and the
 * callback in public fields next to them.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editimg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupSticker;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseAdapter;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseViewHolder;

import java.util.List;

/** The stickers of one group in the editor's sticker panel; a tap goes to callback. */
public final class StickerAdapter extends BaseAdapter {
    public final GroupSticker groupSticker;
    public final Object callback;

    public StickerAdapter(Context context, GroupSticker groupSticker, Object callback) {
        // The raw cast only changes the static type of the group's listItem for BaseAdapter;
        // nothing is copied or filtered here.
        super(context, (List) groupSticker.getListItem());
        this.groupSticker = groupSticker;
        this.callback = callback;
    }

    @Override
    public BaseViewHolder getViewHolder(ViewGroup viewGroup) {
        // Each holder gets this adapter and a view inflated against the grid without attaching it,
        // because the RecyclerView adds the item view itself.
        return new StickerAdapter$ViewHolder(this, LayoutInflater.from(mContext).inflate(R.layout.item_sticker_editimg, viewGroup, false));
    }
}
