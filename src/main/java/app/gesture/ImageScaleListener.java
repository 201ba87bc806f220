/*
 * Applies pinch gestures to the transform matrix of a blur or splash view. onScaleBegin switches
 * the view's touchMode and clears isDrawing. onScale multiplies currentScale by the gesture
 * factor, capped at maxScale, and post-scales the matrix. onScaleEnd divides a seek bar value by
 * the new scale to get the brush size. After each scale step the matrix values are copied into
 * matrixValues, which the touch listener reads to map touches into image coordinates; for any mode
 * other than 0 or 1, onScale and onScaleBegin return false.
 */
package app.gesture;

import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import com.belroto.photoeditor.customview.AmoBlurView;
import com.belroto.photoeditor.customview.AmoSplashView;
import com.belroto.photoeditor.layout.BlurLayout;
import com.belroto.photoeditor.layout.SplashLayout;


/**
 * Pinch zoom for one view chosen by mode: 0 AmoBlurView, 1 AmoSplashView.
 */
public final class ImageScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final int mode;
    public final ImageView view;

    /**
     * mode must match the view's class, because every callback casts view according to it.
     */
    public ImageScaleListener(ImageView imageView, int mode) {
        this.mode = mode;
        this.view = imageView;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        switch (this.mode) {
            case 0:
                // getScaleFactor is the span ratio since the previous event, so currentScale
                // builds up as the product of these ratios.
                float scaleFactor = scaleGestureDetector.getScaleFactor();
                AmoBlurView amoBlurView = (AmoBlurView) this.view;
                float previousScale = amoBlurView.currentScale;
                float newScale = amoBlurView.currentScale * scaleFactor;
                amoBlurView.currentScale = newScale;
                // Only an upper bound is applied: the scale is clamped and the factor rebuilt so
                // the matrix lands exactly on maxScale, e.g. a previous scale of 4, a factor of
                // 1.5 and a maxScale of 5 give currentScale 5 and a factor of 1.25.
                if (newScale > amoBlurView.maxScale) {
                    amoBlurView.currentScale = amoBlurView.maxScale;
                    scaleFactor = amoBlurView.maxScale / previousScale;
                }
                // Zoom around the view centre while the image fits the view in either direction.
                if ((amoBlurView.imageWidth * amoBlurView.currentScale <= ((float) amoBlurView.viewWidth)) || (amoBlurView.imageHeight * amoBlurView.currentScale <= ((float) amoBlurView.viewHeight))) {
                    amoBlurView.transformMatrix.postScale(scaleFactor, scaleFactor, (float) (amoBlurView.viewWidth / 2), (float) (amoBlurView.viewHeight / 2));
                } else {
                    amoBlurView.transformMatrix.postScale(scaleFactor, scaleFactor, scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());
                }
                // Refreshing matrixValues keeps the touch listener's view-to-image mapping in step
                // with the new zoom.
                amoBlurView.transformMatrix.getValues(amoBlurView.matrixValues);
                return true;
            case 1:
                float splashScaleFactor = scaleGestureDetector.getScaleFactor();
                AmoSplashView amoSplashView = (AmoSplashView) this.view;
                float previousSplashScale = amoSplashView.currentScale;
                float newSplashScale = amoSplashView.currentScale * splashScaleFactor;
                amoSplashView.currentScale = newSplashScale;
                // Same clamp as in the blur case, applied to the splash view's own fields.
                if (newSplashScale > amoSplashView.maxScale) {
                    amoSplashView.currentScale = amoSplashView.maxScale;
                    splashScaleFactor = amoSplashView.maxScale / previousSplashScale;
                }
                if ((amoSplashView.imageWidth * amoSplashView.currentScale <= ((float) amoSplashView.viewWidth)) || (amoSplashView.imageHeight * amoSplashView.currentScale <= ((float) amoSplashView.viewHeight))) {
                    amoSplashView.transformMatrix.postScale(splashScaleFactor, splashScaleFactor, (float) (amoSplashView.viewWidth / 2), (float) (amoSplashView.viewHeight / 2));
                } else {
                    amoSplashView.transformMatrix.postScale(splashScaleFactor, splashScaleFactor, scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());
                }
                amoSplashView.transformMatrix.getValues(amoSplashView.matrixValues);
                return true;
        }
        return false;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        switch (this.mode) {
            case 0:
                AmoBlurView amoBlurView = (AmoBlurView) this.view;
                // touchMode 1 or 3 becomes 3 and any other value becomes 2; clearing isDrawing
                // means the stroke begun by the first finger is not committed when the fingers
                // lift.
                if (amoBlurView.touchMode == 1 || amoBlurView.touchMode == 3) {
                    amoBlurView.touchMode = 3;
                } else {
                    amoBlurView.touchMode = 2;
                }
                amoBlurView.isDrawing = false;
                return true;
            case 1:
                AmoSplashView amoSplashView = (AmoSplashView) this.view;
                if (amoSplashView.touchMode == 1 || amoSplashView.touchMode == 3) {
                    amoSplashView.touchMode = 3;
                } else {
                    amoSplashView.touchMode = 2;
                }
                amoSplashView.isDrawing = false;
                return true;
        }
        return false;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
        switch (this.mode) {
            case 0:
                // The brush size is the seek bar value plus 50, divided by the current scale, so
                // it keeps the same size on screen: progress 30 at scale 2 gives 40, and the shape
                // preview gets the same ratio.
                float progress = (float) (BlurLayout.radiusSeekBar.getProgress() + 50);
                AmoBlurView amoBlurView = (AmoBlurView) this.view;
                amoBlurView.brushSize = progress / amoBlurView.currentScale;
                BlurLayout.shapeView.setShapeRadiusRatio((float) (BlurLayout.radiusSeekBar.getProgress() + 50) / ((AmoBlurView) this.view).currentScale);
                ((AmoBlurView) this.view).updateBrush();
                return;
            case 1:
                // The splash view adds 10 to its seek bar value instead of 50 and updates no shape
                // preview.
                float splashProgress = (float) (SplashLayout.radiusSeek.getProgress() + 10);
                AmoSplashView amoSplashView = (AmoSplashView) this.view;
                amoSplashView.brushSize = splashProgress / amoSplashView.currentScale;
                ((AmoSplashView) this.view).updateBrush();
                return;
        }
    }
}
