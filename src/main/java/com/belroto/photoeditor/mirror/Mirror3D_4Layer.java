/*
 * Zooms the first child of this RelativeLayout with a pinch and holds scale between 2.6 and 3.0.
 * The constructor installs a LayerDragTouchListener with the value 4. setupTouch replaces it with
 * a TripleMirrorTouchListener that is given three other Mirror3D_4Layer instances. applyTransform
 * shows the stored fields on child 0, while applyTransformValues shows values from the caller
 * without changing any field.
 */
package com.belroto.photoeditor.mirror;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ScaleGestureDetector;
import android.widget.RelativeLayout;

import touch.LayerDragTouchListener;
import touch.TripleMirrorTouchListener;

public class Mirror3D_4Layer extends RelativeLayout implements ScaleGestureDetector.OnScaleGestureListener {

    public int mode = 1;

    public float scale = 2.61f;
    public float lastScaleFactor = 2.61f;
    public float pivotX = 0;
    public float pivotY = 0;
    public float translateX = 0;
    public float translateY = 0;
    public float deltaX = 0;
    public float deltaY = 0;

    public Mirror3D_4Layer(Context context, AttributeSet attrs) {
        super(context, attrs);
        ScaleGestureDetector mScaleDetector = new ScaleGestureDetector(context, this);
        this.setOnTouchListener(new LayerDragTouchListener(this, mScaleDetector, 4));
    }

    public final void applyTransform() {
                    this.getChildAt(0).setScaleX(scale);
                    this.getChildAt(0).setScaleY(scale);
                    this.getChildAt(0).setTranslationX(translateX);
                    this.getChildAt(0).setTranslationY(translateY);
    }

    /**
     * Scale X and Y come from separate arguments, so the child can be stretched unevenly; a later
     * applyTransform restores the field values.
     */
    public final void applyTransformValues(float startScale, float startScale1, float startTranslateX, float startTranslateY) {
                    this.getChildAt(0).setScaleX(startScale);
                    this.getChildAt(0).setScaleY(startScale1);
                    this.getChildAt(0).setTranslationX(startTranslateX);
                    this.getChildAt(0).setTranslationY(startTranslateY);
    }


    /**
     * Replaces the touch listener set in the constructor; the new detector still calls this
     * class's onScale.
     */
    public final void setupTouch(Context context, Mirror3D_4Layer parentParentLayer, Mirror3D_4Layer parentLayer1, Mirror3D_4Layer parentLayer2) {
        ScaleGestureDetector mScaleDetector = new ScaleGestureDetector(context, this);
        this.setOnTouchListener(new TripleMirrorTouchListener(this, mScaleDetector, parentParentLayer, parentLayer1, parentLayer2));
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        float scaleFactor = scaleGestureDetector.getScaleFactor();

        Log.i("Mirror3D_4Layer", "onScale" + scaleFactor);
        // A factor whose sign differs from a nonzero lastScaleFactor leaves scale alone and zeroes
        // lastScaleFactor, so the following call is accepted whatever its sign.
        if(lastScaleFactor!=0 && Math.signum(scaleFactor) != Math.signum(lastScaleFactor)) {
            lastScaleFactor = 0; // Last scale direction was different => We don't know which direction to scroll
        }
        else {
            // Previous scale direction was the same or unknown, so take it
            scale *= scaleFactor;
            // Example: 2.61 times 1.2 gives 3.132, cut to 3.0; 2.61 times 0.9 gives 2.349, raised
            // to 2.6.
            scale = Math.max(2.6f, Math.min(scale, 3.0f));
            lastScaleFactor = scaleFactor;
        }
         return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        Log.i("Mirror3D_4Layer", "onScaleBegin");

        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
        Log.i("Mirror3D_4Layer", "onScaleEnd");

    }
}
