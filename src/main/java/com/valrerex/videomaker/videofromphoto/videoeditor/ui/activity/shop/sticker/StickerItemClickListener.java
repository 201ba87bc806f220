/*
 * Reacts to a tap on a sticker group in the shop list. The tapped group is cloned into the
 * activity's groupSticker, and nothing more happens if that group is already downloaded. A free
 * group, or any group when the user has an in-app purchase, is downloaded at once. An ad-reward
 * group first asks the user for confirmation.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.sticker;

import app.createvideo.OnItemClickListener;

import app.preview.VideoTaskDispatcher;

import com.core.adslib.sdk.nonecopy.AdsTestUtils;
import com.valrerex.videomaker.videofromphoto.videoeditor.R;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupItem;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupSticker;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.ItemType;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.network.response.GroupStickerResponse;

import dialog.DialogUtils;

import analytics.AnalyticsLogger;

public final class StickerItemClickListener implements OnItemClickListener {
    public final AllStickerInShopActivity activity;

    public StickerItemClickListener(AllStickerInShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(Object item, int position, Object ob) {
        final GroupItem itemClick = (GroupSticker) item;
        GroupStickerResponse.Sticker sticker = (GroupStickerResponse.Sticker) ob;
        final int defaultPosition = AllStickerInShopActivity.defaultPosition;
        AllStickerInShopActivity activity = this.activity;
        // If clone yields null, the null check below skips all work.
        activity.groupSticker = (GroupSticker) itemClick.clone();
        if (activity.groupSticker != null && !activity.groupSticker.isDownloaded()) {
            if (activity.groupSticker.isFree() || AdsTestUtils.isInAppPurchase(activity)) {
                activity.tvTitleDialog.setText("");
                String urlZip = activity.groupSticker.getUrlZip();
                // The analytics event name ends with the group's event id, so each group logs its
                // own event.
                AnalyticsLogger.logEvent(activity, "CLICK_STICKER_DOWNLOAD_" + activity.groupSticker.getEventId());
                ItemType type = ItemType.STICKER;
                String eventName = activity.groupSticker.getEventName();
                ShopStickerDownloadListener callback = new ShopStickerDownloadListener(activity);
                // Same dispatcher setup as StickerDetailsActivity.startDownload, but the results
                // go to ShopStickerDownloadListener.
                VideoTaskDispatcher downloadTask = new VideoTaskDispatcher(5);
                downloadTask.setActivity(activity);
                downloadTask.setDownloadCallback(callback);
                downloadTask.setType(type);
                downloadTask.setUrl(urlZip);
                downloadTask.setEventName(eventName);
                downloadTask.execute();
            } else if (activity.groupSticker.isAdReward()) {
                DialogUtils.showConfirmDialog(activity, activity.getString(R.string.unlock_now), activity.getString(R.string.unlock_description),
                        new ShowLoadingClickListener(activity));
            }
        }
    }
}
