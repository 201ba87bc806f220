package drip;

import android.graphics.Bitmap;

/** Receives the subject cut out of a photo. */
public interface BitmapCallback {
    void applyBitmap(Bitmap bitmap);
}
