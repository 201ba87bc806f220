/*
 * Keeps its strokes in an offscreen layer bitmap that is made in onSizeChanged and copied to the
 * screen in onDraw. Touch events become either short path segments, drawn with a paint that
 * preparePaint rebuilds for each segment, or, in magic mode, stamped pictures spaced along the
 * finger's track. The eraser flag is shared state: choosing a size or a mode, or enabling drawing,
 * switches it off, so setEraser has to be called after those.
 */
package drawing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.brush.MagicBrush;

/**
 * Free-hand drawing over the editor's image. Strokes go into a layer of the view's size; the eraser
 * clears that layer only. Mode 1 is the plain brush, 2 the glowing brush and 3 the magic brush,
 * whose opacity is set on its own and whose strokes stamp the chosen pattern's pictures in turn,
 * one every brush size along the path. renderOnto() scales the layer onto a bitmap of the image.
 */
public class DrawingBrush extends View {
    /**
     * Stroke paint; preparePaint resets its blend mode, width, glow, colour and alpha before each
     * segment.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Filters the stamp pictures as they are scaled to brush size; its alpha is set from
     * magicOpacity at every stamp.
     */
    private final Paint stampPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Path path = new Path();
    /**
     * Decoded pictures of the current magic brush; magicLayer counts stamps, and stamp n uses
     * picture n mod the count, so three pictures cycle 0, 1, 2, 0.
     */
    private final List<Bitmap> magicLayers = new ArrayList<>();
    private int magicLayer;
    /**
     * Centre of the last stamp; the next move measures its distance from here.
     */
    private float stampX;
    private float stampY;
    /**
     * Null until the view first gets a nonzero size, and touches are ignored until then.
     */
    private Bitmap layer;
    private Canvas layerCanvas;
    private boolean drawingEnabled;
    private boolean eraser;
    private int mode = 1;
    private float brushSize = 25f;
    private float eraserSize = 20f;
    private int paintOpacity = 255;
    private int magicOpacity = 255;
    private int color = Color.RED;

    public DrawingBrush(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setBrushSize(float size) {
        brushSize = size;
        // Choosing a brush size switches the eraser off.
        eraser = false;
    }

    public void setBrushEraserSize(float size) {
        eraserSize = size;
    }

    public void setPaintOpacity(int opacity) {
        paintOpacity = opacity;
    }

    public void setMagicOpacity(int opacity) {
        magicOpacity = opacity;
    }

    public void setCurrentMagicBrush(MagicBrush brush) {
        magicLayers.clear();
        // Each entry is cast to Integer and decoded as a drawable resource id; an entry of another
        // type throws ClassCastException.
        for (Object layer : brush.layers) {
            magicLayers.add(BitmapFactory.decodeResource(brush.context.getResources(), (Integer) layer));
        }
        // Restarts the picture cycle at the first picture.
        magicLayer = 0;
    }

    public void setMode(int mode) {
        this.mode = mode;
        eraser = false;
    }

    public void setDrawingEnabled(boolean enabled) {
        drawingEnabled = enabled;
        // Enabling switches the eraser off; disabling leaves it as it was.
        if (enabled) {
            eraser = false;
        }
    }

    public void setEraser(boolean eraser) {
        this.eraser = eraser;
    }

    public void clear() {
        if (layer != null) {
            // Clears to transparent and keeps the layer's size, so no new bitmap is needed.
            layer.eraseColor(Color.TRANSPARENT);
        }
        invalidate();
    }

    /** A copy of the bitmap with the strokes drawn over it at its own scale. */
    public Bitmap renderOnto(Bitmap bitmap) {
        // A mutable ARGB_8888 copy, so it can be drawn on while the bitmap passed in stays
        // unchanged.
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (layer != null) {
            // A null source rectangle with a destination covering the result stretches the whole
            // layer over it; a 1080x1080 layer drawn onto a 2160x2160 bitmap doubles every stroke.
            new Canvas(result).drawBitmap(layer, null, new Rect(0, 0, result.getWidth(), result.getHeight()), null);
        }
        return result;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // A zero size keeps the old layer; any other size replaces it, dropping strokes drawn so
        // far.
        if (w > 0 && h > 0) {
            layer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            layerCanvas = new Canvas(layer);
        }
    }

    private void preparePaint() {
        // CLEAR makes eraser strokes remove layer pixels instead of painting them.
        paint.setXfermode(eraser ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
        paint.setStrokeWidth(eraser ? eraserSize : brushSize);
        // Glow only in mode 2 with the eraser off: a SOLID blur whose radius is half the brush
        // size, 12.5 for the default 25.
        paint.setMaskFilter(!eraser && mode == 2 ? new BlurMaskFilter(brushSize / 2, BlurMaskFilter.Blur.SOLID) : null);
        paint.setColor(color);
        // In mode 3, path strokes happen only when no pictures are loaded or the eraser is on, and
        // they use magicOpacity.
        paint.setAlpha(mode == 3 ? magicOpacity : paintOpacity);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false before layout or while disabled leaves the event unconsumed.
        if (!drawingEnabled || layerCanvas == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each stroke starts a new path; in path mode the down itself draws nothing.
                path.reset();
                path.moveTo(event.getX(), event.getY());
                // In stamp mode the first picture lands under the finger at once.
                if (stamping()) {
                    stamp(event.getX(), event.getY());
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (stamping()) {
                    float x0 = stampX;
                    float y0 = stampY;
                    // With brush 25 and a move 60 px from the last stamp, stamps fall at 25 and
                    // 50; the next move measures from 50, so the 10 px left over is kept, and a
                    // zero distance stamps nothing and never divides.
                    float distance = (float) Math.hypot(event.getX() - x0, event.getY() - y0);
                    for (int i = 1; i * brushSize <= distance; i++) {
                        float t = i * brushSize / distance;
                        stamp(x0 + (event.getX() - x0) * t, y0 + (event.getY() - y0) * t);
                    }
                    invalidate();
                    return true;
                }
                // Only the segment since the last point is drawn, then the path restarts at the
                // finger, so each move adds one short line to the layer.
                path.lineTo(event.getX(), event.getY());
                preparePaint();
                layerCanvas.drawPath(path, paint);
                path.reset();
                path.moveTo(event.getX(), event.getY());
                invalidate();
                return true;
            // Up and other actions are consumed but draw nothing.
            default:
                return true;
        }
    }

    private boolean stamping() {
        return mode == 3 && !eraser && !magicLayers.isEmpty();
    }

    private void stamp(float x, float y) {
        // Post-increment picks the current picture, then moves the cycle on.
        Bitmap picture = magicLayers.get(magicLayer++ % magicLayers.size());
        stampPaint.setAlpha(magicOpacity);
        float half = brushSize / 2;
        // The picture is scaled into a brushSize square centred on the point.
        layerCanvas.drawBitmap(picture, null, new RectF(x - half, y - half, x + half, y + half), stampPaint);
        stampX = x;
        stampY = y;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (layer != null) {
            // Drawn at the origin without scaling, since the layer was made at the view's size.
            canvas.drawBitmap(layer, 0, 0, null);
        }
    }
}
