/*
 * valueToPosition and positionToValue map between values and pixels, each leaving thumbRadius of
 * padding at both ends so that a thumb at 0 or at the max value is drawn whole. A touch picks a
 * thumb on down and moves it through the same clamped setters a caller uses. Every setter change
 * redraws the bar and reports both values to the listener.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.viewcustom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import m.S0_2;

/**
 * The range bar of the video cutter and cropper: two thumbs pick the part of the video (values in
 * ms from 0 to the max value), and while the video plays a marker shows the playing position.
 */
public class VideoSliceSeekBar extends View {
    /** The thumb being dragged: 1 the left one, 2 the right one, 0 none. */
    public int selectedThumb;
    /**
     * Neither this nor playPosition redraws the view when set, so the marker changes only on the
     * next draw.
     */
    public boolean videoPlaying;
    /** The x of the play marker, in px. */
    public int playPosition;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private S0_2 listener;
    private int maxValue = 100;
    private int leftProgress;
    private int rightProgress = 100;
    private int progressMinDiff;
    private boolean sliceBlocked;

    public VideoSliceSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = 10 * getResources().getDisplayMetrics().density;
    }

    public void setSeekBarChangeListener(S0_2 listener) {
        this.listener = listener;
    }

    public void setMaxValue(int maxValue) {
        // Kept at 1 or more so that the value and pixel mappings never divide by zero.
        this.maxValue = Math.max(1, maxValue);
        invalidate();
    }

    public int getLeftProgress() {
        return leftProgress;
    }

    public void setLeftProgress(int progress) {
        // Keeps the left thumb at least progressMinDiff below the right one and not below 0. With
        // right at 100 and a gap of 10, asking for 95 gives 90, and asking for -5 gives 0.
        leftProgress = Math.max(0, Math.min(progress, rightProgress - progressMinDiff));
        notifyThumbs();
    }

    public int getRightProgress() {
        return rightProgress;
    }

    public void setRightProgress(int progress) {
        // The mirror of setLeftProgress. With left at 20 and a gap of 10, asking for 25 gives 30,
        // and anything above the max value gives the max value.
        rightProgress = Math.min(maxValue, Math.max(progress, leftProgress + progressMinDiff));
        notifyThumbs();
    }

    public void setProgressMinDiff(int progressMinDiff) {
        this.progressMinDiff = progressMinDiff;
    }

    /** While blocked (the video plays) the thumbs don't move. */
    public void setSliceBlocked(boolean blocked) {
        sliceBlocked = blocked;
    }

    /** The x, in px, of a value on the bar. */
    public int valueToPosition(int value) {
        float width = getWidth() - 2 * thumbRadius;
        // A view 220 px wide with a 10 px radius has 200 px of track, so with a max of 100 the
        // value 50 sits at 10 + 200 × 50 / 100 = 110 px.
        return (int) (thumbRadius + width * value / maxValue);
    }

    private int positionToValue(float x) {
        float width = Math.max(1f, getWidth() - 2 * thumbRadius);
        // The inverse mapping. The ratio is held to 0..1, so a touch past either end gives 0 or
        // the max value, and the width is held to at least 1 px before layout.
        return Math.round(Math.max(0f, Math.min(1f, (x - thumbRadius) / width)) * maxValue);
    }

    private void notifyThumbs() {
        invalidate();
        if (listener != null) {
            listener.onThumbsChanged(leftProgress, rightProgress);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (sliceBlocked) {
            return false;
        }
        int value = positionToValue(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken, and a tie goes to the left one: with thumbs at 20 and
                // 80, a touch at 50 picks the left thumb. Returning true on down is what makes the
                // following move events reach this view.
                selectedThumb = Math.abs(value - leftProgress) <= Math.abs(value - rightProgress) ? 1 : 2;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (selectedThumb == 1) {
                    setLeftProgress(value);
                } else if (selectedThumb == 2) {
                    setRightProgress(value);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selectedThumb = 0;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float left = valueToPosition(leftProgress);
        float right = valueToPosition(rightProgress);
        paint.setStrokeWidth(thumbRadius / 2);
        paint.setColor(Color.GRAY);
        canvas.drawLine(thumbRadius, centerY, getWidth() - thumbRadius, centerY, paint);
        paint.setColor(Color.rgb(0xFF, 0x98, 0x00));
        canvas.drawLine(left, centerY, right, centerY, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(left, centerY, thumbRadius, paint);
        canvas.drawCircle(right, centerY, thumbRadius, paint);
        if (videoPlaying) {
            paint.setColor(Color.RED);
            canvas.drawLine(playPosition, 0, playPosition, getHeight(), paint);
        }
    }
}
