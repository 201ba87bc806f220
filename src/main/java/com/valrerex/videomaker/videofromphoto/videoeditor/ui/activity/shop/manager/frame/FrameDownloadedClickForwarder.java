/*
 * Relays a click on a row's action icon to the adapter's current itemClickListener, passing along
 * the clicked view so the receiver can read the item from its tag.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.manager.frame;

import android.view.View;

public final class FrameDownloadedClickForwarder implements View.OnClickListener {
    public final AdapterFrameDownloadedItem$FrameDownloadedViewHolder viewHolder;

    public FrameDownloadedClickForwarder(AdapterFrameDownloadedItem$FrameDownloadedViewHolder baseViewHolder) {
        this.viewHolder = baseViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The listener is read on every click rather than captured once, so a listener set later
        // still gets clicks.
        View.OnClickListener onClickListener = this.viewHolder.adapter.itemClickListener;
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }
}
