package util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.TypedValue;

import java.util.HashMap;
import java.util.Map;

/** Bitmap helpers of the eraser screen. */
public final class BitmapHelper {
    /** Pattern tiles decoded by createPatternBitmap, kept until recyclePattern. */
    private static final Map<Integer, Bitmap> TILES = new HashMap<>();

    private BitmapHelper() {
    }

    /** The drawable resource tiled over a width by height bitmap. */
    public static Bitmap createPatternBitmap(Context context, int resId, int width, int height) {
        Bitmap tile = BitmapFactory.decodeResource(context.getResources(), resId);
        TILES.put(resId, tile);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(tile, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        new Canvas(result).drawRect(0, 0, width, height, paint);
        return result;
    }

    /** Frees the tile that createPatternBitmap decoded for resId. */
    public static void recyclePattern(Context context, int resId) {
        Bitmap tile = TILES.remove(resId);
        if (tile != null) {
            tile.recycle();
        }
    }

    public static int dpToPx(float dp, Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** top drawn over a copy of base, stretched to base's size. */
    public static Bitmap mergeBitmaps(Bitmap base, Bitmap top) {
        Bitmap result = base.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(result).drawBitmap(top, null, new Rect(0, 0, result.getWidth(), result.getHeight()), null);
        return result;
    }
}
