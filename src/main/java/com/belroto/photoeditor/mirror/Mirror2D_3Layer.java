/*
 * Zooms the first child of this RelativeLayout with a pinch and keeps scale between 3.0 and 3.5.
 * The constructor installs a LayerDragTouchListener with the value 2. setupTouch later swaps it
 * for a MirrorDragTouchListener linked to another Mirror2D_3Layer, because a view holds only one
 * touch listener. applyTransform writes the stored scale and translation onto child 0.
 */
package com.belroto.photoeditor.mirror;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ScaleGestureDetector;
import android.widget.RelativeLayout;

import touch.LayerDragTouchListener;
import touch.MirrorDragTouchListener;

public class Mirror2D_3Layer extends RelativeLayout implements ScaleGestureDetector.OnScaleGestureListener {

    public int mode = 1;

    /**
     * Starts just inside the 3.0 to 3.5 range that onScale enforces; nothing clamps it before the
     * first pinch.
     */
    public float scale = 3.01f;
    public float lastScaleFactor = 3.01f;
    public float pivotX = 0;
    public float pivotY = 0;
    public float translateX = 0;
    public float translateY = 0;
    public float deltaX = 0;
    public float deltaY = 0;

    public Mirror2D_3Layer(Context context, AttributeSet attrs) {
        super(context, attrs);
        ScaleGestureDetector mScaleDetector = new ScaleGestureDetector(context, this);
        this.setOnTouchListener(new LayerDragTouchListener(this, mScaleDetector, 2));
    }

    public final void applyTransform() {
                    this.getChildAt(0).setScaleX(scale);
                    this.getChildAt(0).setScaleY(scale);
                    this.getChildAt(0).setTranslationX(translateX);
                    this.getChildAt(0).setTranslationY(translateY);
    }


    /**
     * Each call creates a fresh ScaleGestureDetector that still reports to this layout, so onScale
     * and its limits keep applying after the swap.
     */
    public final void setupTouch(Context context, Mirror2D_3Layer parentLayer1) {
        ScaleGestureDetector mScaleDetector = new ScaleGestureDetector(context, this);
        this.setOnTouchListener(new MirrorDragTouchListener(this, mScaleDetector, parentLayer1, 1));
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        float scaleFactor = scaleGestureDetector.getScaleFactor();

        Log.i("DragLayout", "onScale" + scaleFactor);
        if(lastScaleFactor!=0 && Math.signum(scaleFactor) != Math.signum(lastScaleFactor)) {
            lastScaleFactor = 0; // Last scale direction was different => We don't know which direction to scroll
        }
        else {
            // Previous scale direction was the same or unknown, so take it
            scale *= scaleFactor;
            // Example: 3.01 times 0.9 gives 2.709, raised to 3.0; 3.01 times 1.2 gives 3.612, cut
            // to 3.5.
            scale = Math.max(3.0f, Math.min(scale, 3.5f));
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
