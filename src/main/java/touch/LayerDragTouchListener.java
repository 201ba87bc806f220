/*
 * Turns touch events into pan offsets for one of several zoomable layouts, keeping the drag state
 * in the layout's own public fields and not in the listener. Each event first updates the layout's
 * mode, pivot and offset according to its action. It is then passed to the shared
 * ScaleGestureDetector. If a drag or multi-touch is under way, the offsets are clamped to a bound
 * derived from the scale and then applied. The offset stored on lift is the base for the next
 * drag, so the DOWN, MOVE and UP of one gesture must reach the same instance in order. Types 0 to
 * 4 hand the result to the layout's applyTransform, while type 5 sets the child's scale and
 * translation itself.
 */
package touch;

import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.RelativeLayout;


import com.belroto.photoeditor.mirror.Mirror2D_2Layer;
import com.belroto.photoeditor.mirror.Mirror2D_3L;
import com.belroto.photoeditor.mirror.Mirror2D_3Layer;
import com.belroto.photoeditor.mirror.Mirror3D_2Layer;
import com.belroto.photoeditor.mirror.Mirror3D_4Layer;
import com.belroto.photoeditor.widget.DragLayout;

/**
 * A shared touch handler for several zoomable layouts, with type selecting the layout class. Types
 * 0 to 5 pan a layout's first child within bounds set by the scale.
 */
public final class LayerDragTouchListener implements View.OnTouchListener {
    /**
     * Fixed at construction, so a given listener always takes the same branch and casts target to
     * the same class on every event.
     */
    public final int type;
    /**
     * Typed as View, so each branch casts it back to its layout class; every pan field it reads
     * and writes lives on this object, not on the listener.
     */
    public final View target;
    /**
     * This holds the ScaleGestureDetector of types 0 to 5.
     */
    public final Object detectorOrPoint;

    /**
     * i must match the class of relativeLayout: 0 Mirror2D_2Layer, 1 Mirror2D_3L, 2
     * Mirror2D_3Layer, 3 Mirror3D_2Layer, 4 Mirror3D_4Layer, 5 DragLayout. Any other value
     * handles no event.
     */
    public LayerDragTouchListener(RelativeLayout relativeLayout, ScaleGestureDetector scaleGestureDetector, int i) {
        // Nothing here checks that i matches the class of relativeLayout; a mismatch shows up only
        // as a ClassCastException at the first cast inside onTouch.
        this.type = i;
        this.target = relativeLayout;
        // Stored as Object and cast back in every handled branch; the detector is fed the event on
        // each call whatever the action or mode.
        this.detectorOrPoint = scaleGestureDetector;
    }

