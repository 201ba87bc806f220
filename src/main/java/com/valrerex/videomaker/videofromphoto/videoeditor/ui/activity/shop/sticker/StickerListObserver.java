/*
 * Rebuilds the shop screen each time the sticker group list changes; a null list is ignored. A
 * non-null list feeds the top banner pager and its indicator, and restarts the auto-scroll timer.
 * On first delivery it creates the group list adapter; on later deliveries it passes the new data
 * to that adapter. The previous timer is cancelled before a new one is scheduled, so list updates
 * do not pile up timers.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.sticker;

import app.billing.tasks.MultiCallback;

import android.os.Handler;

import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import handlers.AutoScrollTimerTask;

import app.ui.widgets.BetweenSpacesItemDecoration;

import views.ViewInflater;

import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupSticker;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.sticker.adapter.StickerGroupAdapter;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.sticker.adapter.TopStickerPagerAdapter;

import java.util.List;
import java.util.Timer;

public final class StickerListObserver implements Observer {
    public final AllStickerInShopActivity activity;

    public StickerListObserver(AllStickerInShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object ob) {
        List<GroupSticker> folderTemplate = (List<GroupSticker>) ob;
        final int defaultPosition = AllStickerInShopActivity.defaultPosition;
        AllStickerInShopActivity activity = this.activity;
        if (folderTemplate != null) {
            activity.lastIndex = folderTemplate.size();
            // The pager adapter is created from each non-null list so it matches lastIndex.
            activity.groupAdapter = new TopStickerPagerAdapter(activity, folderTemplate);
            activity.vpFontDetails.setAdapter(activity.groupAdapter);
            activity.vpFontDetails.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
            activity.indicator3.setViewPager(activity.vpFontDetails);

            // Handler() binds to the looper of the thread that runs onChanged.
            activity.handler = new Handler();
            if (activity.timer != null) {
                activity.timer.cancel();
            }
            activity.timer = new Timer();
            // java.util.Timer runs the task on its own thread, first after 500 ms and then every
            // 10 seconds.
            activity.timer.schedule(new AutoScrollTimerTask(activity, 0), 500L, 10000L);
            // The item decoration and the click listeners are added only on first creation, so
            // repeated list updates do not stack spacing.
            if (activity.stickerAdapter == null) {
                activity.stickerAdapter = new StickerGroupAdapter(activity, folderTemplate);
                ViewInflater.setupLayoutManager(activity.rvStickerData, 1);
                activity.rvStickerData.addItemDecoration(new BetweenSpacesItemDecoration(5, 0, 0));
                activity.rvStickerData.setAdapter(activity.stickerAdapter);
                activity.stickerAdapter.setOnItemAdapterClick(new MultiCallback(activity, 4), null);
                activity.stickerAdapter.listener = new StickerItemClickListener(activity);
            } else {
                activity.stickerAdapter.setData(folderTemplate);
            }
        }
    }
}
