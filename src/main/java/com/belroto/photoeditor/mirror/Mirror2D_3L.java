/*
 * Zooms its first child with a pinch. The constructor passes a ScaleGestureDetector bound to this
 * class, plus the value 1, to a LayerDragTouchListener. onScale updates the public scale and holds
 * it between 1.90 and 2.8, and applyTransform pushes scale and translation onto child 0.
 */
package com.belroto.photoeditor.mirror;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ScaleGestureDetector;
import android.widget.RelativeLayout;

import touch.LayerDragTouchListener;

public class Mirror2D_3L extends RelativeLayout implements ScaleGestureDetector.OnScaleGestureListener {

    public int mode = 1;

    public float scale = 1.95f;
    /**
     * Starts positive, so the first onScale accepts any factor whose sign is positive.
     */
    public float lastScaleFactor = 1.95f;
    public float pivotX = 0;
    public float pivotY = 0;
    public float translateX = 0;
    public float translateY = 0;
    public float deltaX = 0;
    public float deltaY = 0;

    public Mirror2D_3L(Context context, AttributeSet attrs) {
        super(context, attrs);
        ScaleGestureDetector mScaleDetector = new ScaleGestureDetector(context, this);
        this.setOnTouchListener(new LayerDragTouchListener(this, mScaleDetector, 1));
    }

    public final void applyTransform() {
                    this.getChildAt(0).setScaleX(scale);
                    this.getChildAt(0).setScaleY(scale);
                    this.getChildAt(0).setTranslationX(translateX);
                    this.getChildAt(0).setTranslationY(translateY);
    }


    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        float scaleFactor = scaleGestureDetector.getScaleFactor();

        Log.i("DragLayout", "onScale" + scaleFactor);
        // Once a sign mismatch has reset lastScaleFactor to 0, the next call always reaches the
        // else branch and takes its factor.
        if(lastScaleFactor!=0 && Math.signum(scaleFactor) != Math.signum(lastScaleFactor)) {
            lastScaleFactor = 0; // Last scale direction was different => We don't know which direction to scroll
        }
        else {
            // Previous scale direction was the same or unknown, so take it
            scale *= scaleFactor;
            // Example: 1.95 times 1.5 gives 2.925, clamped to 2.8; 1.95 times 0.9 gives 1.755,
            // raised to 1.90.
            scale = Math.max(1.90f, Math.min(scale, 2.8f));
            lastScaleFactor = scaleFactor;
        }
         return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        Log.i("DragLayout", "onScaleBegin");

        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
        Log.i("DragLayout", "onScaleEnd");

    }
}
