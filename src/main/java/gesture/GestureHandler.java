/*
 * Reports two-finger pinches as scale factors: each move's distance between the first two pointers
 * divided by the previous distance, so a span going from 100 to 150 px gives 1.5.
 */
package gesture;

import android.view.MotionEvent;
import android.view.View;

import editing.GestureListener;

/** Turns two-finger spreads on a view into scale factors for its listener. */
public final class GestureHandler {
    public final GestureListener listener;
    private float lastSpan;

    public GestureHandler(GestureListener listener) {
        this.listener = listener;
    }

    public void onTouchEvent(View view, MotionEvent event) {
        // Resetting here makes the next pinch start from a fresh baseline rather than jump.
        if (event.getPointerCount() < 2 || event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            lastSpan = 0;
            return;
        }
        float span = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
        if (lastSpan > 0 && span > 0) {
            listener.onScale(view, span / lastSpan);
        }
        lastSpan = span;
    }
}
