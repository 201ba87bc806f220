/*
 * Feeds each new list of frame groups to the details pager. The first non-null list creates the
 * pager adapter and links the tab strip to the pager. Later lists replace the adapter's items in
 * place and refresh it. After either path, the pager moves to the activity's dataResult page.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.frame;

import android.util.SparseArray;

import androidx.lifecycle.Observer;

import java.util.List;

import frames.FramePagerAdapter;

public final class FrameDetailsObserver implements Observer {
    public final FrameDetailsActivity activity;

    public FrameDetailsObserver(FrameDetailsActivity frameDetailsActivity) {
        this.activity = frameDetailsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        FrameDetailsActivity frameDetailsActivity = this.activity;
        // setup tablayout
        if (list == null) {
            // A null value leaves the pager and its current page untouched.
            return;
        }
        FramePagerAdapter framePagerAdapter = frameDetailsActivity.adapter;
        if (framePagerAdapter == null) {
            FramePagerAdapter framePagerAdapter2 = new FramePagerAdapter();
            framePagerAdapter2.pages = new SparseArray<>();
            framePagerAdapter2.context = frameDetailsActivity;
            framePagerAdapter2.items = list;
            framePagerAdapter2.listener = frameDetailsActivity;
            frameDetailsActivity.adapter = framePagerAdapter2;
            frameDetailsActivity.vpFrameDetails.setAdapter(framePagerAdapter2);
            // Tab setup runs only when the adapter is first created, so the tab strip is linked to
            // the pager once.
            frameDetailsActivity.mRecyclerTabLayout.setUpWithViewPager(frameDetailsActivity.vpFrameDetails);
            frameDetailsActivity.mRecyclerTabLayout.setPositionThreshold(0.5f);
        } else {
            List list2 = framePagerAdapter.items;
            // If the existing adapter has no item list, the update is skipped, but the page jump
            // below still happens.
            if (list2 != null) {
                if (list2.size() > 0) {
                    list2.clear();
                }
                list2.addAll(list);
                framePagerAdapter.refresh();
            }
        }
        // Runs on every non-null change, e.g. a dataResult of 2 reselects the third group even
        // after a refresh.
        frameDetailsActivity.vpFrameDetails.setCurrentItem(frameDetailsActivity.dataResult);

    }
}
