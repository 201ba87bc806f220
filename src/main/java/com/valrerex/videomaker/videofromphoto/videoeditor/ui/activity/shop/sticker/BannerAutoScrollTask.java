/*
 * Moves the sticker banner pager one page per run and wraps to the first page after the last.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.sticker;

import handlers.AutoScrollTimerTask;

public final class BannerAutoScrollTask implements Runnable {
    public final AutoScrollTimerTask task;

    public BannerAutoScrollTask(AutoScrollTimerTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        final AllStickerInShopActivity activity = (AllStickerInShopActivity) task.target;
        // With lastIndex 3, runs show pages 0, 1 and 2; the index then reaches 3 and wraps to 0.
        if (activity.selectedIndex == activity.lastIndex) {
            activity.selectedIndex = 0;
        }
        if (activity.viewDownload != null) {
            // Post-increment shows the current page before advancing. Once unbind has nulled
            // viewDownload, neither the page nor the index moves.
            activity.vpFontDetails.setCurrentItem(activity.selectedIndex++);
        }
    }
}
