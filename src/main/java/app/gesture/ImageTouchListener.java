/*
 * Turns touches on a blur or splash view into either a pan of its transform matrix or a brush
 * stroke. Every event goes first to the view's scale detector and is then mapped into image
 * coordinates through the stored matrixValues. A down sets up the brush with a screen-scaled width
 * and starts a cursor circle, plus paths in image space and screen space. Moves extend the stroke
 * or pan, and an up commits the image-space path to drawCanvas with the unscaled width and resets
 * the paths. In touchMode 1 or 3, moves pan instead of drawing.
 */
package app.gesture;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.belroto.photoeditor.customview.AmoBlurView;
import com.belroto.photoeditor.customview.AmoSplashView;
import com.belroto.photoeditor.layout.BlurLayout;
import com.belroto.photoeditor.layout.SplashLayout;

import java.util.ArrayList;

import model.StrokeData;

/**
 * Routes touch events for one target chosen by mode: 0 casts the target to AmoBlurView, 1 to
 * AmoSplashView. A target of the wrong type throws ClassCastException on the first event.
 */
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
            case 0:
                AmoBlurView amoBlurView = (AmoBlurView) this.target;
                // The detector runs first, so a pinch that begins on this event has already set
                // touchMode to 2 or 3 and cleared isDrawing before the action is handled.
                amoBlurView.scaleDetector.onTouchEvent(motionEvent);
                amoBlurView.pointerCount = motionEvent.getPointerCount();
                // The blur point is lifted above the finger by three pixels per offset seek bar
                // step, so at progress 20 the brush works 60 px above the touch.
                amoBlurView.touchPoint = new PointF(motionEvent.getX(), motionEvent.getY() - (BlurLayout.offsetSeekBar.getProgress() * 3.0f));
                // Map the touch point from view into image coordinates.
                PointF blurPoint = amoBlurView.touchPoint;
                float blurX = blurPoint.x;
                float[] blurValues = amoBlurView.matrixValues;
                // Indices 0, 4, 2 and 5 hold the Matrix x scale, y scale, x translate and y
                // translate; with a translate of 100 and a scale of 2, view x 300 maps to image x
                // 100. Skew terms are not used.
                amoBlurView.imageX = (blurX - blurValues[2]) / blurValues[0];
                amoBlurView.imageY = (blurPoint.y - blurValues[5]) / blurValues[4];
                // Raw action codes are 0 down, 1 up, 2 move and 6 pointer up. getAction keeps the
                // pointer index bits, so 6 matches only when the pointer at index 0 lifts.
                int action = motionEvent.getAction();
                if (action != 0) {
                    if (action != 1) {
                        if (action != 2) {
                            // Lifting a finger during a pinch in touchMode 2 returns the view to
                            // touchMode 0.
                            if (action == 6 && amoBlurView.touchMode == 2) {
                                amoBlurView.touchMode = 0;
                            }
                        } else if (amoBlurView.touchMode == 1 || amoBlurView.touchMode == 3) {
                            // A pan needs one finger on both this event and the previous one, so
                            // the jump when a second finger lands or lifts is not applied as a
                            // translation.
                            if (amoBlurView.lastPointerCount == 1 && amoBlurView.pointerCount == 1) {
                                Matrix matrix = amoBlurView.transformMatrix;
                                PointF current = amoBlurView.touchPoint;
                                float currentX = current.x;
                                PointF last = amoBlurView.lastPoint;
                                matrix.postTranslate(currentX - last.x, current.y - last.y);
                            }
                            // lastPoint is updated even when no pan is applied, so the next move
                            // measures from the current finger position.
                            amoBlurView.lastPoint.set(amoBlurView.touchPoint.x, amoBlurView.touchPoint.y);
                        } else if (amoBlurView.isDrawing) {
                            amoBlurView.cursorPath.reset();
                            Path path = amoBlurView.cursorPath;
                            PointF current = amoBlurView.touchPoint;
                            path.moveTo(current.x, current.y);
                            // The cursor circle has a radius of half the screen-scaled brush size
                            // and is rebuilt at each move.
                            amoBlurView.cursorPath.addCircle(amoBlurView.touchPoint.x, amoBlurView.touchPoint.y, (amoBlurView.brushSize * AmoBlurView.screenScale) / 2.0f, Path.Direction.CW);
                            // imagePath records the stroke in image coordinates for the final
                            // commit, while screenPath follows the same points in view
                            // coordinates.
                            amoBlurView.imagePath.lineTo(amoBlurView.imageX, amoBlurView.imageY);
                            amoBlurView.screenPath.lineTo(amoBlurView.touchPoint.x, amoBlurView.touchPoint.y);
                            amoBlurView.refreshPreview();
                        } else {
                            // A move in touchMode 0 or 2 with no stroke in progress pans the same
                            // way as the pan modes.
                            if (amoBlurView.lastPointerCount == 1 && amoBlurView.pointerCount == 1) {
                                Matrix matrix = amoBlurView.transformMatrix;
                                PointF current = amoBlurView.touchPoint;
                                float currentX = current.x;
                                PointF last = amoBlurView.lastPoint;
                                matrix.postTranslate(currentX - last.x, current.y - last.y);
                            }
                            amoBlurView.lastPoint.set(amoBlurView.touchPoint.x, amoBlurView.touchPoint.y);
                        }
                    } else {
                        if (amoBlurView.touchMode == 1 || amoBlurView.touchMode == 3) {
                            // Here matrixValues is refreshed only in pan modes 1 and 3; the scale
                            // listener refreshes it after each zoom step.
                            amoBlurView.transformMatrix.getValues(amoBlurView.matrixValues);
                        }
                        int deltaY = (int) Math.abs(amoBlurView.touchPoint.y - amoBlurView.downPoint.y);
                        // A release within 3 px of the down point on both axes counts as a click,
                        // so moving 2 px right and 1 px down still calls performClick.
                        if (((int) Math.abs(amoBlurView.touchPoint.x - amoBlurView.downPoint.x)) < 3 && deltaY < 3) {
                            amoBlurView.performClick();
                        }
                        if (amoBlurView.isDrawing) {
                            // The commit draws in image coordinates, so it uses the unscaled brush
                            // size, a 30 px blur and an identity shader matrix, unlike the
                            // screen-scaled values set on down.
                            amoBlurView.brushPaint.setStrokeWidth(amoBlurView.brushSize);
                            amoBlurView.brushPaint.setMaskFilter(new BlurMaskFilter(30.0f, BlurMaskFilter.Blur.NORMAL));
                            amoBlurView.brushPaint.getShader().setLocalMatrix(new Matrix());
                            amoBlurView.drawCanvas.drawPath(amoBlurView.imagePath, amoBlurView.brushPaint);
                        }
                        // All three paths and isDrawing are cleared on every up, whether a stroke
                        // was drawn or not, so the next down starts a fresh stroke.
                        amoBlurView.cursorPath.reset();
                        amoBlurView.imagePath.reset();
                        amoBlurView.screenPath.reset();
                        amoBlurView.isDrawing = false;
                    }
                } else {
                    // On down the paint is prepared for drawing in view coordinates: width and
                    // blur are multiplied by screenScale, and the shader follows transformMatrix
                    // so it lines up with the displayed image.
                    amoBlurView.brushPaint.setStrokeWidth(amoBlurView.brushSize * AmoBlurView.screenScale);
                    amoBlurView.brushPaint.setMaskFilter(new BlurMaskFilter(30.0f * AmoBlurView.screenScale, BlurMaskFilter.Blur.NORMAL));
                    amoBlurView.brushPaint.getShader().setLocalMatrix(amoBlurView.transformMatrix);
                    amoBlurView.lastPoint.set(amoBlurView.touchPoint);
                    // downPoint keeps the press position for the click test on up.
                    amoBlurView.downPoint.set(amoBlurView.lastPoint);
                    if (!(amoBlurView.touchMode == 1 || amoBlurView.touchMode == 3)) {
                        // In pan modes 1 and 3 no stroke starts; the down only seeds lastPoint.
                        amoBlurView.isDrawing = true;
                    }
                    amoBlurView.cursorPath.reset();
                    Path path = amoBlurView.cursorPath;
                    PointF current = amoBlurView.touchPoint;
                    path.moveTo(current.x, current.y);
                    amoBlurView.cursorPath.addCircle(amoBlurView.touchPoint.x, amoBlurView.touchPoint.y, (amoBlurView.brushSize * AmoBlurView.screenScale) / 2.0f, Path.Direction.CW);
                    amoBlurView.imagePath.moveTo(amoBlurView.imageX, amoBlurView.imageY);
                    amoBlurView.screenPath.moveTo(amoBlurView.touchPoint.x, amoBlurView.touchPoint.y);
                    amoBlurView.refreshPreview();
                }
                // Storing the pointer count lets the next move tell whether the number of fingers
                // changed.
                amoBlurView.lastPointerCount = amoBlurView.pointerCount;
                // The matrix is pushed to the view and a redraw requested after every event,
                // whether it changed or not; returning true keeps the gesture's later events
                // coming to this listener.
                amoBlurView.setImageMatrix(amoBlurView.transformMatrix);
                amoBlurView.invalidate();
                return true;
            case 1:
                AmoSplashView amoSplashView = (AmoSplashView) this.target;
                amoSplashView.scaleDetector.onTouchEvent(motionEvent);
                amoSplashView.pointerCount = motionEvent.getPointerCount();
                // Splash touches use the finger position with no vertical offset.
                amoSplashView.touchPoint = new PointF(motionEvent.getX(), motionEvent.getY());
                // Map the touch point from view into image coordinates.
                PointF splashPoint = amoSplashView.touchPoint;
                float splashX = splashPoint.x;
                float[] splashValues = amoSplashView.matrixValues;
                amoSplashView.imageX = (splashX - splashValues[2]) / splashValues[0];
                amoSplashView.imageY = (splashPoint.y - splashValues[5]) / splashValues[4];
                int splashAction = motionEvent.getAction();
                if (splashAction != 0) {
                    if (splashAction != 1) {
                        if (splashAction == 2) {
                            // A stroke grows only outside pan modes 1 and 3 and while isDrawing is
                            // set; every other move pans.
                            if (amoSplashView.touchMode != 1 && amoSplashView.touchMode != 3 && amoSplashView.isDrawing) {
                                amoSplashView.cursorPath.reset();
                                Path path = amoSplashView.cursorPath;
                                PointF current = amoSplashView.touchPoint;
                                path.moveTo(current.x, current.y);
                                amoSplashView.cursorPath.addCircle(amoSplashView.touchPoint.x, amoSplashView.touchPoint.y, (amoSplashView.brushSize * AmoSplashView.screenScale) / 2.0f, Path.Direction.CW);
                                // strokePoints collects each image-space point of the stroke
                                // alongside imagePath.
                                amoSplashView.strokePoints.add(new PointF(amoSplashView.imageX, amoSplashView.imageY));
                                amoSplashView.imagePath.lineTo(amoSplashView.imageX, amoSplashView.imageY);
                                amoSplashView.screenPath.lineTo(amoSplashView.touchPoint.x, amoSplashView.touchPoint.y);
                                amoSplashView.buildDrawingCache();
                                // Copy the area around the touch point into the magnifier.
                                try {
                                    // The drawing cache is copied, then a 200 by 200 px square
                                    // centred on the finger is scaled into magnifierRect over a
                                    // fresh background; a null cache ends in the caught
                                    // NullPointerException, and the magnifier update is skipped.
                                    Bitmap cacheBitmap = Bitmap.createBitmap(amoSplashView.getDrawingCache());
                                    amoSplashView.magnifierCanvas.drawRect(amoSplashView.magnifierRect, amoSplashView.magnifierBackgroundPaint);
                                    amoSplashView.magnifierCanvas.drawBitmap(cacheBitmap, new Rect((int) amoSplashView.touchPoint.x - 100, (int) amoSplashView.touchPoint.y - 100, (int) amoSplashView.touchPoint.x + 100, (int) amoSplashView.touchPoint.y + 100), amoSplashView.magnifierRect, amoSplashView.magnifierPaint);
                                    amoSplashView.destroyDrawingCache();
                                } catch (NullPointerException e) {
                                    e.printStackTrace();
                                }
                                PointF edgePoint = amoSplashView.touchPoint;
                                float edgeX = edgePoint.x;
                                // cornerReached becomes true only when it was false and the touch
                                // is at or left of x 0 and at or below viewHeight; every other
                                // move clears it, including the next move that is still in that
                                // corner.
                                if (!(edgeX > 0.0f) && !(edgePoint.y > 0.0f) && amoSplashView.cornerReached || !(edgeX <= 0.0f) || !(edgePoint.y >= amoSplashView.viewHeight) || amoSplashView.cornerReached) {
                                    amoSplashView.cornerReached = false;
                                } else {
                                    amoSplashView.cornerReached = true;
                                }
                            } else {
                                if (amoSplashView.lastPointerCount == 1 && amoSplashView.pointerCount == 1) {
                                    Matrix matrix = amoSplashView.transformMatrix;
                                    PointF current = amoSplashView.touchPoint;
                                    float currentX = current.x;
                                    PointF last = amoSplashView.lastPoint;
                                    matrix.postTranslate(currentX - last.x, current.y - last.y);
                                }
                                amoSplashView.lastPoint.set(amoSplashView.touchPoint.x, amoSplashView.touchPoint.y);
                            }
                        } else if (splashAction == 6 && amoSplashView.touchMode == 2) {
                            amoSplashView.touchMode = 0;
                        }
                    } else {
                        if (amoSplashView.touchMode == 1 || amoSplashView.touchMode == 3) {
                            amoSplashView.transformMatrix.getValues(amoSplashView.matrixValues);
                        }
                        int deltaY = (int) Math.abs(amoSplashView.touchPoint.y - amoSplashView.downPoint.y);
                        if (((int) Math.abs(amoSplashView.touchPoint.x - amoSplashView.downPoint.x)) < 3 && deltaY < 3) {
                            amoSplashView.performClick();
                        }
                        if (amoSplashView.isDrawing) {
                            amoSplashView.brushPaint.setStrokeWidth(amoSplashView.brushSize);
                            // Splash commits use a 15 px blur instead of 30.
                            amoSplashView.brushPaint.setMaskFilter(new BlurMaskFilter(15.0f, BlurMaskFilter.Blur.NORMAL));
                            amoSplashView.brushPaint.getShader().setLocalMatrix(new Matrix());
                            amoSplashView.drawCanvas.drawPath(amoSplashView.imagePath, amoSplashView.brushPaint);
                        }
                        if (amoSplashView.isDrawing) {
                            // Each finished stroke adds one StrokeData, built with 21, to
                            // SplashLayout.history.
                            StrokeData strokeData = new StrokeData(21);
                            new ArrayList<>(amoSplashView.strokePoints);
                            SplashLayout.history.add(strokeData);
                        }
                        amoSplashView.cursorPath.reset();
                        amoSplashView.imagePath.reset();
                        amoSplashView.screenPath.reset();
                        amoSplashView.isDrawing = false;
                    }
                } else {
                    amoSplashView.brushPaint.setStrokeWidth(amoSplashView.brushSize * AmoSplashView.screenScale);
                    amoSplashView.brushPaint.setMaskFilter(new BlurMaskFilter(15.0f * AmoSplashView.screenScale, BlurMaskFilter.Blur.NORMAL));
                    amoSplashView.brushPaint.getShader().setLocalMatrix(amoSplashView.transformMatrix);
                    amoSplashView.lastPoint.set(amoSplashView.touchPoint);
                    amoSplashView.downPoint.set(amoSplashView.lastPoint);
                    if (!(amoSplashView.touchMode == 1 || amoSplashView.touchMode == 3)) {
                        amoSplashView.isDrawing = true;
                    }
                    amoSplashView.cursorPath.reset();
                    Path path = amoSplashView.cursorPath;
                    PointF current = amoSplashView.touchPoint;
                    path.moveTo(current.x, current.y);
                    amoSplashView.cursorPath.addCircle(amoSplashView.touchPoint.x, amoSplashView.touchPoint.y, (amoSplashView.brushSize * AmoSplashView.screenScale) / 2.0f, Path.Direction.CW);
                    // Each down gets a new list, so points from earlier strokes are not carried
                    // over.
                    amoSplashView.strokePoints = new ArrayList<>();
                    amoSplashView.strokePoints.add(new PointF(amoSplashView.imageX, amoSplashView.imageY));
                    amoSplashView.imagePath.moveTo(amoSplashView.imageX, amoSplashView.imageY);
                    amoSplashView.screenPath.moveTo(amoSplashView.touchPoint.x, amoSplashView.touchPoint.y);
                }
                amoSplashView.lastPointerCount = amoSplashView.pointerCount;
                amoSplashView.setImageMatrix(amoSplashView.transformMatrix);
                amoSplashView.invalidate();
                return true;
        }
        return false;
    }
}
