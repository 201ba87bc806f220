// Out of the build (see README): the kind of ImageScaleListener that is a copy of a library
// internal (the zoomable image view's own pinch listener). Nothing in the app constructs this kind;
// the app's own kinds stay in ImageScaleListener.java.
package app.gesture;

import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import com.belroto.photoeditor.widget.TouchImageView;

import zoom.DoubleTapZoomAnimation;
import zoom.TouchState;

/**
 * Pinch-zoom listener for a TouchImageView: each scale step goes straight to the view while the
 * gesture runs, and on release the zoom is animated back inside the view's minimum and maximum.
 */
public final class ImageScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final int mode;
    public final ImageView view;

    /**
     * The stored view is cast to TouchImageView in every callback, so it must be one; any other
     * ImageView throws ClassCastException on the first pinch.
     */
    public ImageScaleListener(ImageView imageView, int mode) {
        this.mode = mode;
        this.view = imageView;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        // Every mode takes the default branch. The detector's incremental factor and focus point
        // go to scaleImage, and returning true tells the detector the event was handled, so the
        // next factor is measured from this step.
        switch (this.mode) {
            default:
                ((TouchImageView) this.view).scaleImage((double) scaleGestureDetector.getScaleFactor(), scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY(), true);
                return true;
        }
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        // The view is put in the ZOOM state before any onScale call; returning true accepts the
        // gesture, and returning false would stop onScale from being called.
        switch (this.mode) {
            default:
                ((TouchImageView) this.view).setState(TouchState.ZOOM);
                return true;
        }
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
        switch (this.mode) {
            default:
                super.onScaleEnd(scaleGestureDetector);
                ((TouchImageView) this.view).setState(TouchState.NONE);
                TouchImageView touchImageView = (TouchImageView) this.view;
                // Worked example: with a minimum of 1 and a maximum of 3, a release at 3.4 targets
                // 3 and a release at 0.8 targets 1. A zoom already in range posts nothing and
                // stays where it is.
                float currentZoom = touchImageView.currentZoom;
                boolean outOfBounds = false;
                float targetZoom = currentZoom;
                // Animate back into the allowed zoom range.
                if (touchImageView.currentZoom > touchImageView.maxZoom) {
                    targetZoom = touchImageView.maxZoom;
                    outOfBounds = true;
                } else if (touchImageView.currentZoom < touchImageView.minZoom) {
                    targetZoom = touchImageView.minZoom;
                    outOfBounds = true;
                }
                if (outOfBounds) {
                    // The animation zooms about the view's centre, not the pinch focus, using the
                    // integer halves of viewWidth and viewHeight as its focal point.
                    touchImageView.postOnAnimation(new DoubleTapZoomAnimation(touchImageView, targetZoom, touchImageView.viewWidth / 2, touchImageView.viewHeight / 2, true));
                    return;
                }
                return;
        }
    }
}
