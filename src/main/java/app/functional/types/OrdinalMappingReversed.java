/*
 * Same kind of table as OrdinalMapping, but the first two slots swap: position 1 maps to 1, 0 to
 * 2, 2 to 3.
 */
package app.functional.types;

import app.util.SelectionMode;

public abstract class OrdinalMappingReversed {
    public static final int[] MAPPING;

    static {
        int[] iArr = new int[SelectionMode.values(3).length];
        try {
            iArr[1] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[0] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        MAPPING = iArr;
    }
}
