/*
 * Lookup table from SelectionMode position to a one-based case number, filled in order: 0 maps to
 * 1, 1 to 2, 2 to 3.
 */
package app.functional.types;

import app.util.SelectionMode;

public abstract class OrdinalMapping {
    public static final int[] MAPPING;

    static {
        // Sized from SelectionMode.values(3), so there is one slot per returned value.
        int[] iArr = new int[SelectionMode.values(3).length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        MAPPING = iArr;
    }
}
