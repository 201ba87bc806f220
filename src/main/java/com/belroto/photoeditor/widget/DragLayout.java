/*
 * A RelativeLayout that keeps a pinch scale in the public scale field, clamped between 1.0 and
 * 1.8. The constructor builds a ScaleGestureDetector that reports back to this view and hands it
 * to a LayerDragTouchListener, which becomes the touch listener. Touch events go to that listener,
 * and scale steps arrive here through onScale.
 */
package com.belroto.photoeditor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ScaleGestureDetector;
import android.widget.RelativeLayout;

import touch.LayerDragTouchListener;

public class DragLayout extends RelativeLayout implements ScaleGestureDetector.OnScaleGestureListener {

    public int touchMode = 1;

    /**
     * Starts at 1.6, inside the range that onScale clamps to.
     */
    public float scale = 1.6f;

    public float lastScaleFactor = 1.6f;

    public float pivotX = 0;

    public float translateX = 0;

    public float translateY = 0;

    public float startX = 0;

    public float startY = 0;

    public float startScale = 0;

    public DragLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(context, this);
        setOnTouchListener(new LayerDragTouchListener(DragLayout.this, scaleGestureDetector, 5));
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {

        float currentScaleFactor = scaleGestureDetector.getScaleFactor();

        Log.i("DragLayout", "onScale" + currentScaleFactor);

        // A step is applied when the last factor was reset to 0 or has the same sign as the
        // current one; otherwise lastScaleFactor is set to 0, so this step is dropped and the next
        // one is applied.
        if (lastScaleFactor == 0 || (Math.signum(currentScaleFactor) == Math.signum(lastScaleFactor))) {
            scale *= currentScaleFactor;
            // Example: scale 1.6 times a factor of 1.2 gives 1.92, which is clamped to 1.8; times
            // 0.5 gives 0.8, which is clamped to 1.0.
            scale = Math.max(1.0f, Math.min(scale, 1.8f));
            lastScaleFactor = currentScaleFactor;
        } else {
            lastScaleFactor = 0;
        }
        // Returning true tells the detector that the step was consumed, so the next factor is
        // measured from this event.
        return true;

    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {

        Log.i("DragLayout", "onScaleBegin");

        // Returning true lets the detector go on to deliver onScale calls for this gesture.
        return true;

    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {

        Log.i("DragLayout", "onScaleEnd");

    }
}
