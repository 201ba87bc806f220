/*
 * Animates a zoom from startScale by deltaScale over duration milliseconds, posting itself again
 * on the view's handler and calling zoomTo about the fixed focus on each frame. When time is up, a
 * scale below the motion view's minimum triggers animateZoomTo back to that minimum about the view
 * centre with 50 as its last argument, and the view is then recentered. The view must be an
 * AmoMotionView, or the final step throws ClassCastException.
 */
package app.gesture;

import android.graphics.PointF;

import com.belroto.photoeditor.customview.AmoMotionView;

public final class ZoomRunnable implements Runnable {
    public final TransformView view;

    public final float duration;
    public final long startTime;
    public final float startScale;
    public final float deltaScale;
    public final float focusX;
    public final float focusY;

    public ZoomRunnable(TransformView view, float duration, long startTime, float startScale, float deltaScale, float focusX, float focusY) {
        this.view = view;
        this.duration = duration;
        this.startTime = startTime;
        this.startScale = startScale;
        this.deltaScale = deltaScale;
        this.focusX = focusX;
        this.focusY = focusY;
    }

    @Override
    public void run() {
        float elapsed = System.currentTimeMillis() - startTime;
        float currentTime = Math.min(duration, elapsed);
        // Cubic ease-in-out of the scale change.
        double change = deltaScale;
        double progress = currentTime / (duration / 2.0);
        double eased;
        if (progress < 1.0) {
            // With deltaScale 1, half the duration gives progress 1 and an offset of 0.5 through
            // the second branch, and the full duration gives progress 2 and an offset of 1.
            eased = change / 2.0 * progress * progress * progress + 0.0;
        } else {
            double shifted = progress - 2.0;
            eased = (shifted * shifted * shifted + 2.0) * (change / 2.0) + 0.0;
        }
        float scaleOffset = (float) eased;
        view.zoomTo(startScale + scaleOffset, focusX, focusY);
        if ((currentTime < duration)) {
            view.handler.post(this);
            return;
        }
        float scale = this.view.getScale();
        AmoMotionView motionView = (AmoMotionView) view;
        if (scale < motionView.getMinScale()) {
            float minScale = motionView.getMinScale();
            PointF center = motionView.getCenter();
            motionView.animateZoomTo(minScale, center.x, center.y, 50.0F);
        }
        this.view.recenter();
    }
}
