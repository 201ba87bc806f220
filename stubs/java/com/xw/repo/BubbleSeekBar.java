/*
 * Stand-in for the BubbleSeekBar view library (not served here): a seek bar of whole steps from 1 to
 * 8, the range the app's speed screens use, with a label under each step that a
 * CustomSectionTextArray gives, a second colour for the track up to the thumb, and a listener told
 * of each change. Dragging or tapping moves the thumb to the nearest step.
 */
package com.xw.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

public class BubbleSeekBar extends View {
    private static final int MIN = 1;
    private static final int MAX = 8;

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress);

        void onStartTrackingTouch(BubbleSeekBar bubbleSeekBar);

        void onStopTrackingTouch(BubbleSeekBar bubbleSeekBar);
    }

    public interface CustomSectionTextArray {
        SparseArray<String> onCustomize(int sectionCount, SparseArray<String> array);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private OnProgressChangedListener listener;
    private SparseArray<String> sectionTexts = new SparseArray<>();
    private int secondTrackColor = Color.DKGRAY;
    private int progress = MIN;

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    /** Labels the steps: the array maps a step's index (0 for the first) to its text. */
    public void setCustomSectionTextArray(CustomSectionTextArray provider) {
        sectionTexts = provider.onCustomize(MAX - MIN, new SparseArray<String>());
        invalidate();
    }

    public void setSecondTrackColor(int color) {
        secondTrackColor = color;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    private float stepX(int step) {
        float padding = 16 * density;
        return padding + (getWidth() - 2 * padding) * (step - MIN) / (MAX - MIN);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float padding = 16 * density;
        float fraction = (event.getX() - padding) / Math.max(1f, getWidth() - 2 * padding);
        int step = MIN + Math.round(Math.max(0f, Math.min(1f, fraction)) * (MAX - MIN));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                // fall through: a tap moves the thumb too
            case MotionEvent.ACTION_MOVE:
                if (step != progress) {
                    progress = step;
                    invalidate();
                    if (listener != null) {
                        listener.onProgressChanged(this, progress);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 3f;
        paint.setStrokeWidth(4 * density);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(stepX(MIN), centerY, stepX(MAX), centerY, paint);
        paint.setColor(secondTrackColor);
        canvas.drawLine(stepX(MIN), centerY, stepX(progress), centerY, paint);
        canvas.drawCircle(stepX(progress), centerY, 8 * density, paint);
        paint.setColor(Color.BLACK);
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int step = MIN; step <= MAX; step++) {
            String text = sectionTexts.get(step - MIN);
            if (text != null) {
                canvas.drawText(text, stepX(step), centerY + 24 * density, paint);
            }
        }
    }
}
