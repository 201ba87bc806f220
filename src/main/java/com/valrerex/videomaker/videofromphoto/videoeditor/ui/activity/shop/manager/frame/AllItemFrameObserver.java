/*
 * Feeds each list change from an observed source into AllItemFrameFragment's RecyclerView. The
 * first change creates a FrameDownloadedAdapter, attaches it and registers the fragment as its
 * item click listener. Later changes only pass the new list to setData on that adapter.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.manager.frame;

import androidx.lifecycle.Observer;

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseAdapter;

import java.util.List;

public final class AllItemFrameObserver implements Observer {
    public final AllItemFrameFragment fragment;

    public AllItemFrameObserver(AllItemFrameFragment allItemFrameFragment) {
        this.fragment = allItemFrameFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        List list = (List) obj;
        AllItemFrameFragment allItemFrameFragment = this.fragment;
        BaseAdapter baseAdapter = allItemFrameFragment.adapter;
        // The adapter field doubles as a first-call flag; rvAllItemDownload must already be bound
        // when it is null.
        if (baseAdapter == null) {
            allItemFrameFragment.adapter = new FrameDownloadedAdapter(allItemFrameFragment.requireContext(), list);
            allItemFrameFragment.rvAllItemDownload.setAdapter(allItemFrameFragment.adapter);
            // The fragment is assigned to a View.OnClickListener field, so it must implement that
            // interface.
            allItemFrameFragment.adapter.itemClickListener = allItemFrameFragment;
            return;
        }
        baseAdapter.setData(list);
    }
}
