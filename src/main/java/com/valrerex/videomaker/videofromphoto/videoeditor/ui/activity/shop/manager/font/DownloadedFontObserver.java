/*
 * Reacts to each new list of downloaded fonts for the fragment. The first emission creates the
 * font adapter, attaches it to the RecyclerView and makes the fragment its click listener. Later
 * emissions only swap the adapter's data.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.manager.font;

import androidx.lifecycle.Observer;

import model.FontItem;

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseAdapter;

import java.util.List;

public final class DownloadedFontObserver implements Observer {

    public final AllItemFontDownloadedFragment fragment;

    public DownloadedFontObserver(AllItemFontDownloadedFragment allItemFontDownloadedFragment) {
        fragment = allItemFontDownloadedFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        List<FontItem> list = (List<FontItem>) obj;

        AllItemFontDownloadedFragment fragment1 = fragment;
        BaseAdapter adapter1 = fragment1.adapter;
        // A null adapter marks the first call. requireContext throws IllegalStateException if the
        // fragment is not attached.
        if (adapter1 == null) {
            fragment1.adapter = new FontDownloadAdapter(fragment1.requireContext(), list);
            fragment1.rvAllItemDownload.setAdapter(fragment1.adapter);
            fragment1.adapter.itemClickListener = fragment1;
            return;
        }
        // Later lists reuse the existing adapter, keeping the RecyclerView's adapter and click
        // listener unchanged.
        adapter1.setData(list);
    }
}
