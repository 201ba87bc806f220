package colors;

/** Renamed copy of a colour helper (androidx.core's ColorUtils.setAlphaComponent), as RippleColorUtils calls it. */
public final class AlphaColors {
    /** The colour with its alpha replaced, e.g. 0x80FF0000 with 255 gives 0xFFFF0000. */
    public static int withAlpha(int color, int alpha) {
        return (color & 0x00FFFFFF) | (alpha << 24);
    }
}