    /**
     * Returns true for types 0 to 5 on every action, including actions it ignores, so the view
     * keeps receiving the MOVE and UP events that follow a consumed DOWN; only unknown types
     * return false.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int i = this.type;
        Object object2 = this.target;
        switch (i) {
            case 0:
                // Masking with 255 drops the pointer index bits and leaves the action code: 0
                // down, 1 up, 2 move, 5 an extra pointer down, 6 a non-last pointer up; other
                // codes such as cancel (3) match no case and leave mode and offsets as they were.
                switch (event.getAction() & 255) {
                    case 0:
                        Log.i("DragLayout", "DOWN");
                        // A drag starts only above this type's threshold. The pivot is the touch
                        // point minus the offset stored at the last lift, so a later MOVE yields
                        // offset = stored offset + finger travel. Example: deltaX 40 and a touch
                        // at x 300 give pivotX 260; moving to x 350 then gives translateX 90.
                        if (((Mirror2D_2Layer) object2).scale > 1.35f) {
                            ((Mirror2D_2Layer) object2).mode = 2;
                            ((Mirror2D_2Layer) object2).pivotX = event.getX() - ((Mirror2D_2Layer) object2).deltaX;
                            ((Mirror2D_2Layer) object2).pivotY = event.getY() - ((Mirror2D_2Layer) object2).deltaY;
                            break;
                        }
                        break;
                    // Lift drops to mode 1, which the clamp below skips, and stores the current
                    // offsets as the base for the next DOWN; those offsets are the values left by
                    // the last event that ran the clamp.
                    case 1:
                        Log.i("DragLayout", "UP");
                        ((Mirror2D_2Layer) object2).mode = 1;
                        ((Mirror2D_2Layer) object2).deltaX = ((Mirror2D_2Layer) object2).translateX;
                        ((Mirror2D_2Layer) object2).deltaY = ((Mirror2D_2Layer) object2).translateY;
                        break;
                    case 2:
                        // Only mode 2 moves the offsets. In mode 3 a MOVE leaves them alone, and
                        // below the threshold mode stays at whatever the last UP or pointer change
                        // left.
                        if (((Mirror2D_2Layer) object2).mode == 2) {
                            ((Mirror2D_2Layer) object2).translateX = event.getX() - ((Mirror2D_2Layer) object2).pivotX;
                            ((Mirror2D_2Layer) object2).translateY = event.getY() - ((Mirror2D_2Layer) object2).pivotY;
                            break;
                        }
                        break;
                    // A second finger switches to mode 3, which the check below clamps and applies
                    // at any scale.
                    case 5:
                        ((Mirror2D_2Layer) object2).mode = 3;
                        break;
                    // When one finger of several lifts, the mode returns to 2 without touching the
                    // pivot, so the next MOVE measures from the pivot that the last qualifying
                    // DOWN stored.
                    case 6:
                        ((Mirror2D_2Layer) object2).mode = 2;
                        break;
                }
                ((ScaleGestureDetector) this.detectorOrPoint).onTouchEvent(event);
                // The detector has already seen the event at this point. && binds tighter than ||,
                // so mode 2 needs scale at or above the threshold while mode 3 qualifies at any
                // scale. Once qualifying, the parent is asked not to intercept, so an enclosing
                // scrolling container cannot take the gesture over mid-pan.
                if (((Mirror2D_2Layer) object2).mode == 2 && ((Mirror2D_2Layer) object2).scale >= 1.35f || ((Mirror2D_2Layer) object2).mode == 3) {
                    ((Mirror2D_2Layer) object2).getParent().requestDisallowInterceptTouchEvent(true);
                    // Both reads of the child width give the same value. The bound is (size ×
                    // scale − size) / 2 / scale, that is size × (scale − 1) / (2 × scale).
                    // Example: width 1000 at scale 2 gives (2000 − 1000) / 2 / 2 = 250, so
                    // translateX is held within −250..250; at scale 1 the bound is 0 and no pan is
                    // left.
                    float width = ((Mirror2D_2Layer) object2).getChildAt(0).getWidth();
                    float width2 = ((Mirror2D_2Layer) object2).getChildAt(0).getWidth();
                    float f = ((Mirror2D_2Layer) object2).scale;
                    float f2 = (((width2 * f) - width) / 2.0f) / f;
                    // Same formula on the child height. Example: height 800 at scale 2 gives (1600
                    // − 800) / 2 / 2 = 200, so translateY stays within −200..200.
                    float height = ((Mirror2D_2Layer) object2).getChildAt(0).getHeight();
                    float height2 = ((Mirror2D_2Layer) object2).getChildAt(0).getHeight();
                    float f3 = ((Mirror2D_2Layer) object2).scale;
                    float f4 = (((height2 * f3) - height) / 2.0f) / f3;
                    ((Mirror2D_2Layer) object2).translateX = Math.min(Math.max(((Mirror2D_2Layer) object2).translateX, -f2), f2);
                    ((Mirror2D_2Layer) object2).translateY = Math.min(Math.max(((Mirror2D_2Layer) object2).translateY, -f4), f4);
                    // Logs the child width, scale, clamped x offset and x bound; the clamped
                    // offsets written just above are what applyTransform and the next lift read.
                    Log.i("DragLayout", "Width: " + ((Mirror2D_2Layer) object2).getChildAt(0).getWidth() + ", scale " + ((Mirror2D_2Layer) object2).scale + ", dx " + ((Mirror2D_2Layer) object2).translateX + ", max " + f2);
                    ((Mirror2D_2Layer) object2).applyTransform();
                }
                return true;
            // Same flow as type 0 for a Mirror2D_3L, with a drag starting only above scale 1.9.
            case 1:
                switch (event.getAction() & 255) {
                    case 0:
                        Log.i("DragLayout", "DOWN");
                        // Example at threshold: a DOWN at scale 1.9 exactly is not above it, so no
                        // pivot is stored and mode keeps its previous value.
                        if (((Mirror2D_3L) object2).scale > 1.9f) {
                            ((Mirror2D_3L) object2).mode = 2;
                            ((Mirror2D_3L) object2).pivotX = event.getX() - ((Mirror2D_3L) object2).deltaX;
                            ((Mirror2D_3L) object2).pivotY = event.getY() - ((Mirror2D_3L) object2).deltaY;
                            break;
                        }
                        break;
                    case 1:
                        Log.i("DragLayout", "UP");
                        ((Mirror2D_3L) object2).mode = 1;
                        ((Mirror2D_3L) object2).deltaX = ((Mirror2D_3L) object2).translateX;
                        ((Mirror2D_3L) object2).deltaY = ((Mirror2D_3L) object2).translateY;
                        break;
                    case 2:
                        if (((Mirror2D_3L) object2).mode == 2) {
                            ((Mirror2D_3L) object2).translateX = event.getX() - ((Mirror2D_3L) object2).pivotX;
                            ((Mirror2D_3L) object2).translateY = event.getY() - ((Mirror2D_3L) object2).pivotY;
                            break;
                        }
                        break;
                    case 5:
                        ((Mirror2D_3L) object2).mode = 3;
                        break;
                    case 6:
                        ((Mirror2D_3L) object2).mode = 2;
                        break;
                }
                ((ScaleGestureDetector) this.detectorOrPoint).onTouchEvent(event);
                // Example: child width 600 at scale 1.9 gives (1140 − 600) / 2 / 1.9 ≈ 142.1, so
                // translateX is held within about −142..142.
                if (((Mirror2D_3L) object2).mode == 2 && ((Mirror2D_3L) object2).scale >= 1.9f || ((Mirror2D_3L) object2).mode == 3) {
                    ((Mirror2D_3L) object2).getParent().requestDisallowInterceptTouchEvent(true);
                    float width3 = ((Mirror2D_3L) object2).getChildAt(0).getWidth();
                    float width4 = ((Mirror2D_3L) object2).getChildAt(0).getWidth();
                    float f5 = ((Mirror2D_3L) object2).scale;
                    float f6 = (((width4 * f5) - width3) / 2.0f) / f5;
                    float height3 = ((Mirror2D_3L) object2).getChildAt(0).getHeight();
                    float height4 = ((Mirror2D_3L) object2).getChildAt(0).getHeight();
                    float f7 = ((Mirror2D_3L) object2).scale;
                    float f8 = (((height4 * f7) - height3) / 2.0f) / f7;
                    ((Mirror2D_3L) object2).translateX = Math.min(Math.max(((Mirror2D_3L) object2).translateX, -f6), f6);
                    ((Mirror2D_3L) object2).translateY = Math.min(Math.max(((Mirror2D_3L) object2).translateY, -f8), f8);
                    Log.i("DragLayout", "Width: " + ((Mirror2D_3L) object2).getChildAt(0).getWidth() + ", scale " + ((Mirror2D_3L) object2).scale + ", dx " + ((Mirror2D_3L) object2).translateX + ", max " + f6);
                    ((Mirror2D_3L) object2).applyTransform();
                }
                return true;
            // Same flow for a Mirror2D_3Layer, with a drag starting only above scale 3.0.
            case 2:
                switch (event.getAction() & 255) {
                    case 0:
                        Log.i("DragLayout", "DOWN");
                        if (((Mirror2D_3Layer) object2).scale > 3.0f) {
                            ((Mirror2D_3Layer) object2).mode = 2;
                            ((Mirror2D_3Layer) object2).pivotX = event.getX() - ((Mirror2D_3Layer) object2).deltaX;
                            ((Mirror2D_3Layer) object2).pivotY = event.getY() - ((Mirror2D_3Layer) object2).deltaY;
                            break;
                        }
                        break;
                    case 1:
                        Log.i("DragLayout", "UP");
                        ((Mirror2D_3Layer) object2).mode = 1;
                        ((Mirror2D_3Layer) object2).deltaX = ((Mirror2D_3Layer) object2).translateX;
                        ((Mirror2D_3Layer) object2).deltaY = ((Mirror2D_3Layer) object2).translateY;
                        break;
                    case 2:
                        if (((Mirror2D_3Layer) object2).mode == 2) {
                            ((Mirror2D_3Layer) object2).translateX = event.getX() - ((Mirror2D_3Layer) object2).pivotX;
                            ((Mirror2D_3Layer) object2).translateY = event.getY() - ((Mirror2D_3Layer) object2).pivotY;
                            break;
                        }
                        break;
                    case 5:
                        ((Mirror2D_3Layer) object2).mode = 3;
                        break;
                    case 6:
                        ((Mirror2D_3Layer) object2).mode = 2;
                        break;
                }
                ((ScaleGestureDetector) this.detectorOrPoint).onTouchEvent(event);
                // Example: child height 900 at scale 3 gives (2700 − 900) / 2 / 3 = 300, so
                // translateY stays within −300..300.
                if (((Mirror2D_3Layer) object2).mode == 2 && ((Mirror2D_3Layer) object2).scale >= 3.0f || ((Mirror2D_3Layer) object2).mode == 3) {
                    ((Mirror2D_3Layer) object2).getParent().requestDisallowInterceptTouchEvent(true);
                    float width5 = ((Mirror2D_3Layer) object2).getChildAt(0).getWidth();
                    float width6 = ((Mirror2D_3Layer) object2).getChildAt(0).getWidth();
                    float f9 = ((Mirror2D_3Layer) object2).scale;
                    float f10 = (((width6 * f9) - width5) / 2.0f) / f9;
                    float height5 = ((Mirror2D_3Layer) object2).getChildAt(0).getHeight();
                    float height6 = ((Mirror2D_3Layer) object2).getChildAt(0).getHeight();
                    float f11 = ((Mirror2D_3Layer) object2).scale;
                    float f12 = (((height6 * f11) - height5) / 2.0f) / f11;
                    ((Mirror2D_3Layer) object2).translateX = Math.min(Math.max(((Mirror2D_3Layer) object2).translateX, -f10), f10);
                    ((Mirror2D_3Layer) object2).translateY = Math.min(Math.max(((Mirror2D_3Layer) object2).translateY, -f12), f12);
                    Log.i("DragLayout", "Width: " + ((Mirror2D_3Layer) object2).getChildAt(0).getWidth() + ", scale " + ((Mirror2D_3Layer) object2).scale + ", dx " + ((Mirror2D_3Layer) object2).translateX + ", max " + f10);
                    ((Mirror2D_3Layer) object2).applyTransform();
                }
                return true;
            // Same flow for a Mirror3D_2Layer, with a drag starting only above scale 1.2 and logs
            // under its own tag.
            case 3:
                switch (event.getAction() & 255) {
                    case 0:
                        Log.i("Mirror3D_2Layer", "DOWN");
                        if (((Mirror3D_2Layer) object2).scale > 1.2f) {
                            ((Mirror3D_2Layer) object2).mode = 2;
                            ((Mirror3D_2Layer) object2).pivotX = event.getX() - ((Mirror3D_2Layer) object2).deltaX;
                            ((Mirror3D_2Layer) object2).pivotY = event.getY() - ((Mirror3D_2Layer) object2).deltaY;
                            break;
                        }
                        break;
                    case 1:
                        Log.i("Mirror3D_2Layer", "UP");
                        ((Mirror3D_2Layer) object2).mode = 1;
                        ((Mirror3D_2Layer) object2).deltaX = ((Mirror3D_2Layer) object2).translateX;
                        ((Mirror3D_2Layer) object2).deltaY = ((Mirror3D_2Layer) object2).translateY;
                        break;
                    case 2:
                        if (((Mirror3D_2Layer) object2).mode == 2) {
                            ((Mirror3D_2Layer) object2).translateX = event.getX() - ((Mirror3D_2Layer) object2).pivotX;
                            ((Mirror3D_2Layer) object2).translateY = event.getY() - ((Mirror3D_2Layer) object2).pivotY;
                            break;
                        }
                        break;
                    case 5:
                        ((Mirror3D_2Layer) object2).mode = 3;
                        break;
                    case 6:
                        ((Mirror3D_2Layer) object2).mode = 2;
                        break;
                }
                ((ScaleGestureDetector) this.detectorOrPoint).onTouchEvent(event);
                // Example: child width 1200 at scale 1.2 gives (1440 − 1200) / 2 / 1.2 = 100, so
                // translateX is held within −100..100.
                if (((Mirror3D_2Layer) object2).mode == 2 && ((Mirror3D_2Layer) object2).scale >= 1.2f || ((Mirror3D_2Layer) object2).mode == 3) {
                    ((Mirror3D_2Layer) object2).getParent().requestDisallowInterceptTouchEvent(true);
                    float width7 = ((Mirror3D_2Layer) object2).getChildAt(0).getWidth();
                    float width8 = ((Mirror3D_2Layer) object2).getChildAt(0).getWidth();
                    float f13 = ((Mirror3D_2Layer) object2).scale;
                    float f14 = (((width8 * f13) - width7) / 2.0f) / f13;
                    float height7 = ((Mirror3D_2Layer) object2).getChildAt(0).getHeight();
                    float height8 = ((Mirror3D_2Layer) object2).getChildAt(0).getHeight();
                    float f15 = ((Mirror3D_2Layer) object2).scale;
                    float f16 = (((height8 * f15) - height7) / 2.0f) / f15;
                    ((Mirror3D_2Layer) object2).translateX = Math.min(Math.max(((Mirror3D_2Layer) object2).translateX, -f14), f14);
                    ((Mirror3D_2Layer) object2).translateY = Math.min(Math.max(((Mirror3D_2Layer) object2).translateY, -f16), f16);
                    Log.i("Mirror3D_2Layer", "Width: " + ((Mirror3D_2Layer) object2).getChildAt(0).getWidth() + ", scale " + ((Mirror3D_2Layer) object2).scale + ", dx " + ((Mirror3D_2Layer) object2).translateX + ", max " + f14);
                    ((Mirror3D_2Layer) object2).applyTransform();
                }
                return true;
            // Same flow for a Mirror3D_4Layer, with a drag starting only above scale 2.6.
            case 4:
                switch (event.getAction() & 255) {
                    case 0:
                        Log.i("Mirror3D_4Layer", "DOWN");
                        if (((Mirror3D_4Layer) object2).scale > 2.6f) {
                            ((Mirror3D_4Layer) object2).mode = 2;
                            ((Mirror3D_4Layer) object2).pivotX = event.getX() - ((Mirror3D_4Layer) object2).deltaX;
                            ((Mirror3D_4Layer) object2).pivotY = event.getY() - ((Mirror3D_4Layer) object2).deltaY;
                            break;
                        }
                        break;
                    case 1:
                        Log.i("Mirror3D_4Layer", "UP");
                        ((Mirror3D_4Layer) object2).mode = 1;
                        ((Mirror3D_4Layer) object2).deltaX = ((Mirror3D_4Layer) object2).translateX;
                        ((Mirror3D_4Layer) object2).deltaY = ((Mirror3D_4Layer) object2).translateY;
                        break;
                    case 2:
                        if (((Mirror3D_4Layer) object2).mode == 2) {
                            ((Mirror3D_4Layer) object2).translateX = event.getX() - ((Mirror3D_4Layer) object2).pivotX;
                            ((Mirror3D_4Layer) object2).translateY = event.getY() - ((Mirror3D_4Layer) object2).pivotY;
                            break;
                        }
                        break;
                    case 5:
                        ((Mirror3D_4Layer) object2).mode = 3;
                        break;
                    case 6:
                        ((Mirror3D_4Layer) object2).mode = 2;
                        break;
                }
                ((ScaleGestureDetector) this.detectorOrPoint).onTouchEvent(event);
                // Example: child width 520 at scale 2.6 gives (1352 − 520) / 2 / 2.6 = 160, so
                // translateX is held within −160..160.
                if (((Mirror3D_4Layer) object2).mode == 2 && ((Mirror3D_4Layer) object2).scale >= 2.6f || ((Mirror3D_4Layer) object2).mode == 3) {
                    ((Mirror3D_4Layer) object2).getParent().requestDisallowInterceptTouchEvent(true);
                    float width9 = ((Mirror3D_4Layer) object2).getChildAt(0).getWidth();
                    float width10 = ((Mirror3D_4Layer) object2).getChildAt(0).getWidth();
                    float f17 = ((Mirror3D_4Layer) object2).scale;
                    float f18 = (((width10 * f17) - width9) / 2.0f) / f17;
                    float height9 = ((Mirror3D_4Layer) object2).getChildAt(0).getHeight();
                    float height10 = ((Mirror3D_4Layer) object2).getChildAt(0).getHeight();
                    float f19 = ((Mirror3D_4Layer) object2).scale;
                    float f20 = (((height10 * f19) - height9) / 2.0f) / f19;
                    ((Mirror3D_4Layer) object2).translateX = Math.min(Math.max(((Mirror3D_4Layer) object2).translateX, -f18), f18);
                    ((Mirror3D_4Layer) object2).translateY = Math.min(Math.max(((Mirror3D_4Layer) object2).translateY, -f20), f20);
                    Log.i("Mirror3D_4Layer", "Width: " + ((Mirror3D_4Layer) object2).getChildAt(0).getWidth() + ", scale " + ((Mirror3D_4Layer) object2).scale + ", dx " + ((Mirror3D_4Layer) object2).translateX + ", max " + f18);
                    ((Mirror3D_4Layer) object2).applyTransform();
                }
                return true;
            // Same flow for a DragLayout with threshold 1.0, but it stores state in differently
            // named fields and applies the transform itself.
            case 5:
                switch (event.getAction() & 255) {
                    case 0:
                        Log.i("DragLayout", "DOWN");
                        // In this branch pivotX and translateX hold the x and y pivots, translateY
                        // and startX hold the x and y offsets, and startY and startScale hold the
                        // offsets stored at lift.
                        if (((DragLayout) object2).scale > 1.0f) {
                            ((DragLayout) object2).touchMode = 2;
                            ((DragLayout) object2).pivotX = event.getX() - ((DragLayout) object2).startY;
                            ((DragLayout) object2).translateX = event.getY() - ((DragLayout) object2).startScale;
                            break;
                        }
                        break;
                    case 1:
                        // Stores the x offset in startY and the y offset in startScale, which the
                        // next qualifying DOWN subtracts from the touch point.
                        Log.i("DragLayout", "UP");
                        ((DragLayout) object2).touchMode = 1;
                        ((DragLayout) object2).startY = ((DragLayout) object2).translateY;
                        ((DragLayout) object2).startScale = ((DragLayout) object2).startX;
                        break;
                    case 2:
                        // The x offset goes into translateY and the y offset into startX, each
                        // measured from the pivot stored at DOWN.
                        if (((DragLayout) object2).touchMode == 2) {
                            ((DragLayout) object2).translateY = event.getX() - ((DragLayout) object2).pivotX;
                            ((DragLayout) object2).startX = event.getY() - ((DragLayout) object2).translateX;
                            break;
                        }
                        break;
                    case 5:
                        ((DragLayout) object2).touchMode = 3;
                        break;
                    case 6:
                        ((DragLayout) object2).touchMode = 2;
                        break;
                }
                ((ScaleGestureDetector) this.detectorOrPoint).onTouchEvent(event);
                // Any DOWN above unit scale can drag. Mode 3 still clamps below scale 1, where the
                // bound turns negative and the clamp sets the offset to it: width 800 at scale 0.5
                // gives (400 − 800) / 2 / 0.5 = −400, so translateY becomes −400.
                if (((DragLayout) object2).touchMode == 2 && ((DragLayout) object2).scale >= 1.0f || ((DragLayout) object2).touchMode == 3) {
                    ((DragLayout) object2).getParent().requestDisallowInterceptTouchEvent(true);
                    float width11 = ((DragLayout) object2).getChildAt(0).getWidth();
                    float width12 = ((DragLayout) object2).getChildAt(0).getWidth();
                    float f21 = ((DragLayout) object2).scale;
                    float f22 = (((width12 * f21) - width11) / 2.0f) / f21;
                    float height11 = ((DragLayout) object2).getChildAt(0).getHeight();
                    float height12 = ((DragLayout) object2).getChildAt(0).getHeight();
                    float f23 = ((DragLayout) object2).scale;
                    float f24 = (((height12 * f23) - height11) / 2.0f) / f23;
                    ((DragLayout) object2).translateY = Math.min(Math.max(((DragLayout) object2).translateY, -f22), f22);
                    ((DragLayout) object2).startX = Math.min(Math.max(((DragLayout) object2).startX, -f24), f24);
                    // After logging, the child gets the scale on both axes and the clamped x and y
                    // offsets as its translation, instead of going through a layout method.
                    Log.i("DragLayout", "Width: " + ((DragLayout) object2).getChildAt(0).getWidth() + ", scale " + ((DragLayout) object2).scale + ", dx " + ((DragLayout) object2).translateY + ", max " + f22);
                    ((DragLayout) object2).getChildAt(0).setScaleX(((DragLayout) object2).scale);
                    ((DragLayout) object2).getChildAt(0).setScaleY(((DragLayout) object2).scale);
                    ((DragLayout) object2).getChildAt(0).setTranslationX(((DragLayout) object2).translateY);
                    ((DragLayout) object2).getChildAt(0).setTranslationY(((DragLayout) object2).startX);
                }
                return true;
            // Unknown types consume nothing, so the events pass on to other handlers.
            default:
                return false;
        }
    }
}
