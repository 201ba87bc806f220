/*
 * Supplies frame cells for one frame group. It inflates each cell layout and hands the new holder
 * a reference to this adapter, through which holders read the group's root URL and the context.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.frame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupFrame;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseAdapter;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseViewHolder;

import java.util.List;

public final class FrameDetailAdapter extends BaseAdapter {

    /**
     * Must be assigned before binding starts, because holders call getRootUrl on it for every row.
     */
    public GroupFrame groupFrame;

    public FrameDetailAdapter(Context context, List list ) {
        super(context, list);
    }

    @Override
    public final BaseViewHolder getViewHolder(ViewGroup viewGroup) {
        // Inflating against the parent with attachToRoot false gives the cell the parent's layout
        // params and leaves attaching it to the list.
        return new FrameDetailAdapter$FrameDetailViewHolder(
                this,
                LayoutInflater.from(this.mContext)
                        .inflate(2131558598, viewGroup, false)
        );
    }
}
