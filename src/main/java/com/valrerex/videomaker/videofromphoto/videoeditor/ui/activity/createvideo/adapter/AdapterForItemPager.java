/*
 * Serves the items of one GroupItem to a RecyclerView and holds the state its view holders read
 * and write: the group, the click listener and the selected and previous positions.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.createvideo.OnItemClickListener;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupItem;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseAdapter;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseViewHolder;

import java.util.List;

public final class AdapterForItemPager extends BaseAdapter {
    public GroupItem groupItem;
    public OnItemClickListener listener;
    public int previousPosition;
    public int selectedPosition;

    @Override
    public int getItemCount() {
        // The count comes from groupItem rather than the list given to the constructor, so
        // groupItem must be set before the list is laid out.
        return groupItem.getListItem().size();
    }

    @Override
    public BaseViewHolder getViewHolder(ViewGroup viewGroup) {
        // Passing false lets the RecyclerView attach the row itself.
        return new AdapterForItemPager$ViewHolderForPager(this,
                LayoutInflater.from(mContext).inflate(R.layout.item_layout_by_category, viewGroup, false));
    }

    public AdapterForItemPager(Context context, List list) {
        super(context, list);
    }
}
