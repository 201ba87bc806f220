/*
 * Drives pinch zoom on a motion view while its scaleEnabled flag is set. Each scale event zooms,
 * about the focus point, to the current scale times the gesture factor, clamped between
 * getMinScale minus 0.1 and getMaxScale; a minimum of 1 gives a floor of 0.9. It then marks the
 * view as scaled, sets gestureMode 1 and redraws.
 */
package app.gesture;

import android.view.ScaleGestureDetector;

import com.belroto.photoeditor.customview.AmoMotionView;

public final class MotionScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final AmoMotionView view;

    /**
     * spanStarted is only ever set to true in this class, so only the first scale event in the
     * listener's life is skipped.
     */
    public boolean spanStarted = false;

    public MotionScaleListener(final AmoMotionView view) {
        this.view = view;
    }

    @Override
    public boolean onScale(final ScaleGestureDetector detector) {
        final float spanDelta = detector.getCurrentSpan() - detector.getPreviousSpan();
        final float targetScale = view.getScale() * detector.getScaleFactor();
        if (this.view.scaleEnabled) {
            // The first scale event only arms the listener; zooming starts with the next one.
            if (this.spanStarted && spanDelta != 0) {
                // Once the listener is armed, events whose span did not change are ignored.
                view.scaled = true;
                view.zoomTo(Math.min(view.getMaxScale(), Math.max(targetScale, this.view.getMinScale() - 0.1f)), detector.getFocusX(), detector.getFocusY());
                this.view.gestureMode = 1;
                this.view.invalidate();
            } else if (!this.spanStarted) {
                this.spanStarted = true;
            }
        }
        return true;
    }
}
