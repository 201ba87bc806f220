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
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import com.belroto.photoeditor.layout.SplashLayout;

import java.util.ArrayList;

import app.gesture.ImageScaleListener;
import app.gesture.ImageTouchListener;

/**
 * The colour splash canvas: the grey (or tinted) copy of the photo, with the strokes painted on it
 * in the photo's own colours. Touches go through ImageTouchListener mode 1, which paints each
 * stroke in image coordinates onto drawCanvas, and pinches through ImageScaleListener mode 1.
 * touchMode 0 paints, 1 pans; 2 and 3 are a pinch begun from either. With erasing set, strokes
 * take the colour away again.
 */
public class AmoSplashView extends ImageView {
    public static float brushSize = 40.0f;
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
    public ArrayList<PointF> strokePoints = new ArrayList<>();
    public final Paint brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint magnifierPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public final Paint magnifierBackgroundPaint = new Paint();
    public final RectF magnifierRect = new RectF(0.0f, 0.0f, 300.0f, 300.0f);
    public final Bitmap magnifierBitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
    public final Canvas magnifierCanvas = new Canvas(magnifierBitmap);
    /** One copy of the stroke layer per stroke, taken when the finger goes down, for undo. */
    public final ArrayList<Bitmap> undoLayers = new ArrayList<>();
    public Bitmap originalBitmap;
    public Bitmap colorBitmap;
    public Bitmap strokeBitmap;
    public Canvas drawCanvas;
    public int color;
    public float radiusRatio = brushSize;
    public int alpha = 255;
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
    public boolean cornerReached;
    public boolean erasing;

    public AmoSplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ImageScaleListener(this, 1));
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        cursorPaint.setStyle(Paint.Style.STROKE);
        cursorPaint.setStrokeWidth(3.0f);
        cursorPaint.setColor(Color.WHITE);
        magnifierBackgroundPaint.setColor(Color.BLACK);
        setScaleType(ScaleType.MATRIX);
    }

    /** Takes the activity's bitmaps, starts an empty stroke layer and listens for touches. */
    public void setup() {
        loadBitmap();
        reset();
        setOnTouchListener(new ImageTouchListener(this, 1));
    }

    /** The photo colours the brush; the grey or tinted copy is the background. */
    public void loadBitmap() {
        originalBitmap = SplashLayout.originalBitmap;
        colorBitmap = SplashLayout.coloredBitmap;
        brushPaint.setShader(new BitmapShader(originalBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        updateBrush();
    }

    /** Drops every stroke and its undo copies. */
    public void reset() {
        imageWidth = originalBitmap.getWidth();
        imageHeight = originalBitmap.getHeight();
        strokeBitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
        drawCanvas = new Canvas(strokeBitmap);
        undoLayers.clear();
        currentScale = 1.0f;
        updateMatrix();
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

    /** The brush's on-screen size follows the zoom; its opacity is alpha. */
    public void updateBrush() {
        transformMatrix.getValues(matrixValues);
        if (matrixValues[0] > 0.0f) {
            screenScale = matrixValues[0];
        }
        radiusRatio = brushSize;
        brushPaint.setStrokeWidth(brushSize * screenScale);
        brushPaint.setAlpha(alpha);
        brushPaint.setXfermode(erasing ? new PorterDuffXfermode(PorterDuff.Mode.DST_OUT) : null);
        invalidate();
    }

    public void refresh() {
        invalidate();
    }

    /** Takes the last stroke back; returns false when there is none. */
    public boolean undo() {
        if (undoLayers.isEmpty()) {
            return false;
        }
        strokeBitmap = undoLayers.remove(undoLayers.size() - 1);
        drawCanvas = new Canvas(strokeBitmap);
        invalidate();
        return true;
    }

    /** The background with the strokes on it, at the image's own size. */
    public Bitmap renderResult() {
        Bitmap result = colorBitmap.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(result).drawBitmap(strokeBitmap, 0.0f, 0.0f, null);
        return result;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && strokeBitmap != null && touchMode != 1 && touchMode != 3) {
            undoLayers.add(strokeBitmap.copy(Bitmap.Config.ARGB_8888, true));
        }
        return super.dispatchTouchEvent(event);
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
        if (colorBitmap == null || strokeBitmap == null) {
            return;
        }
        canvas.save();
        canvas.concat(transformMatrix);
        canvas.drawBitmap(colorBitmap, 0.0f, 0.0f, null);
        canvas.drawBitmap(strokeBitmap, 0.0f, 0.0f, null);
        canvas.restore();
        if (isDrawing) {
            if (!erasing) {
                canvas.drawPath(screenPath, brushPaint);
            }
            canvas.drawPath(cursorPath, cursorPaint);
            // The magnifier sits in the top corner away from the finger.
            float left = cornerReached ? viewWidth - magnifierRect.width() : 0.0f;
            canvas.drawBitmap(magnifierBitmap, left, 0.0f, null);
        }
    }
}
