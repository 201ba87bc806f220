/*
 * Looks up the tab strip and the ViewPager of an AddFrameView in a supplied view tree and stores
 * them in the view's fields; unbind nulls both and detaches the target, and a second unbind throws
 * IllegalStateException.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.subview;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview.RecyclerTabLayout;

import binding.ButterKnifeUtils;

public class AddFrameView_ViewBinding implements Unbinder {
    /**
     * Holds the bound view until unbind; it is null afterwards, which is how unbind detects a
     * repeat call.
     */
    public AddFrameView addFrameView;

    public AddFrameView_ViewBinding(AddFrameView addFrameView, View sources) {
        this.addFrameView = addFrameView;
        addFrameView.mRecyclerTabLayout = (RecyclerTabLayout) ButterKnifeUtils.findRequiredViewAsType(sources, R.id.recycler_tab_layout, "field 'mRecyclerTabLayout'", RecyclerTabLayout.class);
        // Same kind of lookup as above, done in two steps: find the view by id, then cast it to
        // ViewPager, with the same field description passed to both calls.
        addFrameView.mViewPager = (ViewPager) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(sources, R.id.viewpager, "field 'mViewPager'"), R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public final void unbind() {
        AddFrameView addFrameView = this.addFrameView;
        if (addFrameView != null) {
            this.addFrameView = null;
            addFrameView.mRecyclerTabLayout = null;
            addFrameView.mViewPager = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
