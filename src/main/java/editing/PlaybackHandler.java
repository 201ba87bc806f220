/*
 * Keeps two bitmaps: original, which nothing draws on, and working, a mutable copy that every edit
 * changes through workingCanvas. onSizeChanged builds imageMatrix to fit the photo inside the
 * margin and centre it. onDraw draws through that matrix, and onTouchEvent maps the finger back
 * through its inverse, so edits land on photo pixels. Restore strokes paint with a shader of
 * original, bringing back its pixels wherever they pass. getFinalBitmap pads working with the
 * margin on every side.
 */
package editing;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayDeque;

import util.BitmapHelper;

/**
 * The eraser screen's canvas: the photo fitted inside a margin, worked on with the finger while
 * interactive. MODE 0 leaves touches to the canvas holder; 1 (auto) takes away the colour touched
 * and everything joined to it that is within threshold of it; 2 erases and 4 restores along the
 * stroke; 3 (lasso) keeps only what the drawn outline closes in. Strokes land offset pixels above the
 * finger so it does not hide them.
 */
public final class PlaybackHandler extends View {
    public final Bitmap original;
    public final Bitmap working;
    public final Canvas workingCanvas;
    public final int margin;
    public final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint restorePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint comparePaint = new Paint();
    public final Path lasso = new Path();
    public final Matrix imageMatrix = new Matrix();
    public ProgressDialog progressDialog;
    public int mode;
    public int offset;
    public int threshold = 30;
    public boolean interactive;
    public boolean animating;
    private float lastX = -1;
    private float lastY = -1;
    private float cursorX = -1;
    private float cursorY = -1;

