/*
 * Keeps a RecyclerTabLayout tab strip in step with page changes: scroll progress moves the strip
 * continuously, the last scroll state is remembered, and a page selection updates the selected tab
 * only when that state is 0. Mode 0 drives the video-editor tab layout; every other mode drives
 * the photo-editor one, which has no selectTab call here and is updated through its adapter
 * instead.
 */
package app.ui.widgets;

import androidx.recyclerview.widget.RecyclerView;

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview.RecyclerTabLayout;

import app.adapters.ViewPagerAdapterBase;
import app.pager.PageChangeListener;

public final class TabPageChangeListener implements PageChangeListener {
    public final int mode;
    public final RecyclerView recyclerView;
    /**
     * Written by onPageScrollStateChanged and read by onPageSelected; it starts at 0.
     */
    public int scrollState;

    public TabPageChangeListener(RecyclerView recyclerView, int mode) {
        this.mode = mode;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onPageScrolled(float positionOffset, int position) {
        switch (this.mode) {
            case 0:
                ((RecyclerTabLayout) this.recyclerView).scrollToTab(positionOffset, position, false);
                return;
            default:
                ((com.belroto.photoeditor.adapters.RecyclerTabLayout) this.recyclerView).scrollToTab(positionOffset, position, false);
                return;
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        switch (this.mode) {
            case 0:
                this.scrollState = state;
                return;
            default:
                this.scrollState = state;
                return;
        }
    }

    @Override
    public final void onPageSelected(int position) {
        switch (this.mode) {
            case 0:
                // Selection is ignored while the state is non-zero and when the indicator already
                // sits on the position, so reselecting the current page does nothing.
                if (this.scrollState == 0) {
                    RecyclerTabLayout recyclerTabLayout = (RecyclerTabLayout) this.recyclerView;
                    if (recyclerTabLayout.indicatorPosition != position) {
                        recyclerTabLayout.selectTab(position);
                        return;
                    }
                    return;
                }
                return;
            default:
                if (this.scrollState == 0) {
                    com.belroto.photoeditor.adapters.RecyclerTabLayout recyclerTabLayout2 = (com.belroto.photoeditor.adapters.RecyclerTabLayout) this.recyclerView;
                    if (recyclerTabLayout2.indicatorPosition != position) {
                        // The strip is snapped to the page with offset 0, then the adapter's
                        // currentPosition is set and notifyDataSetChanged rebinds every tab.
                        recyclerTabLayout2.scrollToTab(0.0f, position, false);
                        ViewPagerAdapterBase viewPagerAdapterBase = recyclerTabLayout2.tabAdapter;
                        viewPagerAdapterBase.currentPosition = position;
                        viewPagerAdapterBase.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
