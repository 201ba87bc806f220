package app.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * A layer drawn over the editor's image: its content is laid out from (0, 0) to (getWidth(),
 * getHeight()) and placed on the view by matrix. Opacity runs from 0 to 255.
 */
public abstract class StickerItem {
    public final Matrix matrix = new Matrix();
    protected int opacity = 255;

    public abstract int getWidth();

    public abstract int getHeight();

    /** Draws the content in its own coordinates; draw() applies the placement. */
    protected abstract void drawContent(Canvas canvas);

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        drawContent(canvas);
        canvas.restore();
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    /** Whether the view point (x, y) falls on this layer. */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= getWidth() && point[1] <= getHeight();
    }
}
