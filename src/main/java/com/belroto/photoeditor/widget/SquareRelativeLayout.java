/*
 * A RelativeLayout whose height is forced to match its measured width.
 */
package com.belroto.photoeditor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));

        int mw = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);

        // Passing the width spec as both specs lays the children out in a square; for a 600 px
        // AT_MOST width, the layout becomes 600 by 600.
        super.onMeasure(mw, mw);
    }
}
