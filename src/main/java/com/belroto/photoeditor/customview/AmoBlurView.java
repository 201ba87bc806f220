package com.belroto.photoeditor.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import com.belroto.photoeditor.layout.BlurLayout;

import app.gesture.ImageScaleListener;
import app.gesture.ImageTouchListener;

/**
 * The blur canvas: the sharp photo, with strokes that paint its blurred copy over it. Touches go
 * through ImageTouchListener mode 0, pinches through ImageScaleListener mode 0. mode 0 blurs,
 * tinted by theme (0 for none); mode 1 takes the blur away again. intensity is the blur layer's
 * opacity. touchMode 0 paints, 1 pans; 2 and 3 are a pinch begun from either.
 */
public class AmoBlurView extends ImageView {
    public static float brushSize = 80.0f;
    public static float screenScale = 1.0f;

    public final ScaleGestureDetector scaleDetector;
    public final Matrix transformMatrix = new Matrix();
    public final float[] matrixValues = new float[9];
    public final Path cursorPath = new Path();
    public final Path imagePath = new Path();
    public final Path screenPath = new Path();
    public final PointF lastPoint = new PointF();
    public final PointF downPoint = new PointF();
    public PointF touchPoint = new PointF();
    public final Paint brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint layerPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public Bitmap strokeBitmap;
    public Canvas drawCanvas;
    public int mode;
    public int theme;
    public int blurRadius = 12;
    public float intensity = 1.0f;
    public float shapeRadiusRatio;
    public float currentScale = 1.0f;
    public float maxScale = 8.0f;
    public int imageWidth;
    public int imageHeight;
    public int viewWidth;
    public int viewHeight;
    public int pointerCount;
    public int lastPointerCount;
    public int touchMode;
    public float imageX;
    public float imageY;
    public boolean isDrawing;

    public AmoBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ImageScaleListener(this, 0));
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        cursorPaint.setStyle(Paint.Style.STROKE);
        cursorPaint.setStrokeWidth(3.0f);
        cursorPaint.setColor(Color.WHITE);
        setScaleType(ScaleType.MATRIX);
        setOnTouchListener(new ImageTouchListener(this, 0));
    }

    /** Starts over on BlurLayout.loadedBitmap with no strokes, fitted to the view. */
    public void reset() {
        imageWidth = BlurLayout.loadedBitmap.getWidth();
        imageHeight = BlurLayout.loadedBitmap.getHeight();
        strokeBitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
        drawCanvas = new Canvas(strokeBitmap);
        currentScale = 1.0f;
        updateMatrix();
    }

    /** The brush paints BlurLayout.blurredBitmap. */
    public void invalidateBlur() {
        brushPaint.setShader(new BitmapShader(BlurLayout.blurredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        applyMode();
    }

    /** The theme tints what the brush paints; mode 1 makes it take the blur away. */
    public void applyMode() {
        brushPaint.setColorFilter(theme == 0 ? null : new PorterDuffColorFilter(theme, PorterDuff.Mode.SRC_ATOP));
        refreshPreview();
    }

    public void applyIntensity() {
        layerPaint.setAlpha((int) (intensity * 255.0f));
        invalidate();
    }

    /** Fits the image into the view, zoomed by currentScale around the view's centre. */
    public void updateMatrix() {
        if (viewWidth == 0 || viewHeight == 0 || imageWidth == 0) {
            return;
        }
        float fit = Math.min(viewWidth / (float) imageWidth, viewHeight / (float) imageHeight) * currentScale;
        transformMatrix.setScale(fit, fit);
        transformMatrix.postTranslate((viewWidth - imageWidth * fit) / 2.0f, (viewHeight - imageHeight * fit) / 2.0f);
        transformMatrix.getValues(matrixValues);
        updateBrush();
    }

    public void updateBrush() {
        transformMatrix.getValues(matrixValues);
        if (matrixValues[0] > 0.0f) {
            screenScale = matrixValues[0];
        }
        brushPaint.setStrokeWidth(brushSize * screenScale);
        invalidate();
    }

    /** Called as a stroke starts and moves: the brush follows the current mode. */
    public void refreshPreview() {
        brushPaint.setXfermode(mode == 1 ? new PorterDuffXfermode(PorterDuff.Mode.DST_OUT) : null);
        invalidate();
    }

    public void refresh() {
        invalidate();
    }

    /** The photo with the blur strokes on it, at the image's own size. */
    public Bitmap renderResult() {
        Bitmap result = BlurLayout.loadedBitmap.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(result).drawBitmap(strokeBitmap, 0.0f, 0.0f, layerPaint);
        return result;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        updateMatrix();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (strokeBitmap == null) {
            return;
        }
        canvas.save();
        canvas.concat(transformMatrix);
        canvas.drawBitmap(BlurLayout.loadedBitmap, 0.0f, 0.0f, null);
        canvas.drawBitmap(strokeBitmap, 0.0f, 0.0f, layerPaint);
        canvas.restore();
        if (isDrawing) {
            if (mode != 1) {
                canvas.drawPath(screenPath, brushPaint);
            }
            canvas.drawPath(cursorPath, cursorPaint);
        }
    }
}
