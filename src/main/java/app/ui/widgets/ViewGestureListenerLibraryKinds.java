// Out of the build (see README): the kinds 1 to 3 of ViewGestureListener are copies of library
// internals (the zoomable image view's, the touch image view's and the ripple layout's gesture
// listeners). They reach into private members of those libraries and nothing in the app constructs
// these kinds; the app's own kind 0 stays in ViewGestureListener.java.
package app.ui.widgets;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.belroto.photoeditor.customview.AmoMotionView;
import com.belroto.photoeditor.widget.TouchImageView;
import com.balysv.materialripple.MaterialRippleLayout;

import app.delegate.MultiHandler;
import app.fling.FlingController;
import app.gesture.FlingRunnable;
import app.zoom.DoubleTapZoomAnimation;
import app.zoom.TouchState;

/**
 * Routes each gesture from a GestureDetector to target according to type. Type 0, made by the
 * no-argument constructor, leaves target null and falls to SimpleOnGestureListener's defaults for
 * every gesture.
 */
public final class ViewGestureListener extends GestureDetector.SimpleOnGestureListener {
    // Which view the gestures drive: 1 motion view, 2 touch image view, 3 ripple layout.
    public final int type;
    /**
     * Cast afresh on each gesture for types 1 to 3. Type 0 never reads it.
     */
    public View target;

    public ViewGestureListener() {
        this.type = 0;
    }

