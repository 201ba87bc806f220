/*
 * Shows a photo fitted and centred in the view and records finger strokes on it in photo pixel
 * coordinates. setImageBitmap and onSizeChanged keep a photo-to-view matrix and its inverse.
 * onTouchEvent maps each touch through the inverse, starting a stroke on down and extending it on
 * move. Each stroke keeps the paint built when it starts, so later changes to brushSize or the
 * item leave earlier strokes as drawn. onDraw rebuilds the photo with every stroke at full size
 * and draws it through the forward matrix.
 */
package com.belroto.photoeditor.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.Stack;

import app.adapters.MosaicItem;
import app.mosaic.MosaicStroke;

/**
 * The mosaic brush over the photo: the photo is shown here, and strokes either cut through it to
 * the effect shown underneath (types 1 and 2) or paint the item's pattern (type 3). drawnStrokes
 * are on screen, undoStack holds them in order for undo, redoStack what undo took back.
 */
public class AmoMosaicView extends ImageView {
    public final Stack<MosaicStroke> drawnStrokes = new Stack<>();
    public final Stack<MosaicStroke> undoStack = new Stack<>();
    public final Stack<MosaicStroke> redoStack = new Stack<>();
    public float brushSize = 15.0f;
    private MosaicItem mosaicItem;
    private Bitmap photo;
    private Path currentPath;
    private final Matrix imageToView = new Matrix();
    private final Matrix viewToImage = new Matrix();

    public AmoMosaicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        photo = bitmap;
        // onSizeChanged runs only when the size changes, so a photo set after layout needs the
        // matrices built here.
        if (getWidth() > 0) {
            onSizeChanged(getWidth(), getHeight(), 0, 0);
        }
        invalidate();
    }

    public void setMosaicItem(MosaicItem item) {
        mosaicItem = item;
    }

    /** The paint for a new stroke of the current item; its width follows brushSize on screen. */
    private Paint newStrokePaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // scale is view pixels per photo pixel, so dividing by it keeps the on-screen width at
        // brushSize*2 dp: density 2, brushSize 15 and scale 0.5 give 120 photo pixels, 60 on
        // screen. The 0.01 floor avoids dividing by zero.
        float scale = imageToView.mapRadius(1.0f);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density * brushSize * 2 / Math.max(scale, 0.01f));
        // A null item, another type or a type 3 item with pattern 0 gets CLEAR, which makes the
        // stroke's pixels transparent; a pattern that fails to decode leaves a plain paint.
        if (mosaicItem != null && mosaicItem.type == 3 && mosaicItem.pattern != 0) {
            Bitmap pattern = BitmapFactory.decodeResource(getResources(), mosaicItem.pattern);
            if (pattern != null) {
                paint.setShader(new BitmapShader(pattern, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            }
        } else {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }
        return paint;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (photo != null) {
            // CENTER keeps the photo's aspect ratio; storing touches in photo pixels keeps strokes
            // in place across size changes.
            imageToView.setRectToRect(new RectF(0, 0, photo.getWidth(), photo.getHeight()), new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
            imageToView.invert(viewToImage);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float[] point = {event.getX(), event.getY()};
        viewToImage.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentPath = new Path();
                currentPath.moveTo(point[0], point[1]);
                MosaicStroke stroke = new MosaicStroke(currentPath, newStrokePaint());
                drawnStrokes.push(stroke);
                undoStack.push(stroke);
                // New drawing drops what undo took back, so it can no longer be redone.
                redoStack.clear();
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentPath != null) {
                    currentPath.lineTo(point[0], point[1]);
                }
                break;
            // Up, cancel and any other action end the stroke, and moves are ignored until the next
            // down.
            default:
                currentPath = null;
                break;
        }
        invalidate();
        return true;
    }

    /** The photo with the strokes, at the photo's size; what is cut away is transparent. */
    public Bitmap renderStrokes() {
        Bitmap result = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(photo, 0, 0, null);
        // Strokes are replayed in order, so a later cut also removes pattern painted before it.
        for (MosaicStroke stroke : drawnStrokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (photo == null) {
            return;
        }
        canvas.drawBitmap(renderStrokes(), imageToView, null);
    }
}
