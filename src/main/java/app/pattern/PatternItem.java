package app.pattern;

import android.graphics.Bitmap;

/** One pattern the text panel can fill the text with. */
public final class PatternItem {
    private final Bitmap bitmap;

    public PatternItem(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
