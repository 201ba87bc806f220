/*
 * Builds animation view holders over item_layout_by_category, the same row layout the item pager
 * uses. The inflated row is not attached to the parent, since the RecyclerView attaches it.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseAdapter;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseViewHolder;

import java.util.List;

public final class AnimationAdapter extends BaseAdapter {
    @Override
    public BaseViewHolder getViewHolder(ViewGroup viewGroup) {
        return new AnimationAdapter$AnimationViewHolder(this,
                LayoutInflater.from(mContext).inflate(R.layout.item_layout_by_category, viewGroup, false));
    }

    public AnimationAdapter(Context context, List list) {
        super(context, list);
    }
}
