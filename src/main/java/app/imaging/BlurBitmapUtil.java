package app.imaging;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.IOException;

/** Bitmap loading for the blur screen. */
public final class BlurBitmapUtil {
    private BlurBitmapUtil() {
    }

    /** The source scaled to fit inside width x height, keeping its proportions. */
    public static Bitmap decodeScaled(Context context, Bitmap source, int width, int height) throws IOException {
        if (source == null) {
            throw new IOException("No photo to blur");
        }
        float scale = Math.min(width / (float) source.getWidth(), height / (float) source.getHeight());
        return Bitmap.createScaledBitmap(source, Math.max(1, Math.round(source.getWidth() * scale)), Math.max(1, Math.round(source.getHeight() * scale)), true);
    }
}
