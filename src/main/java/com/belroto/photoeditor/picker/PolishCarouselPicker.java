/*
 * A ViewPager that sizes itself to its tallest page and sets a negative page margin so pages
 * beside the current one stay visible. The constructor reads one styled attribute into
 * pageMarginDp, and setAdapter keeps every page attached. onMeasure then measures those attached
 * pages to pick the height before it derives the margin from the final width.
 */
package com.belroto.photoeditor.picker;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.util.ExifRotator;

public class PolishCarouselPicker extends ViewPager{

    public static final int[] ATTRS = new int[]{
            2130969445
    };

    public final Context context;

    public final int pageMarginDp;



    public PolishCarouselPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // Children must be allowed to draw outside their own bounds; otherwise the neighbouring
        // pages pulled in by the negative margin would be clipped.
        setClipChildren(false);
        setFadingEdgeLength(0);

        TypedArray array = context.obtainStyledAttributes(attrs, ATTRS, 0, 0);


        // Index 0 matches the single entry of ATTRS; when the attribute is absent from the XML,
        // pageMarginDp falls back to 15.
        this.pageMarginDp = array.getInt(0, 15);

        array.recycle();
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        // With the limit equal to the page count, every page stays a child, so onMeasure measures
        // all of them and not only those near the current one.
        setOffscreenPageLimit(adapter.getCount());
    }


    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            if (h > height) height = h;
        }

        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Negative margin pulls the neighbouring pages into view
        final int measuredWidth = getMeasuredWidth();
        // Example: for a width of 1000 px and a converted margin of 40 px, the margin is -960, so
        // each following page is laid out only 40 px after the previous one.
        final int margin = -measuredWidth + ExifRotator.dpToPx(context, pageMarginDp);
        setPageMargin(margin);
    }

}
