/*
 * Adapter for the photo tiles of one album. It inflates each tile and hands the holder this
 * adapter, through which holders read the context, the owning fragment and the pick limits.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.selectimage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseViewHolder;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.selectimage.DetailGalleryFragment;

import app.ui.template.ItemDiffCallback;
import adapters.BaseAdapter2;

public
final class PhotoAdapter extends BaseAdapter2 {
    /**
     * A shared diff callback, built with the integer 2, for callers to pass into the constructor.
     */
    public static final ItemDiffCallback diffCallback = new ItemDiffCallback(2);
    public DetailGalleryFragment detailFragment;
    public int maxPick;
    public int maxPhoto;

    public PhotoAdapter(androidx.recyclerview.widget.DiffUtil.ItemCallback diffCallback, Context context) {
        super(diffCallback, context);
    }

    @Override
    public final BaseViewHolder getViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(2131558624, parent, false);
        return new PhotoAdapter$ViewHolder(this, view);
    }
}
