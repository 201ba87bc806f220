/*
 * Ripple color helpers. They build a three-entry state list from a source color list with doubled
 * alpha, replace a null list with a transparent one, and test whether a state set is both enabled
 * and active. Colors are looked up per state in the source list, falling back to its default
 * color.
 */
package ui.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.StateSet;

import colors.AlphaColors;

public abstract class RippleColorUtils {
    /**
     * These state arrays serve as lookup keys into the caller's color list and as states of the
     * list that gets built.
     */
    public static final int[] pressedState = {16842919};
    public static final int[] focusedState = {16842908};
    public static final int[] selectedPressedState = {16842913, 16842919};
    public static final int[] selectedState = {16842913};
    public static final int[] enabledPressedState = {16842910, 16842919};
    public static final String tag = RippleColorUtils.class.getSimpleName();

    public static ColorStateList createRippleColorStateList(ColorStateList rippleColor) {
        // Order matters because ColorStateList uses the first matching entry, so StateSet.NOTHING
        // placed last acts as the catch-all. Selected views take the selected-pressed color,
        // focused views the focused color, and every other state the pressed color.
        int[][] stateList = new int[3][];
        int[] colorList = new int[3];
        stateList[0] = selectedState;
        colorList[0] = getColorForStateWithAlpha(rippleColor, selectedPressedState);
        stateList[1] = focusedState;
        colorList[1] = getColorForStateWithAlpha(rippleColor, focusedState);
        stateList[2] = StateSet.NOTHING;
        colorList[2] = getColorForStateWithAlpha(rippleColor, pressedState);
        return new ColorStateList(stateList, colorList);
    }

    public static int getColorForStateWithAlpha(ColorStateList color, int[] state) {
        int color2;
        if (color != null) {
            color2 = color.getColorForState(state, color.getDefaultColor());
        } else {
            color2 = 0;
        }
        // Alpha doubles but is capped at 255: alpha 64 becomes 128, while alpha 144 would give 288
        // and is clamped to 255. A null list gives color 0, which stays 0.
        return AlphaColors.withAlpha(color2, Math.min(Color.alpha(color2) * 2, 255));
    }

    public static ColorStateList sanitizeColorStateList(ColorStateList color) {
        if (color != null) {
            // On API 27 and below this warns when the default color is transparent but the
            // enabled-pressed color is not; the list is returned unchanged either way.
            if (Build.VERSION.SDK_INT <= 27 && Color.alpha(color.getDefaultColor()) == 0 && Color.alpha(color.getColorForState(enabledPressedState, 0)) != 0) {
                Log.w(tag, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
            }
            return color;
        }
        // Null becomes a single transparent color rather than staying null.
        return ColorStateList.valueOf(0);
    }

    public static boolean isEnabledAndActive(int[] stateSet) {
        boolean enabled = false;
        boolean active = false;
        // Returns true only when 16842910 and at least one of the other three values both appear;
        // 16842908 and 16842919 are the values held by focusedState and pressedState. Array order
        // does not matter, and an empty array gives false.
        for (int state : stateSet) {
            if (state == 16842910) {
                enabled = true;
            } else if (state == 16842908 || state == 16842919 || state == 16843623) {
                active = true;
            }
        }
        return enabled && active;
    }
}
