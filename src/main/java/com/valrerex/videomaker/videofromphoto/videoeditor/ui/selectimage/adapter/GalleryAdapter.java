/*
 * List adapter for album rows. It inflates each row layout and wraps it in a
 * GalleryAdapter$GalleryViewHolder that keeps a reference back to this adapter. It also holds the
 * callback those holders call on a tap.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.selectimage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseViewHolder;

import adapters.BaseAdapter2;
import views.ViewInflater;

public
final class GalleryAdapter extends BaseAdapter2 {
    /** Told which album row was tapped. */
    public com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseAdapter.OnItemAdapterClick onAddAdsItemCallBack;

    public GalleryAdapter(androidx.recyclerview.widget.DiffUtil.ItemCallback diffCallback, Context context) {
        super(diffCallback, context);
    }

    @Override
    public final BaseViewHolder getViewHolder(ViewGroup parent) {
        // The holder reads mContext and onAddAdsItemCallBack through this adapter reference, so a
        // callback set later still reaches existing rows.
        View view = ViewInflater.inflate(parent, 2131558600, parent, false);
        return new GalleryAdapter$GalleryViewHolder(this, view);
    }
}
