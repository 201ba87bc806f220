package app.ui.widgets;

import androidx.recyclerview.widget.X_2;
import androidx.viewpager.widget.ViewPager;

/**
 * Holds the selected tab index and the ViewPager the tabs are built from.
 */
public abstract class TabAdapterBase extends X_2 {
    public int selectedIndex;
    public ViewPager viewPager;
}
