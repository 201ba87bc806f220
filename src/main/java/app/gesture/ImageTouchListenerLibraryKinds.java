// Out of the build (see README): the kind of ImageTouchListener that is a copy of a library
// internal (the list popup's touch interceptor). It reaches into private members of that library and
// nothing in the app constructs this kind; the app's own kinds stay in ImageTouchListener.java.
package app.gesture;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import popup.PopupHolder;

public final class ImageTouchListener implements View.OnTouchListener {
    public final int mode;
    public final Object target;

    public ImageTouchListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            default:
                // Holding a finger inside the showing popup for 250 ms runs delayedRunnable, and
                // lifting earlier cancels it. Every path returns false, so the event is never
                // consumed here.
                int popupAction = motionEvent.getAction();
                int x = (int) motionEvent.getX();
                int y = (int) motionEvent.getY();
                PopupHolder popupHolder = (PopupHolder) this.target;
                if (popupAction == 0) {
                    PopupWindow popupWindow = popupHolder.popupWindow;
                    // Bounds are in popup-local pixels: from 0 up to, but not including, the width
                    // or height.
                    if (popupWindow != null && popupWindow.isShowing() && x >= 0 && x < popupHolder.popupWindow.getWidth() && y >= 0 && y < popupHolder.popupWindow.getHeight()) {
                        popupHolder.handler.postDelayed(popupHolder.delayedRunnable, 250);
                        return false;
                    }
                }
                if (popupAction == 1) {
                    popupHolder.handler.removeCallbacks(popupHolder.delayedRunnable);
                    return false;
                }
                return false;
        }
    }
}
