package app.ui.widgets;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class TabClickListener implements View.OnClickListener {
    public final TabViewHolder holder;

    public TabClickListener(TabViewHolder tabViewHolder) {
        this.holder = tabViewHolder;
    }

    @Override
    public final void onClick(View view) {
        TabViewHolder tabViewHolder = this.holder;
        int adapterPosition = tabViewHolder.getAdapterPosition();
        // -1 is RecyclerView.NO_POSITION while the holder has no adapter position; such clicks are
        // dropped.
        if (adapterPosition != -1) {
            ViewPager viewPager = tabViewHolder.adapter.viewPager;
            viewPager.R = false;
            viewPager.v(adapterPosition, 0, true, false);
        }
    }
}
