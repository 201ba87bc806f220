/*
 * Forwards a row's delete click to the adapter's current listener. The listener is looked up on
 * each click, so later changes take effect, and with no listener set the click does nothing.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.manager.font;

import android.view.View;

public final class FontItemClickListener implements View.OnClickListener {

    public final AdapterItemFontDownload$ItemFontViewHolder holder;

    public FontItemClickListener(AdapterItemFontDownload$ItemFontViewHolder holder1) {
        holder = holder1;
    }

    @Override
    public void onClick(View view) {
        View.OnClickListener listener = holder.adapter.itemClickListener;
        if (listener != null) {
            listener.onClick(view);
        }
    }
}
