package com.belroto.photoeditor.mirror;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ScaleGestureDetector;
import android.widget.RelativeLayout;

import touch.LayerDragTouchListener;
import touch.MirrorDragTouchListener;

/**
 * One half of a 3D mirror pair: its first child is zoomed between 1.2 and 2.0 and panned by touch;
 * once wired to its partner, the partner shows the same transform flipped.
 */
public class Mirror3D_2Layer extends RelativeLayout implements ScaleGestureDetector.OnScaleGestureListener {

    public int mode = 1;

    /**
     * Starts inside the 1.2 to 2.0 range that onScale clamps to.
     */
    public float scale = 1.21f;
    public float lastScaleFactor = 1.21f;
    public float pivotX = 0;
    public float pivotY = 0;
    public float translateX = 0;
    public float translateY = 0;
    public float deltaX = 0;
    public float deltaY = 0;

    public Mirror3D_2Layer(Context context, AttributeSet attrs) {
        super(context, attrs);
        ScaleGestureDetector mScaleDetector = new ScaleGestureDetector(context, this);
        this.setOnTouchListener(new LayerDragTouchListener(this, mScaleDetector, 3));
    }

    /**
     * Copies the stored fields onto child 0 only.
     */
    public final void applyTransform() {
        this.getChildAt(0).setScaleX(scale);
        this.getChildAt(0).setScaleY(scale);
        this.getChildAt(0).setTranslationX(translateX);
        this.getChildAt(0).setTranslationY(translateY);
    }

    /**
     * Replaces the constructor's touch listener with one that also moves the partner layer.
     */
    public final void setupTouch(Context context, Mirror3D_2Layer partner) {
        ScaleGestureDetector mScaleDetector = new ScaleGestureDetector(context, this);
        this.setOnTouchListener(new MirrorDragTouchListener(this, mScaleDetector, partner, 2));
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        float scaleFactor = scaleGestureDetector.getScaleFactor();
        Log.i("Mirror3D_2Layer", "onScale" + scaleFactor);
        if (lastScaleFactor != 0 && Math.signum(scaleFactor) != Math.signum(lastScaleFactor)) {
            lastScaleFactor = 0;
        } else {
            scale *= scaleFactor;
            scale = Math.max(1.2f, Math.min(scale, 2.0f));
            lastScaleFactor = scaleFactor;
        }
        return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
    }
}
