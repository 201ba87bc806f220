/*
 * Abstract RecyclerView adapter holding a ViewPager fixed at construction and a mutable
 * currentPosition that starts at 0.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public abstract class ViewPagerAdapterBase extends RecyclerView.Adapter {
    public int currentPosition;
    public final ViewPager pager;

    public ViewPagerAdapterBase(ViewPager viewPager) {
        this.pager = viewPager;
    }
}