    public ViewGestureListener(View target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        switch (this.type) {
            case 1:
                AmoMotionView amoMotionView = (AmoMotionView) this.target;
                Log.i("ImageViewTouchBase", "onDoubleTap. double tap enabled? " + amoMotionView.doubleTapEnabled);
                if (amoMotionView.doubleTapEnabled) {
                    amoMotionView.userScaled = true;
                    float scale = amoMotionView.getScale();
                    float maxScale = amoMotionView.getMaxScale();
                    float targetScale = amoMotionView.getMaxScale();
                    // With doubleTapDirection at 1, the scale climbs by scaleStep until two more
                    // steps would pass the max. At that point it jumps to the max and flips the
                    // direction to -1. Any other direction resets to 1 and zooms back to 1.0. For
                    // example, with scale 1, step 1 and max 4, successive taps aim for 2, then 3,
                    // then 4, then 1.
                    if (amoMotionView.doubleTapDirection != 1) {
                        amoMotionView.doubleTapDirection = 1;
                        targetScale = 1.0f;
                    } else {
                        if (amoMotionView.scaleStep * 2.0f + scale <= targetScale) {
                            targetScale = scale + amoMotionView.scaleStep;
                        } else {
                            amoMotionView.doubleTapDirection = -1;
                        }
                    }
                    // The aim is clamped between the view's min and max scale, then zoomed around
                    // the tap point with 200.0f as the last argument.
                    amoMotionView.zoomTo(Math.min(maxScale, Math.max(targetScale, amoMotionView.getMinScale())), e.getX(), e.getY(), 200.0f);
                    amoMotionView.invalidate();
                }
                amoMotionView.getClass();
                return super.onDoubleTap(e);
            case 2:
                TouchImageView touchImageView = (TouchImageView) this.target;
                touchImageView.getClass();
                TouchImageView touchImageView2 = (TouchImageView) this.target;
                // Type 2 ignores double taps unless the view's state is TouchState.NONE. At
                // exactly maxZoom it heads to minZoom; at any other zoom it heads to maxZoom.
                if (touchImageView2.state != TouchState.NONE) {
                    return false;
                }
                // Toggle between the two zoom levels around the tap point.
                DoubleTapZoomAnimation doubleTapZoomAnimation = new DoubleTapZoomAnimation(touchImageView2, touchImageView2.currentZoom == touchImageView2.maxZoom ? touchImageView2.minZoom : touchImageView2.maxZoom, e.getX(), e.getY(), false);
                touchImageView2.postOnAnimation(doubleTapZoomAnimation);
                return true;
            default:
                return super.onDoubleTap(e);
        }
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        // Type 2 declines every event inside a double tap by returning false.
        switch (this.type) {
            case 1:
                return super.onDoubleTapEvent(e);
            case 2:
                ((TouchImageView) this.target).getClass();
                return false;
            default:
                return super.onDoubleTapEvent(e);
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        switch (this.type) {
            case 1:
                return super.onDown(e);
            case 2:
                return super.onDown(e);
            case 3:
                ((MaterialRippleLayout) this.target).b0 = false;
                return super.onDown(e);
            default:
                return super.onDown(e);
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, final float velocityX, final float velocityY) {
        switch (this.type) {
            case 1:
                AmoMotionView amoMotionView = (AmoMotionView) this.target;
                // Type 1 flings only when scrolling is enabled, each event has one pointer, no
                // scale gesture is in progress and the scale is not 1.0. After that, at least one
                // velocity must exceed 800 in magnitude.
                if (!amoMotionView.scrollEnabled || e2.getPointerCount() > 1 || e1.getPointerCount() > 1 || amoMotionView.scaleDetector.isInProgress() || amoMotionView.getScale() == 1.0f) {
                    return false;
                }
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                if (Math.abs(velocityX) <= 800.0f && Math.abs(velocityY) <= 800.0f) {
                    return false;
                }
                amoMotionView.userScaled = true;
                // The runnable gets half the finger's travel between the two events, not the
                // velocities. For example, a 300 px drag to the right passes 150 as dx.
                amoMotionView.handler.post(new FlingRunnable(amoMotionView, System.currentTimeMillis(), dx / 2.0f, dy / 2.0f));
                amoMotionView.invalidate();
                return true;
            case 2:
                TouchImageView touchImageView = (TouchImageView) this.target;
                FlingController flingController = touchImageView.fling;
                // Stop a fling that is still running before starting a new one.
                if (flingController != null && flingController.scroller != null) {
                    TouchState touchState = TouchState.NONE;
                    ((TouchImageView) flingController.imageView).setState(touchState);
                    ((OverScroller) ((MultiHandler) flingController.scroller).wrapped).forceFinished(true);
                }
                // Stored in touchImageView.fling, so the next fling finds it there and stops it
                // first. The return value still comes from the superclass, which is false.
                FlingController flingController2 = new FlingController(touchImageView, (int) velocityX, (int) velocityY);
                touchImageView.fling = flingController2;
                touchImageView.postOnAnimation(flingController2);
                return super.onFling(e1, e2, velocityX, velocityY);
            default:
                return super.onFling(e1, e2, velocityX, velocityY);
        }
    }

    @Override
    public void onLongPress(MotionEvent e) {
        switch (this.type) {
            case 1:
                AmoMotionView amoMotionView = (AmoMotionView) this.target;
                // Type 1 long-clicks only when the view is long-clickable and no scale gesture is
                // running. Otherwise the press is dropped.
                if (amoMotionView.isLongClickable()) {
                    if (!amoMotionView.scaleDetector.isInProgress()) {
                        amoMotionView.setPressed(true);
                        amoMotionView.performLongClick();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                ((TouchImageView) this.target).performLongClick();
                return;
            case 3:
                MaterialRippleLayout materialRippleLayout = (MaterialRippleLayout) this.target;
                // b0 records whether N handled the long click. When it did, e(null) runs if v is
                // set, and then b() runs.
                materialRippleLayout.b0 = materialRippleLayout.N.performLongClick();
                if (materialRippleLayout.b0) {
                    if (materialRippleLayout.v) {
                        materialRippleLayout.e(null);
                    }
                    materialRippleLayout.b();
                    return;
                }
                return;
            default:
                super.onLongPress(e);
                return;
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        switch (this.type) {
            case 1:
                AmoMotionView amoMotionView = (AmoMotionView) this.target;
                // The same guards as a fling, plus null events. distanceX and distanceY are the
                // previous position minus the current one, so negating them pans the content along
                // with the finger.
                if (!amoMotionView.scrollEnabled || e1 == null || e2 == null || e1.getPointerCount() > 1 || e2.getPointerCount() > 1 || amoMotionView.scaleDetector.isInProgress() || amoMotionView.getScale() == 1.0f) {
                    return false;
                }
                amoMotionView.userScaled = true;
                amoMotionView.panBy(-distanceX, -distanceY);
                amoMotionView.invalidate();
                return true;
            case 2:
                return super.onScroll(e1, e2, distanceX, distanceY);
            default:
                return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        switch (this.type) {
            case 1:
                ((AmoMotionView) this.target).getClass();
                return super.onSingleTapConfirmed(e);
            case 2:
                View view = this.target;
                ((TouchImageView) view).getClass();
                // Type 2 reports the tap as handled exactly when performClick() does.
                return view.performClick();
            default:
                return super.onSingleTapConfirmed(e);
        }
    }
}
