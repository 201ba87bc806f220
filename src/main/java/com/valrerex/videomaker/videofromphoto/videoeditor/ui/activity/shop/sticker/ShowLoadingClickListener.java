/*
 * Click handler that only makes the activity's loading frame visible, and skips it when the frame
 * is not bound, for example after unbind.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.sticker;

import android.view.View;

public final class ShowLoadingClickListener implements View.OnClickListener {
    public final AllStickerInShopActivity activity;

    public ShowLoadingClickListener(AllStickerInShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.frLoadingAd != null) {
            activity.frLoadingAd.setVisibility(View.VISIBLE);
        }
    }
}
