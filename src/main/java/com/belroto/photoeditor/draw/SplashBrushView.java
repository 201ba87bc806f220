package com.belroto.photoeditor.draw;

import app.db.group.TaskExecutorImpl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.belroto.photoeditor.customview.AmoSplashView;

/**
 * Preview of the splash brush: a circle centred in this view, with diameter
 * AmoSplashView.brushSize times shapeRadiusRatio.
 */
public class SplashBrushView extends View {
    public final TaskExecutorImpl shapeHolder;
    public boolean isFilled;
    /** While set, nothing is drawn; a slider that moves shows the preview again. */
    public boolean hideShape;
    public float shapeRadiusRatio;

    public SplashBrushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.isFilled = true;
        this.shapeHolder = new TaskExecutorImpl(16);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Before the first layout the size is 0 and the centre would be wrong, so nothing is
        // drawn; nor while the preview is hidden.
        if (!(width == 0 || height == 0 || hideShape)) {
            float w2 = ((float) width) / 2.0f;
            float h2 = ((float) height) / 2.0f;
            // Example: brushSize 100 and ratio 0.8 give radius 40, a diameter of 80.
            float brushRadius = (AmoSplashView.brushSize * shapeRadiusRatio) / 2.0f;
            // Grow the view so the whole circle fits once it gets large
            if (((int) brushRadius) * 2 > 150) {
                // Needs a RelativeLayout parent, or this cast throws.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
                // Example: radius 100 gives diameter 200, so the view becomes 240 square, 20 px
                // spare on each side.
                layoutParams.width = layoutParams.height = ((int) (2.0f * brushRadius)) + 40;
                layoutParams.alignWithParent = true;
                setLayoutParams(layoutParams);
            }
            Path path = (Path) this.shapeHolder.path;
            path.reset();
            path.addCircle(w2, h2, brushRadius, Path.Direction.CCW);
            canvas.drawPath((Path) this.shapeHolder.path, (Paint) this.shapeHolder.paint);
            // The extra paint is drawn over the fill only in outline mode.
            if (!this.isFilled) {
                canvas.drawPath((Path) this.shapeHolder.path, (Paint) this.shapeHolder.extraPaint);
            }
        }
    }

    public void setShapeOpacity(float opacity) {
    }

    public void setShapeRadiusRatio(float shapeRadiusRatio) {
        this.shapeRadiusRatio = shapeRadiusRatio;
    }
}
