/*
 * Immutable holder of one background drawable resource id for background thumbnails.
 */
package app.adapters;

public final class BackgroundItem {
    public final int backgroundRes;

    public BackgroundItem(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }
}
