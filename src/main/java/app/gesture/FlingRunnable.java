/*
 * Animates a fling by posting itself again on the view's handler: each frame pans by the change in
 * the eased offset toward targetX and targetY until 300 ms have elapsed. After the last frame it
 * pans by the center offset of the display matrix when that offset is nonzero.
 */
package app.gesture;

import android.graphics.RectF;

public final class FlingRunnable implements Runnable {
    public final TransformView view;

    public final double duration;
    public final long startTime;
    public final double targetX;
    public final double targetY;

    public double lastX;
    public double lastY;

    public FlingRunnable(TransformView view, long startTime, double targetX, double targetY) {
        this.view = view;
        duration = 300.0;
        this.startTime = startTime;
        this.targetX = targetX;
        this.targetY = targetY;
        lastX = 0.0D;
        lastY = 0.0D;
    }

    @Override
    public void run() {
        double elapsed = System.currentTimeMillis() - startTime;
        double currentTime = Math.min(duration, elapsed);
        // Cubic ease-out over the 300 ms animation.
        double progress = currentTime / 300.0 - 1.0;
        // At 150 ms progress is -0.5 and eased is 0.875, so 87.5% of the target offset has been
        // applied after half the time.
        double eased = progress * progress * progress + 1.0;
        double currentX = targetX * eased + 0.0;
        double currentY = eased * targetY + 0.0;
        // Panning by the difference from lastX and lastY keeps the total pan equal to the current
        // eased offset.
        view.panBy(currentX - lastX, currentY - lastY);
        lastX = currentX;
        lastY = currentY;
        if ((currentTime < duration)) {
            view.handler.post(this);
            return;
        }
        RectF centerOffset = view.getCenterOffset(view.displayMatrix);
        if ((centerOffset.left != 0.0F) || (centerOffset.top != 0.0F)) {
            view.panBy(centerOffset.left, centerOffset.top);
        }
    }
}
