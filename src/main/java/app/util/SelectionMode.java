package app.util;

/**
 * Renamed copy of a compiler-made enum helper that OrdinalMapping and OrdinalMappingReversed size their
 * tables by: values(count) gives the ordinals 1 to count.
 */
public final class SelectionMode {
    public static int[] values(int count) {
        int[] ordinals = new int[count];
        for (int i = 0; i < count; i++) {
            ordinals[i] = i + 1;
        }
        return ordinals;
    }
}
