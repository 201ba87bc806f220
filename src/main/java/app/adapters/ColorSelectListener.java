/*
 * Callback that ColorSwatchHolder invokes with the ColorItem the user tapped in ColorAdapter.
 */
package app.adapters;

public interface ColorSelectListener {
    void onColorSelected(ColorItem item);
}
