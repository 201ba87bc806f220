/*
 * Linear layout manager whose overrides branch on mode to serve three different hosts: a
 * video-editor RecyclerTabLayout, a ViewPager2 and a photo-editor RecyclerTabLayout. The tab
 * layouts mostly keep the superclass behavior but tie d() to the host's scrollEnabled flag, while
 * the ViewPager2 mode sizes the extra layout space from the offscreen page limit, supplies
 * collection item info for accessibility and returns false from t0 without calling the superclass.
 */
package app.ui.widgets;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.g0_2;
import androidx.recyclerview.widget.o0_2;
import androidx.recyclerview.widget.t0_2;
import androidx.viewpager2.widget.ViewPager2;

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview.RecyclerTabLayout;

import app.accessibility.CollectionItemData;
import app.accessibility.NodeInfoCompat;

public final class TabLayoutManager extends LinearLayoutManager {
    // 0: video editor tab layout, 1: ViewPager2, 2: photo editor tab layout.
    public final int mode;
    /**
     * Cast to the host class the mode names on each use, so a host of the wrong class throws
     * ClassCastException.
     */
    public final ViewGroup pagerHost;

    public TabLayoutManager(ViewGroup viewGroup, int mode) {
        super(1);
        this.mode = mode;
        this.pagerHost = viewGroup;
    }

    @Override
    public final void J0(t0_2 state, int[] extraSpace) {
        switch (this.mode) {
            case 0:
                super.J0(state, extraSpace);
                return;
            case 1:
                ViewPager2 viewPager2 = (ViewPager2) this.pagerHost;
                int offscreenPageLimit = viewPager2.getOffscreenPageLimit();
                // -1 leaves the extra space to the superclass; otherwise both entries get the same
                // size, so a page size of 1080 with a limit of 2 puts 2160 in each of the two
                // entries.
                if (offscreenPageLimit == -1) {
                    super.J0(state, extraSpace);
                    return;
                } else {
                    int pageSize = viewPager2.getPageSize() * offscreenPageLimit;
                    extraSpace[0] = pageSize;
                    extraSpace[1] = pageSize;
                    return;
                }
            default:
                super.J0(state, extraSpace);
                return;
        }
    }

    @Override
    public final void Z(o0_2 recycler, t0_2 state, NodeInfoCompat nodeInfoCompat) {
        switch (this.mode) {
            case 0:
                super.Z(recycler, state, nodeInfoCompat);
                return;
            case 1:
                super.Z(recycler, state, nodeInfoCompat);
                ((ViewPager2) this.pagerHost).Q_3.getClass();
                return;
            default:
                super.Z(recycler, state, nodeInfoCompat);
                return;
        }
    }

    @Override
    public final void b0(o0_2 recycler, t0_2 state, View view, NodeInfoCompat nodeInfoCompat) {
        // Modes 0 and 2 add no item info and skip the superclass entirely.
        switch (this.mode) {
            case 0:
                return;
            case 1:
                ViewPager2 viewPager2 = (ViewPager2) ((ViewPager2) this.pagerHost).Q_3.v;
                int orientation = viewPager2.getOrientation();
                int columnIndex = 0;
                int rowIndex;
                // Orientation 1 (vertical) puts the value g0_2.L gives for the view in the row
                // index, and orientation 0 (horizontal) puts it in the column; the other index
                // stays 0 and both spans are 1. A horizontal pager thus reports row 0 and column
                // L(view).
                if (orientation == 1) {
                    viewPager2.x.getClass();
                    rowIndex = g0_2.L(view);
                } else {
                    rowIndex = 0;
                }
                if (viewPager2.getOrientation() == 0) {
                    viewPager2.x.getClass();
                    columnIndex = g0_2.L(view);
                }
                nodeInfoCompat.setCollectionItemInfo(CollectionItemData.create(rowIndex, 1, columnIndex, 1, false, false));
                return;
            default:
                return;
        }
    }

    @Override
    public final boolean d() {
        switch (this.mode) {
            // Modes 0 and 2 report each tab layout's own scrollEnabled flag, so turning that flag
            // off changes what d() returns.
            case 0:
                return ((RecyclerTabLayout) this.pagerHost).scrollEnabled;
            case 1:
                return super.d();
            case 2:
                return ((com.belroto.photoeditor.adapters.RecyclerTabLayout) this.pagerHost).scrollEnabled;
            default:
                return super.d();
        }
    }

    @Override
    public final boolean m0(o0_2 recycler, t0_2 state, int action, Bundle bundle) {
        switch (this.mode) {
            case 1:
                ((ViewPager2) this.pagerHost).Q_3.getClass();
                return super.m0(recycler, state, action, bundle);
            default:
                return super.m0(recycler, state, action, bundle);
        }
    }

    @Override
    public final boolean t0(RecyclerView recyclerView, View view, Rect rect, boolean immediate, boolean focusedChildVisible) {
        switch (this.mode) {
            case 0:
                return super.t0(recyclerView, view, rect, immediate, focusedChildVisible);
            case 1:
                // The ViewPager2 mode returns false without consulting the superclass.
                return false;
            default:
                return super.t0(recyclerView, view, rect, immediate, focusedChildVisible);
        }
    }
}
