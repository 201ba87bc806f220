/*
 * Immutable record that pairs a GestureElement with two ints; CallbackItemHolder reads only item
 * when it passes a tapped entry on.
 */
package app.adapters;

import app.gesture.GestureElement;

/**
 * Simple data holder for an item definition.
 */
public final class ItemEntry {
    public final GestureElement item;
    public final int startIndex;
    public final int endIndex;

    public ItemEntry(GestureElement item2, int i, int i2) {
        this.item = item2;
        this.startIndex = i;
        this.endIndex = i2;
    }
}
