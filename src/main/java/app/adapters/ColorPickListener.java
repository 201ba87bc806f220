/*
 * Callback that SwatchHolder invokes with the ColorEntry the user tapped.
 */
package app.adapters;

public interface ColorPickListener {
    void onColorPicked(ColorEntry item);
}
