package app.pager;

import androidx.viewpager.widget.ViewPager;

/** A pager listener told the scroll as offset and position; the pager's pixel offset is dropped. */
public interface PageChangeListener extends ViewPager.OnPageChangeListener {
    void onPageScrolled(float offset, int position);

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        onPageScrolled(positionOffset, position);
    }
}
