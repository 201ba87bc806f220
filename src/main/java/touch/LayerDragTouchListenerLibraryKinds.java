// Out of the build (see README): the kind of LayerDragTouchListener that is a copy of a library
// internal (a zoomable image view's drag handler). It reaches into private members of that library and
// nothing in the app constructs this kind; the app's own kinds stay in LayerDragTouchListener.java.
package touch;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import fling.FlingController;
import app.delegate.MultiHandler;
import touchstate.TouchState;

import com.belroto.photoeditor.widget.TouchImageView;

/**
 * Pans a TouchImageView by one-finger drags: both of its gesture detectors see each event first,
 * then the drag moves the image matrix, and the view's own touch listener hears the event last.
 */
public final class LayerDragTouchListener implements View.OnTouchListener {
    public final int type;
    public final View target;
    /**
     * Holds the last touch position as a PointF; each move's offset is measured from it, and it is
     * moved to the new point after the pan.
     */
    public final Object detectorOrPoint;

    public LayerDragTouchListener(TouchImageView touchImageView) {
        this.type = 6;
        this.target = touchImageView;
        this.detectorOrPoint = new PointF();
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (this.type) {
            default:
                TouchImageView image = (TouchImageView) this.target;
                image.scaleDetector.onTouchEvent(event);
                image.gestureDetector.onTouchEvent(event);
                PointF point = new PointF(event.getX(), event.getY());
                // Panning is handled only in the NONE, DRAG and FLING states; in any other state
                // the event skips to reapplying the matrix and the user listener.
                if (image.state == TouchState.NONE || image.state == TouchState.DRAG || image.state == TouchState.FLING) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            ((PointF) this.detectorOrPoint).set(point);
                            // A down stops a fling still running: its view is set to NONE and its
                            // OverScroller is force-finished before this view enters DRAG.
                            FlingController flingController = image.fling;
                            if (flingController != null) {
                                MultiHandler slideAnimation = (MultiHandler) flingController.scrollerHolder;
                                if (slideAnimation != null) {
                                    ((TouchImageView) flingController.imageView).setState(TouchState.NONE);
                                    ((OverScroller) slideAnimation.target).forceFinished(true);
                                }
                            }
                            image.setState(TouchState.DRAG);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            if (image.state == TouchState.DRAG) {
                                // Example: last point (100, 50) and this one (112, 47) give f = 12
                                // and f2 = -3.
                                float f = point.x - ((PointF) this.detectorOrPoint).x;
                                float f2 = point.y - ((PointF) this.detectorOrPoint).y;
                                // An axis on which the image fits the view gets no offset, so an
                                // image 300 wide in a view 400 wide only moves up and down.
                                if (image.getImageWidth() <= image.viewWidth) {
                                    f = 0.0f;
                                }
                                if (image.getImageHeight() <= image.viewHeight) {
                                    f2 = 0.0f;
                                }
                                image.matrix.postTranslate(f, f2);
                                image.fixTranslation();
                                ((PointF) this.detectorOrPoint).set(point.x, point.y);
                            }
                            break;
                    }
                    // Every handled event ends with the state reset to NONE.
                    image.setState(TouchState.NONE);
                }
                // The matrix is set on every event, including those the drag code skipped.
                image.setImageMatrix(image.matrix);
                View.OnTouchListener onTouchListener = image.userTouchListener;
                if (onTouchListener != null) {
                    onTouchListener.onTouch(v, event);
                }
                // Returning true keeps the gesture's later events coming here; the user listener's
                // own result is ignored.
                return true;
        }
    }
}
