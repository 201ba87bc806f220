/*
 * Snaps a RecyclerTabLayout to the tab at the middle of its strip once scrolling comes to rest,
 * using the horizontal scroll distance summed since the last stop to decide which direction to
 * search.
 */
package app.ui.widgets;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.l0_2;

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview.RecyclerTabLayout;

public final class TabScrollListener extends l0_2 {
    public LinearLayoutManager layoutManager;
    /**
     * Sum of every dx reported since the last state-0 event; its sign picks the scan direction.
     */
    public int scrollOffset;
    public RecyclerTabLayout tabLayout;

    @Override
    public final void a(RecyclerView recyclerView, int newState) {
        if (newState != 0) {
            return;
        }
        // Once scrolling stops, select the tab under the middle of the strip.
        RecyclerTabLayout recyclerTabLayout = this.tabLayout;
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        // Scrolled toward higher positions, so scan forward and take the first tab whose right
        // edge reaches the centre. With a width of 1000 the centre is 500; a tab spanning 300 to
        // 450 is passed over and one spanning 450 to 650 is chosen.
        if (this.scrollOffset > 0) {
            int lastIndex = linearLayoutManager.U0();
            int center = recyclerTabLayout.getWidth() / 2;
            for (int position = linearLayoutManager.T0(); position <= lastIndex; position++) {
                View child = linearLayoutManager.q(position);
                int left = child.getLeft();
                if (child.getWidth() + left >= center) {
                    recyclerTabLayout.selectCenteredTab(position);
                    break;
                }
            }
        } else {
            int firstIndex = linearLayoutManager.T0();
            int center = recyclerTabLayout.getWidth() / 2;
            for (int position = linearLayoutManager.U0(); position >= firstIndex; position--) {
                if (linearLayoutManager.q(position).getLeft() <= center) {
                    recyclerTabLayout.selectCenteredTab(position);
                    break;
                }
            }
        }
        // Reset even when no tab matched.
        this.scrollOffset = 0;
    }

    @Override
    public final void b(RecyclerView recyclerView, int dx, int dy) {
        this.scrollOffset += dx;
    }
}
