/*
 * Adapter that shows one text tab per page of the ViewPager in TabAdapterBase, taking the count
 * and titles from the pager's adapter and marking the tab at selectedIndex as selected. Each new
 * tab view gets the configured padding, text appearance, colors, width limits and background.
 */
package app.ui.widgets;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.h0_2;
import androidx.recyclerview.widget.x0_2;

import java.util.WeakHashMap;

import app.db.group.DrawableLoader;
import app.view.ViewCompat2;

public final class TextTabAdapter extends TabAdapterBase {
    public int backgroundRes;
    public int maxWidth;
    public int minWidth;
    /**
     * Above zero it fixes each tab's width from the parent's measured width; zero or less falls
     * back to minWidth and maxWidth.
     */
    public int columns;
    public int paddingBottom;
    public int paddingEnd;
    public int paddingStart;
    public int paddingTop;
    public int textColor;
    public boolean useTextColor;
    public int textAppearance;

    @Override
    public final int getItemCount() {
        return this.viewPager.getAdapter().b();
    }

    @Override
    public final void onBindViewHolder(x0_2 holder, int position) {
        TabViewHolder tabViewHolder = (TabViewHolder) holder;
        tabViewHolder.label.setText(this.viewPager.getAdapter().d(position));
        // The selected flag switches the label to the selected color when useTextColor built a
        // color list.
        tabViewHolder.label.setSelected(this.selectedIndex == position);
    }

    @Override
    public final x0_2 onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        TabTextView tabTextView = new TabTextView(viewGroup.getContext(), null);
        if (this.useTextColor) {
            tabTextView.setTextColor(TabTextView.createTextColors(tabTextView.getCurrentTextColor(), this.textColor));
        }
        int start = this.paddingStart;
        int top = this.paddingTop;
        int end = this.paddingEnd;
        int bottom = this.paddingBottom;
        WeakHashMap weakHashMap = ViewCompat2.viewRegistry;
        tabTextView.setPaddingRelative(start, top, end, bottom);
        tabTextView.setTextAppearance(viewGroup.getContext(), this.textAppearance);
        // 17 is Gravity.CENTER.
        tabTextView.setGravity(17);
        tabTextView.setMaxLines(2);
        tabTextView.setEllipsize(TextUtils.TruncateAt.END);
        if (this.columns > 0) {
            // Fixed column count: every tab gets an equal share of the width.
            int measuredWidth = viewGroup.getMeasuredWidth() / this.columns;
            tabTextView.setMaxWidth(measuredWidth);
            tabTextView.setMinWidth(measuredWidth);
        } else {
            int limit = this.maxWidth;
            // A maxWidth of 0 or less leaves the width unbounded.
            if (limit > 0) {
                tabTextView.setMaxWidth(limit);
            }
            tabTextView.setMinWidth(this.minWidth);
        }
        tabTextView.setTextAppearance(tabTextView.getContext(), this.textAppearance);
        // The appearance is applied again and the color list rebuilt after it, so the unselected
        // color ends up being the one the text appearance set.
        if (this.useTextColor) {
            tabTextView.setTextColor(TabTextView.createTextColors(tabTextView.getCurrentTextColor(), this.textColor));
        }
        if (this.backgroundRes != 0) {
            tabTextView.setBackgroundDrawable(DrawableLoader.getDrawable(tabTextView.getContext(), this.backgroundRes));
        }
        tabTextView.setLayoutParams(new h0_2(-2, -1));
        return new TabViewHolder(this, tabTextView);
    }
}
