/*
 * Carries a tapped group and its bind-time position from a group row's download button to the
 * adapter's item listener. It looks the listener up at tap time, so a listener set after binding
 * still receives taps.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.sticker.adapter;

import android.view.View;

import app.createvideo.OnItemClickListener;
import logging.DebugLog;

import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupSticker;

public final class StickerGroupClickListener implements View.OnClickListener {
    public final StickerGroupAdapter$StickerGroupViewHolder viewHolder;
    public final  GroupSticker sticker;
    public final int position;

    public StickerGroupClickListener(StickerGroupAdapter$StickerGroupViewHolder stickerGroupViewHolder, GroupSticker groupSticker, int i) {
        this.viewHolder = stickerGroupViewHolder;
        this.sticker = groupSticker;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        // Logs a fixed marker on every tap, even when no listener is set.
        DebugLog.log("DEVTAG>>>>>>>>>>>>");
        StickerGroupAdapter stickerGroupAdapter = viewHolder.adapter;
        OnItemClickListener onItemClickListener = stickerGroupAdapter.listener;
        // With no listener the tap is logged and dropped.
        if (onItemClickListener != null) {
            int i = position;
            // The third argument is always null from this listener.
            onItemClickListener.onItemClick(sticker, i, null);
        }
    }
}
