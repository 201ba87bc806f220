/*
 * Lets the user paint strokes whose colour comes from the owner's processed photo, which a bitmap
 * shader stretches over the whole view. Touches build the live path. When a gesture ends, or
 * another pointer goes down or up, the path is drawn onto the layer bitmap and a new path begins.
 * onSizeChanged must run before any touch, because it creates the layer and its canvas and sets
 * the shader. onDraw shows the committed layer first, with the live path on top.
 */
package app.brush;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.adapters.FilterItem;
import app.colorpicker.BrushLayout;

/**
 * The coloured blur brush: over the blurred photo, strokes paint the owner's processed photo back
 * in. Strokes gather on a layer the size of the view; path is the stroke under the finger.
 */
public class ColoredBrushView extends View {
    public BrushLayout owner;
    public Path path = new Path();
    /**
     * True once the path has had a lineTo since the last commit; committing resets it.
     */
    public boolean pathDrawn;
    /**
     * Strokes get round caps and joins. Once the shader is set, each stroke shows the photo's
     * pixels at that same spot.
     */
    public final Paint drawPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float brushStrokeWidth = 50.0f;
    private Bitmap layer;
    private Canvas layerCanvas;

    public ColoredBrushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setStrokeCap(Paint.Cap.ROUND);
        drawPaint.setStrokeJoin(Paint.Join.ROUND);
        drawPaint.setStrokeWidth(brushStrokeWidth);
    }

    /**
     * Committed strokes keep their width, while the live path is redrawn at the new one.
     */
    public void setBrushBitmapSize(int size) {
        brushStrokeWidth = size;
        drawPaint.setStrokeWidth(size);
    }

    /** The brush paints the owner's photo as the picked filter left it. */
    public void setColoredItems(FilterItem item) {
        Bitmap colored = owner == null ? null : owner.processedBitmap;
        // Leaves the shader unchanged while there is no owner, no processed photo or no width yet.
        if (colored == null || getWidth() == 0) {
            return;
        }
        BitmapShader shader = new BitmapShader(colored, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // FILL scales each axis on its own: a 1000x500 photo in a 500x500 view is scaled by 0.5 in
        // x and by 1 in y.
        matrix.setRectToRect(new RectF(0, 0, colored.getWidth(), colored.getHeight()), new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.FILL);
        shader.setLocalMatrix(matrix);
        drawPaint.setShader(shader);
    }

    /** The strokes so far, the size of the view. */
    public Bitmap getLayer() {
        return layer;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Each size change starts a blank layer, so earlier strokes are dropped; the shader is
        // then rebuilt for the new size.
        layer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        layerCanvas = new Canvas(layer);
        setColoredItems(null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                pathDrawn = true;
                break;
            default:
                // Up, cancel, pointer down and pointer up all commit the current stroke.
                layerCanvas.drawPath(path, drawPaint);
                path = new Path();
                pathDrawn = false;
                if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
                    path.moveTo(event.getX(), event.getY());
                } else if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
                    // If pointer 0 lifted, the stroke continues from pointer 1; otherwise it
                    // continues from pointer 0.
                    int keep = event.getActionIndex() == 0 ? 1 : 0;
                    path.moveTo(event.getX(keep), event.getY(keep));
                }
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The layer is null until the view is first sized.
        if (layer != null) {
            canvas.drawBitmap(layer, 0, 0, null);
        }
        canvas.drawPath(path, drawPaint);
    }
}
