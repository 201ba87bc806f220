/*
 * Pans one of three zoomable layouts from touch and copies each resulting transform onto the first
 * child of a second layout as a horizontally flipped image. Each event updates the source layout's
 * mode, pivot and one offset axis, then goes to the ScaleGestureDetector. While a drag or pinch is
 * active, both offsets are clamped to a bound derived from the scale, and then the source and
 * mirror children are updated. Drag state lives in the source layout's public fields, so the DOWN,
 * MOVE and UP of one gesture must reach the same listener in order.
 */
package touch;

import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.belroto.photoeditor.mirror.Mirror2D_2Layer;
import com.belroto.photoeditor.mirror.Mirror2D_3Layer;
import com.belroto.photoeditor.mirror.Mirror3D_2Layer;

public final class MirrorDragTouchListener implements View.OnTouchListener {
    /**
     * 0 selects Mirror2D_2Layer and 1 selects Mirror2D_3Layer; every other value falls to the
     * default branch and casts both layouts to Mirror3D_2Layer, so no value leaves events
     * unhandled.
     */
    public final int type;
    /**
     * Holds the pan state and the scale that drives both transforms; it must be of the class the
     * type selects, or the first cast in onTouch throws ClassCastException.
     */
    public final RelativeLayout sourceLayout;

    /**
     * Fed every event after the mode update and before the clamp, whatever the mode; its result
     * does not change the return value.
     */
    public final ScaleGestureDetector scaleDetector;

    /**
     * Only its first child is written, and only while a drag or pinch is active; it is cast to the
     * same class as the source, so both layouts must share that class.
     */
    public final RelativeLayout mirrorLayout;
    /**
     * Argument order is source layout, detector, mirror layout, type; swapping the two layouts
     * would pan the mirror's fields and flip the source's child.
     */
    public MirrorDragTouchListener(RelativeLayout relativeLayout, ScaleGestureDetector scaleGestureDetector,
                                   RelativeLayout relativeLayout2, int i) {
        this.type = i;
        this.sourceLayout = relativeLayout;
        this.scaleDetector = scaleGestureDetector;
        this.mirrorLayout = relativeLayout2;
    }

