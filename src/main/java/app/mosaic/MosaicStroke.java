package app.mosaic;

import android.graphics.Paint;
import android.graphics.Path;

/** One stroke of the mosaic brush, in image coordinates, with the paint it was drawn with. */
public final class MosaicStroke {
    public final Path path;
    public final Paint paint;

    public MosaicStroke(Path path, Paint paint) {
        this.path = path;
        this.paint = paint;
    }
}
