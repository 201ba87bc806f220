/*
 * Adapter for the list of sticker groups, building a row holder from item_sticker_group for each.
 * setData refreshes rows by a computed diff instead of a full redraw. The public listener field is
 * read by each row's click listener when a tap happens.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.sticker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;

import app.createvideo.OnItemClickListener;
import app.ui.template.ListDiffCallback;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseAdapter;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseViewHolder;

import java.util.List;

public final class StickerGroupAdapter extends BaseAdapter {
    /**
     * Read when a tap occurs, not at bind time; while null, taps are ignored.
     */
    public OnItemClickListener listener;

    @Override
    public final BaseViewHolder getViewHolder(ViewGroup viewGroup) {
        return new StickerGroupAdapter$StickerGroupViewHolder(this, LayoutInflater.from(mContext).inflate(R.layout.item_sticker_group, viewGroup, false));
    }

    @Override
    public final void setData(List list) {
        // The diff is computed before data is touched, since it must compare the old contents with
        // the new list. dispatchUpdatesTo then runs only after data already holds the new items,
        // so rebinds read the new contents.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ListDiffCallback(3, list, data));
        data.clear();
        data.addAll(list);
        diffResult.dispatchUpdatesTo(this);
    }

    public StickerGroupAdapter(Context context, List list) {
        super(context, list);
    }
}
