/*
 * Adapter for the strip of picked photos. It inflates each row and links the row's holder back to
 * this adapter, so the remove listener can reach the owning fragment and the shared tap time.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.selectimage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseViewHolder;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.selectimage.SelectedPhotoFragment;

import app.ui.template.ItemDiffCallback;
import adapters.BaseAdapter2;

public
final class PhotoPickedAdapter extends BaseAdapter2 {
    /**
     * A shared diff callback, built with the integer 3.
     */
    public static final ItemDiffCallback diffCallback = new ItemDiffCallback(3);
    public SelectedPhotoFragment fragment;
    /**
     * One timestamp serves every row, so the 500 ms tap gap applies across the whole strip, not
     * per button.
     */
    public long lastClickTime;

    public PhotoPickedAdapter(androidx.recyclerview.widget.DiffUtil.ItemCallback diffCallback, Context context) {
        super(diffCallback, context);
    }

    @Override
    public final BaseViewHolder getViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(2131558623, parent, false);
        return new PhotoPickedAdapter$ViewHolder(this, view);
    }
}
