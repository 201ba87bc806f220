/* Stand-in for SimpleCropView's crop view (not served here): the photo fitted in the view, a crop frame
 * over it that a finger moves, free or at a custom ratio, quarter turns, and the cropped bitmap. */
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import app.crop.CropMode;

public class CropImageView extends ImageView {
    public CropMode mCropMode = CropMode.FREE;
    public PointF mCustomRatio = new PointF(1, 1);
    public int mAnimationDurationMillis = 100;
    private Bitmap bitmap;
    private final RectF imageRect = new RectF();
    private final RectF frame = new RectF();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private float lastX;
    private float lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4);
        framePaint.setColor(Color.WHITE);
        shadePaint.setColor(0x88000000);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        layoutImage();
    }

    public void setCropMode(CropMode mode) {
        mCropMode = mode;
        recalculateFrameRect(mAnimationDurationMillis);
    }

    /** Turns the photo by a multiple of 90 degrees and fits the frame again. */
    public void rotateImage(int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        layoutImage();
    }

    /** The largest frame of the current mode inside the photo, centred. */
    public void recalculateFrameRect(int durationMillis) {
        if (imageRect.isEmpty()) {
            return;
        }
        float width = imageRect.width();
        float height = imageRect.height();
        if (mCropMode == CropMode.CUSTOM && mCustomRatio.x > 0 && mCustomRatio.y > 0) {
            float ratio = mCustomRatio.x / mCustomRatio.y;
            if (width / height > ratio) {
                width = height * ratio;
            } else {
                height = width / ratio;
            }
        }
        frame.set(imageRect.centerX() - width / 2, imageRect.centerY() - height / 2, imageRect.centerX() + width / 2, imageRect.centerY() + height / 2);
        invalidate();
    }

    /** The part of the photo inside the frame, at the photo's own resolution. */
    public Bitmap getCroppedBitmap() {
        float scale = bitmap.getWidth() / imageRect.width();
        int left = Math.max(0, Math.round((frame.left - imageRect.left) * scale));
        int top = Math.max(0, Math.round((frame.top - imageRect.top) * scale));
        int width = Math.min(bitmap.getWidth() - left, Math.max(1, Math.round(frame.width() * scale)));
        int height = Math.min(bitmap.getHeight() - top, Math.max(1, Math.round(frame.height() * scale)));
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }

    private void layoutImage() {
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        float width = bitmap.getWidth() * scale;
        float height = bitmap.getHeight() * scale;
        imageRect.set((getWidth() - width) / 2, (getHeight() - height) / 2, (getWidth() + width) / 2, (getHeight() + height) / 2);
        recalculateFrameRect(mAnimationDurationMillis);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A drag only moves the whole frame, kept inside the photo; SimpleCropView also resizes
        // the frame from its corner handles, which this stub never offers.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = Math.max(imageRect.left - frame.left, Math.min(imageRect.right - frame.right, event.getX() - lastX));
            float dy = Math.max(imageRect.top - frame.top, Math.min(imageRect.bottom - frame.bottom, event.getY() - lastY));
            frame.offset(dx, dy);
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, null, imageRect, null);
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, frame.top, shadePaint);
        canvas.drawRect(imageRect.left, frame.bottom, imageRect.right, imageRect.bottom, shadePaint);
        canvas.drawRect(imageRect.left, frame.top, frame.left, frame.bottom, shadePaint);
        canvas.drawRect(frame.right, frame.top, imageRect.right, frame.bottom, shadePaint);
        // Draws no handles or guide lines, unlike the library's default look.
        canvas.drawRect(frame, framePaint);
    }
}
