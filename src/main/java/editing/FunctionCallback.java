/*
 * Touch listener that first hands every event to gestureHandler, then moves the view by the raw
 * screen distance the single finger travelled. Raw coordinates keep that distance independent of
 * the view's own translation. A second finger sets touchId to -1, and only the next ACTION_DOWN
 * sets it again, so dragging stays off even after the extra finger lifts.
 */
package editing;

import android.view.MotionEvent;
import android.view.View;

import gesture.GestureHandler;

/**
 * Pans the touched view with one finger (the pointer touchId) and zooms it with two through
 * gestureHandler; touchId is -1 while no finger drags.
 */
public final class FunctionCallback implements View.OnTouchListener {
    public int touchId;
    public GestureHandler gestureHandler;
    /**
     * Zoom bounds that GestureListener.onScale clamps the scale to.
     */
    public float maxScale;
    public float minScale;
    private float lastX;
    private float lastY;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        gestureHandler.onTouchEvent(view, event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchId = event.getPointerId(0);
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A move with two or more pointers also shifts nothing; the last position is still
                // updated below.
                if (touchId != -1 && event.getPointerCount() == 1) {
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                }
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                touchId = -1;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchId = -1;
                break;
        }
        // Always consumes the event, so this listener keeps receiving the rest of the gesture.
        return true;
    }
}
