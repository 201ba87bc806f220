/*
 * Stand-in for the CGE engine's GL image view (org.wysaid, native and not served here). The GPU
 * renderer is not rebuilt: the view draws its bitmap centred and fitted, unfiltered, whatever
 * filter config and intensity it is given; it keeps the last config, which getFilterConfig returns.
 * The render viewport is the fitted image rectangle.
 */
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class ImageGLSurfaceView extends View {
    public interface QueryResultBitmapCallback {
        void get(Bitmap bmp);
    }

    public static class Viewport {
        public int x;
        public int y;
        public int width;
        public int height;
    }

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Viewport viewport = new Viewport();
    private Bitmap bitmap;
    private String filterConfig = "";

    public ImageGLSurfaceView(Context context) {
        this(context, null);
    }

    public ImageGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        requestLayout();
        invalidate();
    }

    public void setFilterWithConfig(String config) {
        filterConfig = config;
        invalidate();
    }

    public String getFilterConfig() {
        return filterConfig;
    }

    public void setFilterIntensity(float intensity) {
        invalidate();
    }

    public Viewport getRenderViewport() {
        int w = getWidth();
        int h = getHeight();
        if (bitmap == null || w == 0 || h == 0) {
            // Not laid out yet: the image's own size stands for the viewport.
            viewport.x = 0;
            viewport.y = 0;
            viewport.width = bitmap == null ? w : bitmap.getWidth();
            viewport.height = bitmap == null ? h : bitmap.getHeight();
            return viewport;
        }
        float scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
        viewport.width = Math.round(bitmap.getWidth() * scale);
        viewport.height = Math.round(bitmap.getHeight() * scale);
        viewport.x = (w - viewport.width) / 2;
        viewport.y = (h - viewport.height) / 2;
        return viewport;
    }

    public void getResultBitmap(QueryResultBitmapCallback callback) {
        callback.get(bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, true));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        Viewport v = getRenderViewport();
        canvas.drawBitmap(bitmap, null, new Rect(v.x, v.y, v.x + v.width, v.y + v.height), paint);
    }
}
