/*
 * Base for tab-strip adapters, holding the selected tab index and the ViewPager the tabs follow.
 */
package app.ui.widgets;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public abstract class TabAdapterBase extends RecyclerView.Adapter {
    public int selectedIndex;
    public ViewPager viewPager;
}
