package control;

import drawing.DrawingBrush;

import org.wysaid.view.ImageGLSurfaceView;

/**
 * Drives the editor's drawing layer over its image view. While busy (a panel is being switched),
 * the layer takes no strokes.
 */
public class EditorController {
    public final DrawingBrush drawingView;
    public final ImageGLSurfaceView glSurfaceView;
    private boolean drawing;

    public EditorController(DrawingBrush drawingView, ImageGLSurfaceView glSurfaceView) {
        this.drawingView = drawingView;
        this.glSurfaceView = glSurfaceView;
    }

    public void setBusy(boolean busy) {
        drawingView.setDrawingEnabled(!busy && drawing);
    }

    /** Drops the strokes and leaves eraser and drawing off. */
    public void reset() {
        setBrushDrawingMode(false);
        drawingView.clear();
    }

    /** Starts drawing with 1 the plain brush, 2 the glowing brush or 3 the magic brush. */
    public void setMode(int mode) {
        drawingView.setMode(mode);
        setBrushDrawingMode(true);
    }

    public void setBrushDrawingMode(boolean on) {
        drawing = on;
        drawingView.setDrawingEnabled(on);
    }

    public void enableEraser() {
        drawingView.setEraser(true);
    }

    public void clearDrawing() {
        drawingView.clear();
    }
}
