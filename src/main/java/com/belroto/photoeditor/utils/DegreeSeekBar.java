/*
 * Draws a horizontal ruler with one dot per whole degree that slides under a fixed centre label,
 * and turns horizontal drags into a clamped degree value. Touch down records the start point and
 * value, each move recomputes the value from that start, and lift or cancel ends the scroll.
 * setCurrentDegrees is the one place the value is clamped and redrawn, for the setters and for
 * dragging alike.
 */
package com.belroto.photoeditor.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A ruler of whole degrees from min to max (-45 to 45 unless set): dragging across it moves the
 * current value, one degree per tick, and the listener hears the start, each change and the end.
 */
public class DegreeSeekBar extends View {
    public interface ScrollingListener {
        void onScrollStart();

        void onScroll(int currentDegrees);

        void onScrollEnd();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float tickSpacing;
    private ScrollingListener listener;
    private int minDegrees = -45;
    private int maxDegrees = 45;
    private int currentDegrees;
    private int textColor = Color.GRAY;
    private int centerTextColor = Color.WHITE;
    private int pointColor = Color.WHITE;
    private float downX;
    private int downDegrees;

    public DegreeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Density-scaled: at density 3, one degree is 30 px of drag and of ruler.
        tickSpacing = 10 * density;
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setScrollingListener(ScrollingListener listener) {
        this.listener = listener;
    }

    public void setDegreeRange(int min, int max) {
        minDegrees = min;
        maxDegrees = max;
        // Re-clamps the current value into the new range, so 40 becomes 30 for a range of 0 to 30.
        // With min above max, the value becomes min and no dots are drawn.
        setCurrentDegrees(currentDegrees);
    }

    public void setCurrentDegrees(int degrees) {
        currentDegrees = Math.max(minDegrees, Math.min(maxDegrees, degrees));
        invalidate();
    }

    public void setTextColor(int color) {
        textColor = color;
        invalidate();
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
        invalidate();
    }

    public void setPointColor(int color) {
        pointColor = color;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downDegrees = currentDegrees;
                if (listener != null) {
                    listener.onScrollStart();
                }
                return true;
            // The change is measured from the touch-down point, not from the previous move, so
            // rounding does not build up: a 95 px drag at 30 px per degree gives round(3.17) = 3.
            case MotionEvent.ACTION_MOVE:
                // Dragging left moves the ruler left, which brings higher degrees to the centre.
                int degrees = downDegrees + Math.round((downX - event.getX()) / tickSpacing);
                int before = currentDegrees;
                setCurrentDegrees(degrees);
                // Compared after clamping, so a drag past either end sends nothing more.
                if (listener != null && currentDegrees != before) {
                    listener.onScroll(currentDegrees);
                }
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // A second finger neither ends nor restarts the drag.
                return true;
            default:
                // Reached by up, by cancel and by any other action, and each of these reports the
                // end.
                if (listener != null) {
                    listener.onScrollEnd();
                }
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centreX = getWidth() / 2f;
        float baseY = getHeight() * 0.7f;
        for (int d = minDegrees; d <= maxDegrees; d++) {
            float x = centreX + (d - currentDegrees) * tickSpacing;
            paint.setColor(pointColor);
            // Every degree in the range is drawn, even off screen; multiples of 5, negatives
            // included, get the larger dot. The radii are raw pixels, not density-scaled.
            canvas.drawCircle(x, baseY, d % 5 == 0 ? 3f : 1.5f, paint);
        }
        paint.setColor(textColor);
        canvas.drawText(String.valueOf(minDegrees), centreX + (minDegrees - currentDegrees) * tickSpacing, baseY - tickSpacing, paint);
        canvas.drawText(String.valueOf(maxDegrees), centreX + (maxDegrees - currentDegrees) * tickSpacing, baseY - tickSpacing, paint);
        paint.setColor(centerTextColor);
        canvas.drawText(currentDegrees + "\u00b0", centreX, baseY - tickSpacing, paint);
    }
}
