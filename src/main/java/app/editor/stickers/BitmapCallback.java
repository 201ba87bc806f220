/*
 * Holds a caller's one-slot Bitmap array; storeBitmap writes each delivered bitmap into slot 0 in
 * every mode, so a polling thread sees it become non-null.
 */
package app.editor.stickers;

import android.graphics.Bitmap;

public final class BitmapCallback {
    public final Bitmap[] bitmaps;
    public final int mode;

    public BitmapCallback(Bitmap[] bitmaps, int mode) {
        this.mode = mode;
        this.bitmaps = bitmaps;
    }

    public final void storeBitmap(Bitmap bitmap) {
        switch (mode){
            case 0: {
                bitmaps[0] = bitmap;
                break;
            }
            default: bitmaps[0] = bitmap;
        }
    }
}
