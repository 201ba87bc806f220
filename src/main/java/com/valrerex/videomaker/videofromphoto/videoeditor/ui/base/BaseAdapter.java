/*
 * Provides a RecyclerView adapter over a caller-supplied list, where subclasses only supply a
 * holder through getViewHolder and each holder renders its item in onBindView. On bind, the
 * adapter sets click and long-click listeners on the row that first notify the holder and then the
 * optional adapter-level listeners given to setOnItemAdapterClick. The list reference is shared
 * with the caller and modified in place by setData.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseAdapter<V> extends RecyclerView.Adapter<BaseViewHolder<V>> {
    public Context mContext;
    public List<V> data;

    public BaseAdapter(Context context, List<V> data) {
        this.mContext = context;
        this.data = data;
    }

    @NonNull
    @Override
    public BaseViewHolder<V> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is ignored, so every row uses the same kind of holder.
        return getViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<V> holder, int position) {
        V itemData = data.get(position);
        holder.onBindView(itemData, position);
        holder.itemView.setOnClickListener(v -> handleItemClick(holder, itemData, position, v));
        holder.itemView.setOnLongClickListener(v -> handleItemLongClick(holder, itemData, position, v));

    }

    public abstract BaseViewHolder<V> getViewHolder(ViewGroup parent);

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setData(List<V> songs) {
        if (data.size() > 0) {
            data.clear();
        }
        // Refills the existing list rather than replacing it, then redraws every row; an empty
        // input leaves an empty list.
        data.addAll(songs);
        this.notifyDataSetChanged();
    }

    public OnItemAdapterClick<V> onItemAdapterClick;
    public OnItemAdapterLongClick<V> onItemAdapterLongClick;

    public void setOnItemAdapterClick(OnItemAdapterClick<V> onItemAdapterClick, OnItemAdapterLongClick<V> onItemAdapterLongClick) {
        this.onItemAdapterClick = onItemAdapterClick;
        this.onItemAdapterLongClick = onItemAdapterLongClick;
    }

    public interface OnItemAdapterClick<V> {
        void onItemClick(V data, int position);
    }

    public interface OnItemAdapterLongClick<V> {
        void onItemLongClick(V data, int position);
    }

    public void handleItemClick(BaseViewHolder<V> holder, V itemData, int position, View v) {
        holder.onItemClick(itemData, position);
        if (onItemAdapterClick != null) {
            // The holder gets the position captured when the row was bound, while this listener
            // gets the holder's current absolute position, which can differ if items moved without
            // a rebind.
            onItemAdapterClick.onItemClick(itemData, holder.getAbsoluteAdapterPosition());
        }
    }

    private boolean handleItemLongClick(BaseViewHolder<V> holder, V itemData, int position, View v) {
        holder.onItemLongClick(itemData, position);
        if (onItemAdapterLongClick != null) {
            onItemAdapterLongClick.onItemLongClick(itemData, holder.getAbsoluteAdapterPosition());
        }
        // Returning true consumes the long press, so the row's click listener does not also fire.
        return true;
    }
}
