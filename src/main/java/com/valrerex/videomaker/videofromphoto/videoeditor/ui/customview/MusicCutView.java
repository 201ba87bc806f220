/*
 * Draws a scrolling ruler for choosing a time window inside a longer track. The fixed box
 * trackRect in the middle is the window, and the ruler moves beneath it through offsetX, the
 * screen x of time zero. scale is milliseconds per pixel, chosen so the box spans exactly minTime,
 * and totalWidth is the ruler's length in pixels for maxTime. Dragging moves offsetX within
 * bounds, and releasing reports the times under the box's edges to the listener. setTimePlay fills
 * the box up to the playback position, and onLayout sizes the box and recomputes scale.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview;

import androidx.core.content.res.ResourcesCompat;

import app.ui.widgets.MusicCutListener;
import app.ui.widgets.ViewGestureListener;


import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.dynamicanimation.animation.FlingAnimation;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class MusicCutView extends View {

    public MusicCutListener listener;
    /**
     * This is only a default; updateTime replaces it with maxTime / scale.
     */
    public float totalWidth = 5000;

    public int timePlay;
    public float lastTouchX;
    /**
     * onLayout, setRange and setTimeVideo reset this to trackRect.left, which puts 0 ms at the
     * box's left edge.
     */
    public float offsetX = 250;
    public float tickSpacing = 30f;
    public final Paint tickPaint;
    public final Paint borderPaint;
    public final float cornerRadius;
    public final float padding;

    public final float widthRatio;
    public final float heightRatio;
    public final RectF trackRect;
    public boolean drawText;

    public final RectF tickRect;
    public final RectF centerRect;
    public final Paint dotPaint;
    public float dotRadius;
    public final TextPaint textPaint;
    public float scale = 1f;
    /**
     * minTime is the window length in ms, which the box always spans. setRange and setTimeVideo
     * keep maxTime, the whole ruler length, at least equal to it.
     */
    public int minTime = 30 * 1000;
    public int maxTime = 120 * 1000;
    public final GestureDetector gestureDetector;
    public final Date date;
    public final SimpleDateFormat dateFormat;
    public final Paint fillPaint;
    public boolean drawTimePlay;
    public FlingAnimation listenerTimeChanged;

    public MusicCutView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.tickPaint = new Paint();
        this.borderPaint = new Paint();
        this.cornerRadius = 20f;
        this.padding = 10f;
        this.widthRatio = 0.5f;
        this.heightRatio = 0.6666667f;
        this.trackRect = new RectF();
        this.tickRect = new RectF();
        this.centerRect = new RectF();
        this.dotPaint = new Paint();
        this.dotRadius = 5f;
        this.textPaint = new TextPaint();
        this.fillPaint = new Paint();

        ViewGestureListener viewGestureListener = new ViewGestureListener();
        viewGestureListener.target = this;
        gestureDetector = new GestureDetector(context, viewGestureListener);

        tickPaint.setAntiAlias(true);
        tickPaint.setColor(Color.WHITE);
        tickPaint.setStrokeCap(Paint.Cap.ROUND);

        tickPaint.setStrokeWidth(dpToPx(3));
        tickSpacing = dpToPx(10);

        dotPaint.setAntiAlias(true);
        dotPaint.setColor(Color.parseColor("#99FFFFFF"));
        dotRadius = dpToPx(1);

        borderPaint.setAntiAlias(true);
        borderPaint.setColor(Color.parseColor("#FB5E5E"));
        borderPaint.setStrokeWidth(dpToPx(3));
        borderPaint.setStyle(Paint.Style.STROKE);

        Paint centerPaint = new Paint();
        centerPaint.setAntiAlias(true);
        centerPaint.setColor(Color.parseColor("#40FCA352"));

        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.parseColor("#A3FCA352"));

        textPaint.setAntiAlias(true);
        textPaint.setTextSize(dpToPx(11));
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(ResourcesCompat.getFont(context, R.font.poppins_medium));
        date = new Date();
        dateFormat = new SimpleDateFormat("mm:ss");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public final int dpToPx(float dp) {
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        // densityDpi / 160 is the dp factor, and the product is truncated to int; at 480 dpi, 3 dp
        // gives 9 px.
        return (int) ((dp * ((float) displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT)));
    }

    public final void setRange(int minTime, int maxTime) {
        // maxTime is raised to minTime if it is smaller, so the ruler is never shorter than the
        // window.
        this.maxTime = Math.max(maxTime, minTime);
        this.minTime = minTime;

        if (this.listener != null) {
            // Reports 0..minTime without the user flag, matching the reset below that puts 0 ms at
            // the box's left edge.
            this.listener.onRangeChanged(0, minTime, false);
        }
        updateTime();
        offsetX = trackRect.left;
        this.invalidate();
    }

    public final void updateTime() {
        // Before the first layout trackRect has zero width, so these values only become usable
        // once onLayout runs this again. A 500 px box with minTime 30000 and maxTime 120000 gives
        // scale 60 ms/px and a 2000 px ruler.
        scale = minTime / trackRect.width();
        totalWidth = maxTime / scale;
        Log.d("zzzz", "updateTime: " + scale + "  " + totalWidth);
        Log.d("zzzz", "updateTime: " + scale + "  " + totalWidth);
    }

    public int getEnd() {
        // Gives the ms under the box's right edge; with right 750, offsetX -250 and scale 60, (750
        // + 250) * 60 = 60000.
        return Math.round((trackRect.right - offsetX) * scale);
    }

    public final MusicCutListener getListener() {
        return this.listener;
    }

    public int getStart() {
        // Gives the ms under the box's left edge; with left 250, offsetX -250 and scale 60, this
        // is 30000.
        return Math.round((trackRect.left - offsetX) * scale);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (canvas != null) {
            float viewWidth = (float) canvas.getWidth();
            // tickCount is half the view width in tick spacings, so marks extend that far past
            // both ends of the ruler.
            int tickCount = (int) (viewWidth / tickSpacing / 2.0F);
            int totalTicks = (int) (totalWidth / tickSpacing);
            if (drawTimePlay) {
                // offsetX cancels out, so the fill ends at trackRect.left + timePlay / scale and
                // timePlay counts from the window start. For example, 15000 ms at scale 60 fills
                // 250 px.
                canvas.drawRoundRect(trackRect.left, trackRect.top, timePlay / scale + offsetX + trackRect.left - offsetX, trackRect.bottom, cornerRadius, cornerRadius, fillPaint);
            }
            int startTick = -tickCount;
            int endTick = tickCount + totalTicks;
            if (startTick <= endTick) {
                while (true) {
                    // For the alpha below, left of the box it rises from 0 at x 0 to 155 at
                    // trackRect.left; x 125 with left 250 gives 77. On the right, trackRect.left
                    // also serves as the margin width because the box is centered.
                    float startX = startTick * tickSpacing + offsetX;
                    // Ticks outside the track fade out toward the view edges.
                    tickPaint.setAlpha(startX < trackRect.left ? (int) (155.0F * startX / trackRect.left) : (startX > trackRect.right ? (int) (((float) canvas.getWidth() - startX) * 155.0F / trackRect.left) : 255));
                    // Only marks whose x falls inside the canvas are drawn.
                    if (startX >= 0.0F && startX <= (float) canvas.getWidth()) {
                        RectF startTick1 = this.centerRect;
                        // Indices 0..totalTicks lie on the ruler and draw as lines: even ones use
                        // the shorter tickRect and odd ones the taller centerRect. Indices past
                        // either end draw as dots on the box's center line.
                        if (startTick >= 0 && totalTicks >= startTick) {
                            if (startTick % 2 == 0) {
                                startTick1 = this.tickRect;
                            }

                            canvas.drawLine(startX, startTick1.top, startX, startTick1.bottom, tickPaint);
                        } else {
                            float endY = startTick1.centerY();
                            Paint paint = dotPaint;
                            canvas.drawCircle(startX, endY, dotRadius, paint);
                        }
                    }

                    // The loop covers -tickCount..endTick inclusive; testing before the increment
                    // stops exactly on endTick.
                    if (startTick == endTick) {
                        break;
                    }

                    ++startTick;
                }
            }

            canvas.drawRoundRect(this.trackRect, cornerRadius, cornerRadius, borderPaint);
            if (drawText) {
                // Formatting in UTC makes the millisecond start read as elapsed time, so 90000
                // shows as 01:30, and mm wraps after 59 minutes.
                date.setTime(getStart());
                String time = dateFormat.format(date);
                canvas.drawText(time + "", trackRect.left, textPaint.getTextSize() * 1.2f, textPaint);
            }
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Example at 1000x150 with padding 10: the box spans y 40..140 and x 250..750. centerRect
        // is 65..115 and tickRect 77.5..102.5 around center y 90.
        trackRect.bottom = (float) this.getHeight() - this.padding;
        trackRect.top = trackRect.bottom - (float) this.getHeight() * this.heightRatio;
        trackRect.left = ((float) this.getWidth() - (float) this.getWidth() * this.widthRatio) / 2.0F;
        trackRect.right = (float) this.getWidth() - trackRect.left;
        centerRect.top = trackRect.centerY() - (float) this.getHeight() * centerHeightRatio / 2.0F;
        centerRect.bottom = trackRect.centerY() + (float) this.getHeight() * centerHeightRatio / 2.0F;
        tickRect.top = trackRect.centerY() - (float) this.getHeight() * tickHeightRatio / 2.0F;
        tickRect.bottom = trackRect.centerY() + (float) this.getHeight() * tickHeightRatio / 2.0F;
        updateTime();
        // Every layout resets the scroll, so the window returns to 0 ms.
        this.offsetX = trackRect.left;
    }


    /**
     * Field initializers run before any constructor body, so both ratios are set by the time
     * onLayout reads them.
     */
    public final float centerHeightRatio = 0.33333334f;
    public final float tickHeightRatio = 0.16666667f;


    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Every event reaches the gesture detector first, whatever the branches below do with it.
        this.gestureDetector.onTouchEvent(event);
        Integer action;
        if (event != null) {
            action = event.getAction();
        } else {
            action = null;
        }

        // Action values 0, 2, 1 and 3 are MotionEvent.ACTION_DOWN, ACTION_MOVE, ACTION_UP and
        // ACTION_CANCEL. Any other action falls through to the superclass.
        if ((action != null) && action == 0) {
            setDrawText(true);
            if (this.listener != null) {
                this.listener.onDragStart();
            }
            // Touching hides the playback fill until setTimePlay is called again.
            drawTimePlay = false;
            FlingAnimation animator = this.listenerTimeChanged;
            if (animator != null) {
                animator.cancel();
            }
            this.lastTouchX = event.getX();
            return true;
        } else if ((action != null) && action == 2) {
            this.offsetX += event.getX() - this.lastTouchX;
            this.lastTouchX = event.getX();
            // These clamps keep the box on the ruler. offsetX is at most trackRect.left (start 0)
            // and at least trackRect.right - totalWidth (end at maxTime). With left 250, right 750
            // and a 2000 px ruler, offsetX stays within -1250..250.
            if (this.offsetX > this.trackRect.left) {
                this.offsetX = this.trackRect.left;
            }

            if (this.offsetX + this.totalWidth < this.trackRect.right) {
                this.offsetX = this.trackRect.right - this.totalWidth;
            }

            this.invalidate();
            return true;
        } else if ((action != null) && (action == 1 || action == 3)) {
            MusicCutListener cutListener = this.listener;
            if (cutListener != null) {
                // The range is reported with true only on release, before the drag ends (a listener
                // plays on from the new start). Moves just redraw.
                cutListener.onRangeChanged(this.getStart(), this.getEnd(), true);
                cutListener.onDragEnd();
            }
            setDrawText(false);
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    public final void setListener(MusicCutListener listener) {
        this.listener = listener;
    }

    public void setTimeVideo(int time) {
        // maxTime only grows here, and a running fling is stopped only when it does. minTime
        // always takes the new time, and the scroll resets.
        if (maxTime < time) {
            maxTime = time;
            FlingAnimation animator = listenerTimeChanged;
            if (animator != null) {
                animator.cancel();
            }
        }
        minTime = time;
        updateTime();
        offsetX = trackRect.left;
        invalidate();
    }

    public void setDrawText(boolean drawText) {
        this.drawText = drawText;
        invalidate();
    }

    public void setTimePlay(int timePlay) {
        // postInvalidate allows playback updates to arrive from a thread other than the UI thread.
        this.timePlay = timePlay;
        drawTimePlay = true;
        postInvalidate();
    }
}
