/*
 * Lays out a RelativeLayout whose height follows its width by a ratio read from styled attributes,
 * defaulting to 2/3. The ratio is read once in the constructor and is final. onMeasure derives a
 * height spec from the incoming width and a width spec from the incoming height. It then chooses
 * which pair to hand to RelativeLayout.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview;

import theme.ThemeAttributes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class ProportionalRelativeLayout extends RelativeLayout{
    public final float aspectRatio;

    public ProportionalRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, ThemeAttributes.sliderAttrs);
        // Index 1 of sliderAttrs holds the height-to-width ratio; when the attribute is unset, 2/3
        // is used.
        aspectRatio = a.getFloat(1, 2f / 3f);
        a.recycle();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        float f = this.aspectRatio;
        // Height is rounded up and keeps the parent's height mode; a width of 300 with ratio 2/3
        // gives ceil(200.0) = 200.
        int heightSpec = View.MeasureSpec.makeMeasureSpec((int) Math.ceil(widthSize * f), View.MeasureSpec.getMode(heightMeasureSpec));
        if (heightSize != 0) {
            // Width is derived the other way only when a height was supplied; a height of 300
            // gives ceil(450.0) = 450.
            int widthSpec = View.MeasureSpec.makeMeasureSpec((int) Math.ceil(heightSize / f), View.MeasureSpec.getMode(widthMeasureSpec));
            if (heightMeasureSpec <= heightSpec) {
                super.onMeasure(widthSpec, heightMeasureSpec);
                return;
            }
        }
        // Reached when the height is 0 or the raw height spec exceeds the derived one, so height
        // is taken from width.
        super.onMeasure(widthMeasureSpec, heightSpec);
    }
}
