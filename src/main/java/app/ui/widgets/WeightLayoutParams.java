/*
 * Margin layout params carrying a weightSet flag, which starts false; each constructor passes
 * straight to the matching MarginLayoutParams constructor.
 */
package app.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class WeightLayoutParams extends ViewGroup.MarginLayoutParams {
    /**
     * One-entry attribute array naming android:layout_weight, in the form styled-attribute lookups
     * take.
     */
    public static final int[] WEIGHT_ATTRS = {android.R.attr.layout_weight};
    public boolean weightSet;

    public WeightLayoutParams(int width, int height) {
        super(width, height);
    }

    public WeightLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public WeightLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public WeightLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }
}
