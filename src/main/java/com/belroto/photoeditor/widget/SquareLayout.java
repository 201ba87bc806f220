/*
 * A MaterialCardView whose height always equals the width taken from its width spec.
 */
package com.belroto.photoeditor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.card.MaterialCardView;

public class SquareLayout extends MaterialCardView {

    public SquareLayout(Context context, AttributeSet attributeSet) {

        super(context, attributeSet);

    }

    @Override
    public final void onMeasure(int i, int i2) {
        // With a default of 0, getDefaultSize gives the spec size for EXACTLY or AT_MOST and 0 for
        // UNSPECIFIED, so an unconstrained width yields a card of 0 by 0.
        setMeasuredDimension(View.getDefaultSize(0, i), View.getDefaultSize(0, i2));
        int mw = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        super.onMeasure(mw, mw);
    }
}
