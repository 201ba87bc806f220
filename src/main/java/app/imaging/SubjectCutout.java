package app.imaging;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Cuts the subject out of a photo for the effect screens: the background colour is taken as the
 * average of the photo's border, and pixels close to it become transparent. What is left wrongly
 * can be taken away with the eraser.
 */
public final class SubjectCutout {
    /** Colour distance (sum over red, green and blue) under which a pixel counts as background. */
    static final int THRESHOLD = 90;

    private SubjectCutout() {
    }

    public static Bitmap cut(Bitmap photo) {
        int width = photo.getWidth();
        int height = photo.getHeight();
        int[] pixels = new int[width * height];
        photo.getPixels(pixels, 0, width, 0, 0, width, height);
        long red = 0;
        long green = 0;
        long blue = 0;
        int count = 0;
        for (int x = 0; x < width; x++) {
            for (int y : new int[]{0, height - 1}) {
                int c = pixels[y * width + x];
                red += Color.red(c);
                green += Color.green(c);
                blue += Color.blue(c);
                count++;
            }
        }
        for (int y = 0; y < height; y++) {
            for (int x : new int[]{0, width - 1}) {
                int c = pixels[y * width + x];
                red += Color.red(c);
                green += Color.green(c);
                blue += Color.blue(c);
                count++;
            }
        }
        int r = (int) (red / count);
        int g = (int) (green / count);
        int b = (int) (blue / count);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            int distance = Math.abs(Color.red(c) - r) + Math.abs(Color.green(c) - g) + Math.abs(Color.blue(c) - b);
            if (distance < THRESHOLD) {
                pixels[i] = Color.TRANSPARENT;
            }
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }
}
