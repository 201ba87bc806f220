/*
 * One MultiTypeAdapter swatch entry: an ARGB colour plus an enabled flag.
 */
package app.adapters;

public final class ColorEntry {
    public int color;
    public boolean enabled;
}
