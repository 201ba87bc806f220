/*
 * Binds the fragment's RecyclerView field to its child view and clears it on unbind. After the
 * target has been cleared, a further unbind call throws IllegalStateException rather than doing
 * nothing.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.manager.font;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;

public class AllItemFontDownloadedFragment_ViewBinding implements Unbinder {
    public AllItemFontDownloadedFragment target;

    public AllItemFontDownloadedFragment_ViewBinding(AllItemFontDownloadedFragment allItemFontDownloadedFragment, View view) {
        target = allItemFontDownloadedFragment;
        // DownloadedFontObserver later sets the font adapter on this RecyclerView, so this binding
        // must run before the first font list arrives.
        allItemFontDownloadedFragment.rvAllItemDownload = (RecyclerView) ButterKnifeUtils.findViewAsType(view, R.id.rvAllItemDownload, "field 'rvAllItemDownload'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        AllItemFontDownloadedFragment allItemFontDownloadedFragment = target;
        if (allItemFontDownloadedFragment != null) {
            target = null;
            allItemFontDownloadedFragment.rvAllItemDownload = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
