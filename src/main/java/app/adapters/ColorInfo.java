/*
 * A SelectableAdapter swatch: color is ARGB when enabled, otherwise a drawable resource ID.
 */
package app.adapters;

public final class ColorInfo {
    public int color;
    public boolean enabled;
}
