/*
 * A sticker layer that shows one bitmap, sized by the bitmap's pixels so StickerItem's hit test
 * covers exactly the picture.
 */
package app.sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/** A picture layer on the editor's image. */
public final class BitmapSticker extends StickerItem {
    public final Bitmap bitmap;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public BitmapSticker(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public int getWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getHeight() {
        return bitmap.getHeight();
    }

    @Override
    protected void drawContent(Canvas canvas) {
        // Opacity is read at each draw, so setOpacity takes effect when the layer is next drawn.
        paint.setAlpha(opacity);
        canvas.drawBitmap(bitmap, 0, 0, paint);
    }
}
