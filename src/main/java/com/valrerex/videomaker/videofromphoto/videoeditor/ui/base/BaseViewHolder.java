/*
 * Base row holder that binds its item view's fields on construction and receives item clicks and
 * long clicks from BaseAdapter, which calls these empty defaults before its own listeners.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class BaseViewHolder<V> extends RecyclerView.ViewHolder implements
        BaseAdapter.OnItemAdapterClick<V>,
        BaseAdapter.OnItemAdapterLongClick<V> {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public abstract void onBindView(V item, int position);

    @Override
    public void onItemClick(V data, int position) {

    }

    @Override
    public void onItemLongClick(V data, int position) {

    }
}
