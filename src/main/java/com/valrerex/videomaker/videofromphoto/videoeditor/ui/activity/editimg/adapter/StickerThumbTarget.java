/*
 * Glide target for a sticker thumbnail: when the bitmap arrives it is both stored on the holder
 * and shown in its image view.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editimg.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.targets.BitmapTargetBase;

public final class StickerThumbTarget extends BitmapTargetBase {
    public final StickerAdapter$ViewHolder holder;

    public StickerThumbTarget(StickerAdapter$ViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override
    public final void onResourceReady(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        // The holder keeps the bitmap so a click can add it as a sticker
        this.holder.thumbBitmap = bitmap;
        this.holder.ivThumbGroup.setImageBitmap(bitmap);
    }

    /**
     * Nothing is reset here; the holder clears thumbBitmap itself when it rebinds.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }
}
