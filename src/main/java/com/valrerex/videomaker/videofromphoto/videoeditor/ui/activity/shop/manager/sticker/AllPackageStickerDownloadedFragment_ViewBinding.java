/*
 * Connects AllPackageStickerDownloadedFragment to its layout. The purchased-items RecyclerView is
 * looked up and assigned. A required view gets an ActivityClickListener built with the fragment
 * and code 1. unbind() clears the list field, detaches the listener and nulls both references; a
 * second call throws IllegalStateException.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.manager.sticker;

import listeners.ActivityClickListener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

public class AllPackageStickerDownloadedFragment_ViewBinding implements Unbinder {
    /**
     * Stored only so unbind() can detach its listener.
     */
    public View backView;
    public AllPackageStickerDownloadedFragment target;

    public AllPackageStickerDownloadedFragment_ViewBinding(final AllPackageStickerDownloadedFragment allPackageStickerDownloadedFragment, View view) {
        this.target = allPackageStickerDownloadedFragment;
        // This id is the same one DetailStickerFragment_ViewBinding uses for rvItemPurchase, so
        // each layout needs a RecyclerView under it.
        allPackageStickerDownloadedFragment.rvItemPurchased = (RecyclerView) ButterKnifeUtils.findRequiredViewAsType(view, 2131363155, "field 'rvItemPurchased'", RecyclerView.class);
        // The view id matches the back view in AllItemFrameFragment's binding; the description
        // names onClickView.
        View c = ButterKnifeUtils.findRequiredView(view, 2131362647, "method 'onClickView'");
        this.backView = c;
        c.setOnClickListener(new ActivityClickListener(allPackageStickerDownloadedFragment, 1));
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        AllPackageStickerDownloadedFragment allPackageStickerDownloadedFragment = this.target;
        if (allPackageStickerDownloadedFragment != null) {
            // Clearing target first makes any later unbind take the throwing branch.
            this.target = null;
            allPackageStickerDownloadedFragment.rvItemPurchased = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
