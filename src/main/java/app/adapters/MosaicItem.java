package app.adapters;

/**
 * A mosaic brush: its list icon, the drawable it paints with, and its type: 1 a blurred copy of
 * the photo, 2 a pixelated copy, 3 the drawable tiled as a pattern.
 */
public final class MosaicItem {
    public final int image;
    public final int pattern;
    public final int type;

    public MosaicItem(int image, int pattern, int type) {
        this.image = image;
        this.pattern = pattern;
        this.type = type;
    }
}