    public PlaybackHandler(Context context, Bitmap photo) {
        super(context);
        original = photo;
        working = photo.copy(Bitmap.Config.ARGB_8888, true);
        workingCanvas = new Canvas(working);
        // 42 dp in pixels; this gap is kept on each side both on screen and in getFinalBitmap.
        margin = BitmapHelper.dpToPx(42.0f, context);
        for (Paint paint : new Paint[]{erasePaint, restorePaint}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // Strokes are drawn in working's coordinates, which match original's size, so with no
        // shader matrix each stroke pixel takes the original pixel at the same place.
        restorePaint.setShader(new BitmapShader(original, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Initial stroke width of 40 photo pixels.
        setBrushSize(40);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(4);
        outlinePaint.setColor(Color.RED);
        // Alpha 80 of 255 gives the faint underlay shown while animating.
        comparePaint.setAlpha(80);
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setBrushSize(int size) {
        // Width is at least 1; the cursor circle's radius also follows erasePaint's width.
        erasePaint.setStrokeWidth(Math.max(1, size));
        restorePaint.setStrokeWidth(Math.max(1, size));
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public void setMODE(int mode) {
        // Changing mode drops any unfinished lasso.
        this.mode = mode;
        lasso.reset();
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    /** While animating, the untouched photo shows faintly under the result. */
    public void setAnimating(boolean animating) {
        this.animating = animating;
        invalidate();
    }

    /** The result with the margin round it, at the photo's own scale. */
    public Bitmap getFinalBitmap() {
        // A 1000x800 photo with a 126 px margin gives a 1252x1052 result.
        Bitmap result = Bitmap.createBitmap(working.getWidth() + 2 * margin, working.getHeight() + 2 * margin, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(working, margin, margin, null);
        return result;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Scale is the smaller of the width and height fits after the margins. For a 1080x1920
        // view, a 126 px margin and a 1000x800 photo, the fits are 0.828 and 2.085, so the scale
        // is 0.828. The translation below then centres the photo at x 126 and y 628.8.
        float scale = Math.min((w - 2f * margin) / working.getWidth(), (h - 2f * margin) / working.getHeight());
        imageMatrix.setScale(scale, scale);
        imageMatrix.postTranslate((w - working.getWidth() * scale) / 2f, (h - working.getHeight() * scale) / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save and restore limit the matrix to the bitmaps and the lasso; the cursor is drawn
        // afterwards in view coordinates.
        canvas.save();
        canvas.concat(imageMatrix);
        if (animating) {
            canvas.drawBitmap(original, 0, 0, comparePaint);
        }
        canvas.drawBitmap(working, 0, 0, null);
        if (mode == 3) {
            // The lasso is stored in photo coordinates, so it is drawn under the matrix.
            canvas.drawPath(lasso, outlinePaint);
        }
        canvas.restore();
        if (cursorX >= 0) {
            // Half the stroke width in photo pixels is scaled to screen pixels; width 40 at scale
            // 0.828 gives a radius of 16.56.
            canvas.drawCircle(cursorX, cursorY, erasePaint.getStrokeWidth() / 2 * imageScale(), outlinePaint);
        }
    }

    private float imageScale() {
        // The x scale is enough because setScale applies one value to both axes.
        float[] values = new float[9];
        imageMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the touch unconsumed in mode 0 and while the view is not
        // interactive.
        if (!interactive || mode == 0) {
            return false;
        }
        cursorX = event.getX();
        // The cursor sits offset pixels above the finger, and every edit point is computed from
        // this shifted position.
        cursorY = event.getY() - offset;
        Matrix inverse = new Matrix();
        imageMatrix.invert(inverse);
        float[] point = {cursorX, cursorY};
        // Turns the view point into photo pixel coordinates.
        inverse.mapPoints(point);
        float x = point[0];
        float y = point[1];
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mode == 1) {
                    // Auto erase runs once per touch-down; moves do nothing in mode 1.
                    autoErase((int) x, (int) y);
                } else if (mode == 3) {
                    lasso.reset();
                    lasso.moveTo(x, y);
                }
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == 2 || mode == 4) {
                    // Each move draws a line from the previous point, so a fast move still leaves
                    // a continuous stroke.
                    workingCanvas.drawLine(lastX, lastY, x, y, mode == 2 ? erasePaint : restorePaint);
                } else if (mode == 3) {
                    lasso.lineTo(x, y);
                }
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mode == 3) {
                    RectF bounds = new RectF();
                    lasso.computeBounds(bounds, true);
                    // A tap or a straight line has zero-width or zero-height bounds; clearing
                    // outside such an outline with the inverse fill would empty the whole photo,
                    // so it is discarded instead.
                    if (bounds.width() > 0 && bounds.height() > 0) {
                        keepInsideLasso();
                    } else {
                        lasso.reset();
                    }
                }
                // A negative cursorX hides the cursor circle in onDraw.
                cursorX = -1;
                break;
        }
        invalidate();
        return true;
    }

    /** Clears everything outside the closed lasso outline. */
    public void keepInsideLasso() {
        // Closing joins the last point to the first, so the outline encloses an area.
        lasso.close();
        Paint outside = new Paint(Paint.ANTI_ALIAS_FLAG);
        outside.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        Path inverse = new Path(lasso);
        // INVERSE_WINDING fills everything outside the outline, and the CLEAR paint makes that
        // area transparent.
        inverse.setFillType(Path.FillType.INVERSE_WINDING);
        workingCanvas.drawPath(inverse, outside);
        lasso.reset();
    }

    /** Clears the pixel at x, y and every pixel joined to it whose colour is within threshold. */
    public void autoErase(int x, int y) {
        int w = working.getWidth();
        int h = working.getHeight();
        if (x < 0 || y < 0 || x >= w || y >= h) {
            return;
        }
        // Reads the whole bitmap into one int array; a 4000x3000 photo takes 12 million ints,
        // about 48 MB.
        int[] pixels = new int[w * h];
        working.getPixels(pixels, 0, w, 0, 0, w, h);
        int seed = pixels[y * w + x];
        // Tapping an already transparent pixel does nothing.
        if (Color.alpha(seed) == 0) {
            return;
        }
        // An explicit stack avoids deep recursion on large regions; a pixel may be pushed more
        // than once, but once cleared its zero alpha makes it skip.
        ArrayDeque<Integer> todo = new ArrayDeque<>();
        todo.push(y * w + x);
        while (!todo.isEmpty()) {
            int i = todo.pop();
            int c = pixels[i];
            // Each channel is compared with the seed's, not with the neighbour's, so the match
            // cannot drift; with threshold 30 and a seed red of 200, only reds from 170 to 230
            // pass.
            if (Color.alpha(c) == 0 || Math.abs(Color.red(c) - Color.red(seed)) > threshold
                    || Math.abs(Color.green(c) - Color.green(seed)) > threshold || Math.abs(Color.blue(c) - Color.blue(seed)) > threshold) {
                continue;
            }
            pixels[i] = Color.TRANSPARENT;
            // The column check stops left and right steps from wrapping to another row; the index
            // checks keep up and down steps inside the image.
            int px = i % w;
            if (px > 0) todo.push(i - 1);
            if (px < w - 1) todo.push(i + 1);
            if (i >= w) todo.push(i - w);
            if (i < w * (h - 1)) todo.push(i + w);
        }
        // Writes the whole array back in one call.
        working.setPixels(pixels, 0, w, 0, 0, w, h);
    }
}
