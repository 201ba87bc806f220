/*
 * Sizes a MaterialCardView to a fixed width-to-height ratio read from chipAttrs, with defaults of
 * 1080 and 720. Those constructor values replace the 640 and 360 field initializers. onMeasure
 * fits the largest box of that ratio inside the available width and height. It passes that box to
 * the card as exact sizes.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview;

import theme.ThemeAttributes;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.card.MaterialCardView;

public class ScaleCardLayout extends MaterialCardView {

    public int aspectRatioWidth = 640;
    public int aspectRatioHeight = 360;

    public ScaleCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, ThemeAttributes.chipAttrs);
        aspectRatioWidth = a.getInt(1,1080);
        aspectRatioHeight = a.getInt(0,720);
        a.recycle();
    }

    public void setAspectRatioWidth(int w) {
        this.aspectRatioWidth = w;
    }

    public void setAspectRatioHeight(int h) {
        this.aspectRatioHeight = h;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectRatioHeight == aspectRatioWidth) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The ratio is computed in float and truncated; a width of 1080 at 1080:720 gives 720.
        int calculatedHeight = (int) ((float) (aspectRatioHeight * width) / aspectRatioWidth);
        if (calculatedHeight > height) {
            // If the derived height does not fit, width is scaled down from the available height
            // instead; a height of 600 gives 1080*600/720 = 900.
            width = (int) ((float) (aspectRatioWidth * height) / aspectRatioHeight);
        } else {
            height = calculatedHeight;
        }

        // Both dimensions are forced to EXACTLY, so children see the fitted size regardless of the
        // parent's modes.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        );
    }
}
