/*
 * Looks up the row holder's two image views in the inflated row and assigns them. It fails through
 * the required-view helpers if either id is absent or has the wrong type. unbind() clears the
 * bindings exactly once and throws if called again.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.manager.frame;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

public class AdapterFrameDownloadedItem$FrameDownloadedViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; unbind() sets it to null so that a repeated unbind can be detected.
     */
    public AdapterFrameDownloadedItem$FrameDownloadedViewHolder target;

    public AdapterFrameDownloadedItem$FrameDownloadedViewHolder_ViewBinding(AdapterFrameDownloadedItem$FrameDownloadedViewHolder adapterFrameDownloadedItem$FrameDownloadedViewHolder, View view) {
        this.target = adapterFrameDownloadedItem$FrameDownloadedViewHolder;
        // The one-call helper finds and casts together; the next line does the same in two calls,
        // repeating the id and field description for the error text.
        adapterFrameDownloadedItem$FrameDownloadedViewHolder.ivThumb = (ImageView) ButterKnifeUtils.findRequiredViewAsType(view, 2131362687, "field 'ivThumb'", ImageView.class);
        adapterFrameDownloadedItem$FrameDownloadedViewHolder.ivDelete = (ImageView) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, 2131362657, "field 'ivDelete'"), 2131362657, "field 'ivDelete'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        AdapterFrameDownloadedItem$FrameDownloadedViewHolder adapterFrameDownloadedItem$FrameDownloadedViewHolder = this.target;
        // A null target means the bindings were already cleared, so a second unbind throws instead
        // of passing silently.
        if (adapterFrameDownloadedItem$FrameDownloadedViewHolder != null) {
            this.target = null;
            adapterFrameDownloadedItem$FrameDownloadedViewHolder.ivThumb = null;
            adapterFrameDownloadedItem$FrameDownloadedViewHolder.ivDelete = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
