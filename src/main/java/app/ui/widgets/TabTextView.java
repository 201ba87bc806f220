/*
 * Tab label text view with a helper that builds its two-state text colors.
 */
package app.ui.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public final class TabTextView extends AppCompatTextView {
    public static ColorStateList createTextColors(int normalColor, int selectedColor) {
        // The selected entry comes first because a color list matches the first fitting state set,
        // and the empty set fits every state.
        return new ColorStateList(new int[][]{TextView.SELECTED_STATE_SET, TextView.EMPTY_STATE_SET}, new int[]{selectedColor, normalColor});
    }

    public TabTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
