/*
 * Turns a click on a tab label into a page change: it reads the holder's adapter position and
 * passes it to the ViewPager stored on the holder's adapter.
 */
package app.ui.widgets;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public final class TabClickListener implements View.OnClickListener {
    public final TabViewHolder holder;

    public TabClickListener(TabViewHolder tabViewHolder) {
        this.holder = tabViewHolder;
    }

    @Override
    public final void onClick(View view) {
        TabViewHolder tabViewHolder = this.holder;
        // The position is read at click time, so it reflects the holder's place in the adapter
        // when the click happens rather than when it was bound.
        int adapterPosition = tabViewHolder.getAdapterPosition();
        // A click while the holder has no adapter position is dropped.
        if (adapterPosition != RecyclerView.NO_POSITION) {
            ViewPager viewPager = tabViewHolder.adapter.viewPager;
            viewPager.R = false;
            viewPager.v(adapterPosition, 0, true, false);
        }
    }
}
