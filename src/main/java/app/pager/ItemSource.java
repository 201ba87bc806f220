package app.pager;

import androidx.viewpager.widget.PagerAdapter;

/** A pager's pages; count() is the number of pages. */
public abstract class ItemSource extends PagerAdapter {
    public int count() {
        return getCount();
    }

    /** Where a page now stands; by default pages do not move. */
    public int getItemPosition() {
        return POSITION_UNCHANGED;
    }

    @Override
    public int getItemPosition(Object object) {
        return getItemPosition();
    }
}
