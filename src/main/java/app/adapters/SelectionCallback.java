/*
 * Receives the GestureElement of a tapped ItemEntry row, after the row index has been clamped.
 */
package app.adapters;

import app.gesture.GestureElement;

public interface SelectionCallback {
    void onItemPicked(GestureElement selectedItem);

}
