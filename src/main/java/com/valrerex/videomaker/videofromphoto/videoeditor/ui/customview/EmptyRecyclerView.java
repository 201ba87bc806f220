package com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview;

import app.ui.widgets.AdapterObserver;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyRecyclerView extends RecyclerView {

    public View emptyView;
    public final AdapterObserver emptyObserver = new AdapterObserver(this, 0);
    private RecyclerView.Adapter observedAdapter;

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        if (observedAdapter != null) {
            observedAdapter.unregisterAdapterDataObserver(emptyObserver);
        }
        observedAdapter = adapter;
        super.setAdapter(adapter);
        // The shared observer is registered on each new adapter. the empty check runs even when the
        // adapter is null, so the empty state is refreshed at once.
        AdapterObserver adapterObserver = emptyObserver;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterObserver);
        }
        adapterObserver.onChanged();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }
}