    /**
     * Returns true for every type and action, so the view keeps receiving the rest of each gesture
     * after DOWN.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.type;
        RelativeLayout relativeLayout = this.mirrorLayout;
        RelativeLayout relativeLayout2 = this.sourceLayout;
        switch (i) {
            case 0:
                // Masking with 255 drops the pointer index: 0 down, 1 up, 2 move, 5 extra pointer
                // down, 6 extra pointer up.
                switch (motionEvent.getAction() & 255) {
                    case 0:
                        Log.i("DragLayout", "DOWN");
                        // Type 0 drags along x only: pivotX, deltaX and translateX follow the
                        // finger above scale 1.35, while translateY changes in this listener only
                        // through the clamp below.
                        if (((Mirror2D_2Layer) relativeLayout2).scale > 1.35f) {
                            ((Mirror2D_2Layer) relativeLayout2).mode = 2;
                            ((Mirror2D_2Layer) relativeLayout2).pivotX = motionEvent.getX() - ((Mirror2D_2Layer) relativeLayout2).deltaX;
                            break;
                        }
                        break;
                    case 1:
                        Log.i("DragLayout", "UP");
                        ((Mirror2D_2Layer) relativeLayout2).mode = 1;
                        ((Mirror2D_2Layer) relativeLayout2).deltaX = ((Mirror2D_2Layer) relativeLayout2).translateX;
                        break;
                    case 2:
                        if (((Mirror2D_2Layer) relativeLayout2).mode == 2) {
                            ((Mirror2D_2Layer) relativeLayout2).translateX = motionEvent.getX() - ((Mirror2D_2Layer) relativeLayout2).pivotX;
                            break;
                        }
                        break;
                    case 5:
                        ((Mirror2D_2Layer) relativeLayout2).mode = 3;
                        break;
                    case 6:
                        ((Mirror2D_2Layer) relativeLayout2).mode = 2;
                        break;
                }
                // The clamp below reads scale after the detector has seen this event.
                scaleDetector.onTouchEvent(motionEvent);
                // Example: child width 1000 and height 800 at scale 2 give an x bound of (2000 −
                // 1000) / 2 / 2 = 250 and a y bound of (1600 − 800) / 2 / 2 = 200.
                if (((Mirror2D_2Layer) relativeLayout2).mode == 2 && ((Mirror2D_2Layer) relativeLayout2).scale >= 1.35f || ((Mirror2D_2Layer) relativeLayout2).mode == 3) {
                    ((Mirror2D_2Layer) relativeLayout2).getParent().requestDisallowInterceptTouchEvent(true);
                    float width = ((Mirror2D_2Layer) relativeLayout2).getChildAt(0).getWidth();
                    float width2 = ((Mirror2D_2Layer) relativeLayout2).getChildAt(0).getWidth();
                    float f = ((Mirror2D_2Layer) relativeLayout2).scale;
                    float f2 = (((width2 * f) - width) / 2.0f) / f;
                    float height = ((Mirror2D_2Layer) relativeLayout2).getChildAt(0).getHeight();
                    float height2 = ((Mirror2D_2Layer) relativeLayout2).getChildAt(0).getHeight();
                    float f3 = ((Mirror2D_2Layer) relativeLayout2).scale;
                    float f4 = (((height2 * f3) - height) / 2.0f) / f3;
                    ((Mirror2D_2Layer) relativeLayout2).translateX = Math.min(Math.max(((Mirror2D_2Layer) relativeLayout2).translateX, -f2), f2);
                    ((Mirror2D_2Layer) relativeLayout2).translateY = Math.min(Math.max(((Mirror2D_2Layer) relativeLayout2).translateY, -f4), f4);
                    Log.i("DragLayout", "Width: " + ((Mirror2D_2Layer) relativeLayout2).getChildAt(0).getWidth() + ", scale " + ((Mirror2D_2Layer) relativeLayout2).scale + ", dx " + ((Mirror2D_2Layer) relativeLayout2).translateX + ", max " + f2);
                    ((Mirror2D_2Layer) relativeLayout2).applyTransform();
                    // Mirror the transform onto the second layer, flipped horizontally.
                    float mirrorScale = ((Mirror2D_2Layer) relativeLayout2).scale;
                    // Only the x scale is negated; the x offset is copied and the y offset
                    // negated. Example: scale 2, translateX 50 and translateY 30 give the mirror
                    // child scale (−2, 2) and translation (50, −30).
                    float mirrorX = ((Mirror2D_2Layer) relativeLayout2).translateX;
                    float mirrorY = -((Mirror2D_2Layer) relativeLayout2).translateY;
                    // Cast to the source's class, so the mirror layout must also be a
                    // Mirror2D_2Layer even though only ViewGroup methods are used on it.
                    ViewGroup mirrorGroup = (Mirror2D_2Layer) relativeLayout;
                    mirrorGroup.getChildAt(0).setScaleX(-mirrorScale);
                    mirrorGroup.getChildAt(0).setScaleY(mirrorScale);
                    mirrorGroup.getChildAt(0).setTranslationX(mirrorX);
                    mirrorGroup.getChildAt(0).setTranslationY(mirrorY);
                }
                return true;
            // Type 1 drags along y only, through pivotY, deltaY and translateY, above scale 3.0;
            // translateX changes here only through the clamp.
            case 1:
                switch (motionEvent.getAction() & 255) {
                    case 0:
                        Log.i("DragLayout", "DOWN");
                        if (((Mirror2D_3Layer) relativeLayout2).scale > 3.0f) {
                            ((Mirror2D_3Layer) relativeLayout2).mode = 2;
                            ((Mirror2D_3Layer) relativeLayout2).pivotY = motionEvent.getY() - ((Mirror2D_3Layer) relativeLayout2).deltaY;
                            break;
                        }
                        break;
                    case 1:
                        Log.i("DragLayout", "UP");
                        ((Mirror2D_3Layer) relativeLayout2).mode = 1;
                        ((Mirror2D_3Layer) relativeLayout2).deltaY = ((Mirror2D_3Layer) relativeLayout2).translateY;
                        break;
                    case 2:
                        if (((Mirror2D_3Layer) relativeLayout2).mode == 2) {
                            ((Mirror2D_3Layer) relativeLayout2).translateY = motionEvent.getY() - ((Mirror2D_3Layer) relativeLayout2).pivotY;
                            break;
                        }
                        break;
                    case 5:
                        ((Mirror2D_3Layer) relativeLayout2).mode = 3;
                        break;
                    case 6:
                        ((Mirror2D_3Layer) relativeLayout2).mode = 2;
                        break;
                }
                scaleDetector.onTouchEvent(motionEvent);
                // Example: child height 900 at scale 3.5 gives (3150 − 900) / 2 / 3.5 ≈ 321.4, so
                // translateY is held within about −321..321.
                if (((Mirror2D_3Layer) relativeLayout2).mode == 2 && ((Mirror2D_3Layer) relativeLayout2).scale >= 3.0f || ((Mirror2D_3Layer) relativeLayout2).mode == 3) {
                    ((Mirror2D_3Layer) relativeLayout2).getParent().requestDisallowInterceptTouchEvent(true);
                    float width3 = ((Mirror2D_3Layer) relativeLayout2).getChildAt(0).getWidth();
                    float width4 = ((Mirror2D_3Layer) relativeLayout2).getChildAt(0).getWidth();
                    float f5 = ((Mirror2D_3Layer) relativeLayout2).scale;
                    float f6 = (((width4 * f5) - width3) / 2.0f) / f5;
                    float height3 = ((Mirror2D_3Layer) relativeLayout2).getChildAt(0).getHeight();
                    float height4 = ((Mirror2D_3Layer) relativeLayout2).getChildAt(0).getHeight();
                    float f7 = ((Mirror2D_3Layer) relativeLayout2).scale;
                    float f8 = (((height4 * f7) - height3) / 2.0f) / f7;
                    ((Mirror2D_3Layer) relativeLayout2).translateX = Math.min(Math.max(((Mirror2D_3Layer) relativeLayout2).translateX, -f6), f6);
                    ((Mirror2D_3Layer) relativeLayout2).translateY = Math.min(Math.max(((Mirror2D_3Layer) relativeLayout2).translateY, -f8), f8);
                    // This branch writes scale and the clamped offsets straight onto the source's
                    // first child instead of calling a layout method.
                    Log.i("DragLayout", "Width: " + ((Mirror2D_3Layer) relativeLayout2).getChildAt(0).getWidth() + ", scale " + ((Mirror2D_3Layer) relativeLayout2).scale + ", dx " + ((Mirror2D_3Layer) relativeLayout2).translateX + ", max " + f6);
                    ((Mirror2D_3Layer) relativeLayout2).getChildAt(0).setScaleX(((Mirror2D_3Layer) relativeLayout2).scale);
                    ((Mirror2D_3Layer) relativeLayout2).getChildAt(0).setScaleY(((Mirror2D_3Layer) relativeLayout2).scale);
                    ((Mirror2D_3Layer) relativeLayout2).getChildAt(0).setTranslationX(((Mirror2D_3Layer) relativeLayout2).translateX);
                    ((Mirror2D_3Layer) relativeLayout2).getChildAt(0).setTranslationY(((Mirror2D_3Layer) relativeLayout2).translateY);
                    // Mirror the transform onto the second layer, flipped horizontally.
                    float mirrorScale = ((Mirror2D_3Layer) relativeLayout2).scale;
                    // Example: scale 3.5, translateX 20 and translateY −40 give the mirror child
                    // scale (−3.5, 3.5) and translation (20, 40).
                    float mirrorX = ((Mirror2D_3Layer) relativeLayout2).translateX;
                    float mirrorY = -((Mirror2D_3Layer) relativeLayout2).translateY;
                    // The mirror layout must also be a Mirror2D_3Layer for this cast to succeed.
                    ViewGroup mirrorGroup = (Mirror2D_3Layer) relativeLayout;
                    mirrorGroup.getChildAt(0).setScaleX(-mirrorScale);
                    mirrorGroup.getChildAt(0).setScaleY(mirrorScale);
                    mirrorGroup.getChildAt(0).setTranslationX(mirrorX);
                    mirrorGroup.getChildAt(0).setTranslationY(mirrorY);
                }
                return true;
            // Every type other than 0 and 1 lands here and treats both layouts as Mirror3D_2Layer,
            // dragging along x only above scale 1.2.
            default:
                switch (motionEvent.getAction() & 255) {
                    case 0:
                        Log.i("Mirror3D_2Layer", "DOWN");
                        if (((Mirror3D_2Layer) relativeLayout2).scale > 1.2f) {
                            ((Mirror3D_2Layer) relativeLayout2).mode = 2;
                            ((Mirror3D_2Layer) relativeLayout2).pivotX = motionEvent.getX() - ((Mirror3D_2Layer) relativeLayout2).deltaX;
                            break;
                        }
                        break;
                    case 1:
                        Log.i("Mirror3D_2Layer", "UP");
                        ((Mirror3D_2Layer) relativeLayout2).mode = 1;
                        ((Mirror3D_2Layer) relativeLayout2).deltaX = ((Mirror3D_2Layer) relativeLayout2).translateX;
                        break;
                    case 2:
                        if (((Mirror3D_2Layer) relativeLayout2).mode == 2) {
                            ((Mirror3D_2Layer) relativeLayout2).translateX = motionEvent.getX() - ((Mirror3D_2Layer) relativeLayout2).pivotX;
                            break;
                        }
                        break;
                    case 5:
                        ((Mirror3D_2Layer) relativeLayout2).mode = 3;
                        break;
                    case 6:
                        ((Mirror3D_2Layer) relativeLayout2).mode = 2;
                        break;
                }
                scaleDetector.onTouchEvent(motionEvent);
                // Example: child width 1200 at scale 1.2 gives (1440 − 1200) / 2 / 1.2 = 100, so
                // translateX is held within −100..100.
                if (((Mirror3D_2Layer) relativeLayout2).mode == 2 && ((Mirror3D_2Layer) relativeLayout2).scale >= 1.2f || ((Mirror3D_2Layer) relativeLayout2).mode == 3) {
                    ((Mirror3D_2Layer) relativeLayout2).getParent().requestDisallowInterceptTouchEvent(true);
                    float width5 = ((Mirror3D_2Layer) relativeLayout2).getChildAt(0).getWidth();
                    float width6 = ((Mirror3D_2Layer) relativeLayout2).getChildAt(0).getWidth();
                    float f9 = ((Mirror3D_2Layer) relativeLayout2).scale;
                    float f10 = (((width6 * f9) - width5) / 2.0f) / f9;
                    float height5 = ((Mirror3D_2Layer) relativeLayout2).getChildAt(0).getHeight();
                    float height6 = ((Mirror3D_2Layer) relativeLayout2).getChildAt(0).getHeight();
                    float f11 = ((Mirror3D_2Layer) relativeLayout2).scale;
                    float f12 = (((height6 * f11) - height5) / 2.0f) / f11;
                    ((Mirror3D_2Layer) relativeLayout2).translateX = Math.min(Math.max(((Mirror3D_2Layer) relativeLayout2).translateX, -f10), f10);
                    ((Mirror3D_2Layer) relativeLayout2).translateY = Math.min(Math.max(((Mirror3D_2Layer) relativeLayout2).translateY, -f12), f12);
                    Log.i("Mirror3D_2Layer", "Width: " + ((Mirror3D_2Layer) relativeLayout2).getChildAt(0).getWidth() + ", scale " + ((Mirror3D_2Layer) relativeLayout2).scale + ", dx " + ((Mirror3D_2Layer) relativeLayout2).translateX + ", max " + f10);
                    ((Mirror3D_2Layer) relativeLayout2).applyTransform();
                    // Mirror the transform onto the second layer, flipped horizontally and with both offsets inverted.
                    float mirrorScale = ((Mirror3D_2Layer) relativeLayout2).scale;
                    // Here both offsets are negated. Example: scale 1.5, translateX 60 and
                    // translateY −10 give the mirror child scale (−1.5, 1.5) and translation (−60,
                    // 10).
                    float mirrorX = -((Mirror3D_2Layer) relativeLayout2).translateX;
                    float mirrorY = -((Mirror3D_2Layer) relativeLayout2).translateY;
                    // The mirror layout must also be a Mirror3D_2Layer for this cast to succeed.
                    ViewGroup mirrorGroup = (Mirror3D_2Layer) relativeLayout;
                    mirrorGroup.getChildAt(0).setScaleX(-mirrorScale);
                    mirrorGroup.getChildAt(0).setScaleY(mirrorScale);
                    mirrorGroup.getChildAt(0).setTranslationX(mirrorX);
                    mirrorGroup.getChildAt(0).setTranslationY(mirrorY);
                }
                return true;
        }
    }
}
