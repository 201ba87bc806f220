/*
 * Adds gaps only between RecyclerView items, never before the first item or after the last.
 * Horizontal lists get right gaps and vertical lists get bottom gaps. Grids split the spacing into
 * halves shared by neighbours. Spacings are given in dp and converted to pixels once in the
 * constructor.
 */
package app.ui.widgets;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class BetweenSpacesItemDecoration extends RecyclerView.ItemDecoration {
    // 0 positions items by adapter position, anything else by absolute adapter position
    public final int mode;
    public final int lineSpacing;
    public final int itemSpacing;

    public BetweenSpacesItemDecoration(int ls, int is, int mode) {
        this.mode = mode;
        // dp becomes px through the system display density, truncated toward zero; 8 at density
        // 2.75 gives 22.
        this.lineSpacing = (int) ((float) ls * Resources.getSystem().getDisplayMetrics().density);
        this.itemSpacing = (int) ((float) is * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    public final void getItemOffsets(Rect rect, View container, RecyclerView parent, RecyclerView.State state) {
        int tempLeft, tempRight, tempTop;
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(container);
        int position = mode == 0 ? holder.getAdapterPosition() : holder.getAbsoluteAdapterPosition();
        // Count comes from the layout state, so it is the item count for the current layout pass.
        int count = state.getItemCount();
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int orientation;
        // With no layout manager the method returns before writing rect, so the item gets no
        // offsets.
        if (layoutManager == null) {
            Log.d("BetweenSpacesItem", "getItemOffsets: layoutManager null");
            return;
        }
        // A GridLayoutManager always takes the grid case, whatever its scroll direction.
        if (layoutManager instanceof GridLayoutManager) {
            orientation = 2;
        } else {
            orientation = layoutManager.canScrollHorizontally() ? 0 : 1;
        }
        switch (orientation) {
            case 0:
                tempLeft = 0;
                // Only the last item gets no trailing gap, so the list ends flush.
                tempRight = position == count - 1 ? 0 : itemSpacing;
                tempTop = 0;
                // Bottom is written directly here; left, right and top are copied from the
                // temporaries after the switch.
                rect.bottom = 0;
                break;
            case 1:
                tempLeft = 0;
                tempRight = 0;
                tempTop = 0;
                rect.bottom = position == count - 1 ? 0 : lineSpacing;
                break;
            case 2:
                GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                int span = gridLayoutManager.getSpanCount();
                // Row index equal to (count - 1) / span marks the last row. With span 3 and
                // count 7, positions 6 and up get no bottom gap. With count 6, rows is 1, so the
                // last full row gets none either.
                int rows = (count - 1) / span;
                // Inner edges get half the spacing each, so two neighbours add up to one gap. With
                // span 3 and spacing 10, position 4 gets 5 on both sides and position 5 gets left
                // 5, right 0. Odd spacing loses a pixel: 11 gives 5 plus 5.
                tempLeft = position % span == 0 ? 0 : itemSpacing / 2;
                tempRight = (position + 1) % span == 0 ? 0 : itemSpacing / 2;
                // Only the first row, positions 0 to span - 1, gets no top gap.
                tempTop = position < span ? 0 : lineSpacing / 2;
                rect.bottom = (position / span != rows ? lineSpacing / 2 : 0);
                break;
            default:
                // Orientation is only ever 0, 1 or 2, so this branch is never reached.
                return;
        }
        rect.left = tempLeft;
        rect.right = tempRight;
        rect.top = tempTop;
    }
}
