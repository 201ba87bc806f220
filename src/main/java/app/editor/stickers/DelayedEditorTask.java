/*
 * Runs deferred editor work on the activity, chosen by the mode fixed at construction. Modes 0, 1
 * and 2 each end one drawing tool: they stop brush drawing, hide that tool's option layouts and
 * action bar, restore the main toolbar, slide the panels, merge the drawing into the photo view's
 * bitmap and clear it. Any other mode sizes the photo view from the GL render viewport's aspect
 * ratio against the target container's height, then makes it visible. Every path calls
 * showLoading(false), including the measuring path after an exception.
 */
package app.editor.stickers;

import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;

import com.belroto.photoeditor.activities.AvnEditorActivity;
import com.belroto.photoeditor.customview.AmoView;

import drawing.DrawingBrush;

// Editor tasks run later on the activity; modes 0-2 apply a drawing panel's result and close it,
// any other mode fits the image view to the rendered image.
public final class DelayedEditorTask implements Runnable {

    public final int mode;
    public final AvnEditorActivity activity;

    public DelayedEditorTask(AvnEditorActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        AvnEditorActivity activity = this.activity;
        // The three drawing cases differ only in which tool's views they hide and which tool
        // button they deactivate; case 2 hides no opacity layout.
        switch (mode) {
            case 0: {
                activity.editorController.setBrushDrawingMode(false);
                activity.brushSizeLayout.setVisibility(View.GONE);
                activity.brushOpacityLayout.setVisibility(View.GONE);
                activity.brushEraserSizeLayout.setVisibility(View.GONE);
                activity.brushActionBar.setVisibility(View.GONE);
                activity.mainToolbar.setVisibility(View.VISIBLE);
                AvnEditorActivity.setToolActive(activity.brushToolButton, false);
                activity.viewSlideUp(activity.mainToolsPanel);
                activity.viewSlideDown(activity.brushOptionsPanel);
                activity.exitDrawingMode();
                AmoView amoView = activity.photoView;
                // The bitmap returned by renderOnto, given the photo view's current bitmap,
                // becomes the new image source; the cast throws ClassCastException if drawingView
                // is not a DrawingBrush.
                amoView.setImageSource(((DrawingBrush) activity.editorController.drawingView).renderOnto(amoView.getCurrentBitmap()));
                // clearDrawing comes after renderOnto, so the drawing view is still intact when
                // its result is taken into the image.
                activity.editorController.clearDrawing();
                activity.showLoading(false);
                activity.refreshEditor();
                return;
            }
            case 1: {
                activity.editorController.setBrushDrawingMode(false);
                activity.magicSizeLayout.setVisibility(View.GONE);
                activity.magicOpacityLayout.setVisibility(View.GONE);
                activity.magicEraserSizeLayout.setVisibility(View.GONE);
                activity.viewSlideUp(activity.mainToolsPanel);
                activity.viewSlideDown(activity.magicOptionsPanel);
                activity.magicActionBar.setVisibility(View.GONE);
                activity.mainToolbar.setVisibility(View.VISIBLE);
                AvnEditorActivity.setToolActive(activity.magicToolButton, false);
                activity.exitDrawingMode();
                // Same merge as case 0, on the magic tool's drawing.
                AmoView amoView2 = activity.photoView;
                amoView2.setImageSource(((DrawingBrush) activity.editorController.drawingView).renderOnto(amoView2.getCurrentBitmap()));
                activity.editorController.clearDrawing();
                activity.showLoading(false);
                activity.refreshEditor();
                return;
            }
            case 2: {
                activity.editorController.setBrushDrawingMode(false);
                activity.simpleBrushSizeLayout.setVisibility(View.GONE);
                activity.simpleBrushEraserSizeLayout.setVisibility(View.GONE);
                activity.simpleBrushActionBar.setVisibility(View.GONE);
                activity.mainToolbar.setVisibility(View.VISIBLE);
                activity.viewSlideUp(activity.mainToolsPanel);
                activity.viewSlideDown(activity.simpleBrushOptionsPanel);
                activity.exitDrawingMode();
                AvnEditorActivity.setToolActive(activity.simpleBrushToolButton, false);
                // Same merge as case 0, on the simple brush's drawing.
                AmoView amoView3 = activity.photoView;
                amoView3.setImageSource(((DrawingBrush) activity.editorController.drawingView).renderOnto(amoView3.getCurrentBitmap()));
                activity.editorController.clearDrawing();
                activity.showLoading(false);
                activity.refreshEditor();
                return;
            }
            default: {
                try {
                    // The display width in pixels is the width the image would take if it filled
                    // the screen horizontally.
                    Display display = activity.getWindowManager().getDefaultDisplay();
                    Point point = new Point();
                    display.getSize(point);
                    int screenWidth = point.x;
                    int containerHeight = activity.targetView.getHeight();
                    // The GL surface's render viewport supplies the image's aspect ratio; its
                    // height is read as a float so the divisions below run in floating point.
                    int renderWidth = activity.photoView.getGLSurfaceView().getRenderViewport().width;
                    float renderHeight = activity.photoView.getGLSurfaceView().getRenderViewport().height;
                    // With a zero viewport width the division gives Infinity, which casts to
                    // Integer.MAX_VALUE and takes the fill-height branch with width 0; if the
                    // height is also zero the NaN casts to 0 and takes the fill-width branch.
                    float renderWidthF = renderWidth;
                    View view;
                    // Fill the width if the scaled image fits the container's height, else fill the height
                    if ((int) (screenWidth * renderHeight / renderWidthF) <= containerHeight) {
                        // Example: screen 1080 wide, viewport 1000x500, container 1600 high:
                        // 1080*500/1000 = 540 <= 1600, so the view matches the parent's width (-1)
                        // with wrapped height (-2), centred by rule 13 (CENTER_IN_PARENT).
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
                        params.addRule(13);
                        activity.photoView.setLayoutParams(params);
                        view = activity.photoView;
                    } else {
                        // Example: viewport 500x1000, screen 1080, container 1600: 1080*1000/500 =
                        // 2160 > 1600, so the width becomes 1600*500/1000 = 800 and the height
                        // matches the parent.
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (containerHeight * renderWidthF / renderHeight), -1);
                        params.addRule(13);
                        activity.photoView.setLayoutParams(params);
                        view = activity.photoView;
                    }
                    // The view is made visible (0) only after its layout parameters are in place.
                    view.setVisibility(0);
                } catch (Exception e) {
                    // A failure while measuring is printed and leaves the view's layout and
                    // visibility as they were; loading is still hidden below.
                    e.printStackTrace();
                }
                activity.showLoading(false);
                return;
            }
        }
    }
}
