/*
 * Draws a stroked chevron whose two segments meet at the view's center. Two points level with the
 * center, one on each side, are rotated around it by minus and plus the current angle. The path
 * runs from the first rotated point through the center to the second. onSizeChanged places the
 * points and stroke for the new size and rebuilds the path. setupAnimation fixes the angle and,
 * optionally, the color. onDraw shifts the canvas by offsetY before drawing, and all these steps
 * share the angle, points, path and paint.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview;

import theme.ThemeAttributes;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

public class ExpandIconView extends View {

    public final Paint paint;
    public int strokeWidth;
    public final boolean useColorAnimation;
    public final boolean autoStrokeWidth;
    public final int colorEndA;
    public final int colorEndB;
    public float angle = -45.0F;
    public final Point startPoint = new Point();
    public final Point endPoint = new Point();
    public final Point centerPoint = new Point();
    public final Point startPointRotated = new Point();
    public final Point endPointRotated = new Point();
    public final Path path = new Path();

    public final int colorInactive;
    public int strokeColor;
    public float fraction;
    public float offsetY = 0.0F;

    public ExpandIconView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.fraction = 0.0F;
        TypedArray typedArray = this.getContext().getTheme().obtainStyledAttributes(attrs, ThemeAttributes.buttonAttrs, 0, 0);

        try {
            boolean roundedArrows = typedArray.getBoolean(6, false);
            this.useColorAnimation = typedArray.getBoolean(7, false);
            this.strokeColor = typedArray.getColor(1, -16777216);
            this.colorEndA = typedArray.getColor(4, -16777216);
            this.colorEndB = typedArray.getColor(3, -16777216);
            // -1 (opaque white as an ARGB int) also marks "no inactive color" in updateColor, so
            // an inactive color of exactly white counts as unset.
            this.colorInactive = typedArray.getColor(2, -1);
            typedArray.getInteger(0, 150);
            this.strokeWidth = typedArray.getDimensionPixelSize(5, -1);
            // A width of -1 means the attribute was absent, and the width is then derived from the
            // view size in onSizeChanged.
            this.autoStrokeWidth = this.strokeWidth == -1;
            typedArray.recycle();
            // Flag 1 is Paint.ANTI_ALIAS_FLAG.
            this.paint = new Paint(1);
            this.paint.setColor(this.strokeColor);
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setDither(true);
            if (roundedArrows) {
                this.paint.setStrokeJoin(Paint.Join.ROUND);
                this.paint.setStrokeCap(Paint.Cap.ROUND);
            }

            this.setupAnimation();
        } catch (Throwable e) {
            typedArray.recycle();
            throw e;
        }
    }

    // Rotates source around the center point by the given angle in degrees and stores it in res.
    public final void rotatePoint(Point source, double angle, Point res) {
        // Applies the 2D rotation matrix to the offset from the center and truncates to int.
        // Screen y grows downward, so positive angles turn clockwise; center (50,50), source
        // (80,50) and angle 45 give (71,71).
        double rad = Math.toRadians(angle);
        res.set((int) (this.centerPoint.x + Math.cos(rad) * (double) (source.x - this.centerPoint.x) - Math.sin(rad)
                * (double) (source.y - this.centerPoint.y)), (int) (this.centerPoint.y + Math
                .sin(rad) * (double) (source.x - this.centerPoint.x) + Math.cos(rad) * (double) (source
                .y - this.centerPoint.y)));
    }

    public final void setupAnimation() {
        this.fraction = 1.0F;
        // fraction is fixed at 1 here, so angle becomes 90 - 45 = 45 degrees,
        // the upper end of the -45..45 range.
        this.angle = this.fraction * 90.0F - 45.0F;

        if (this.useColorAnimation) {
            this.updateColor(new ArgbEvaluator());
        }

        this.updatePath();
        this.invalidate();
    }

    public final void updatePath() {
        this.path.reset();

        if (this.startPoint != null && this.endPoint != null) {
            // With angle 45 and center (50,50), start (20,50) becomes (28,71) and end (80,50)
            // becomes (71,71), giving an upward caret. At -45 both points land on y 28 and the
            // caret points down.
            this.rotatePoint(this.startPoint, -this.angle, this.startPointRotated);
            this.rotatePoint(this.endPoint, this.angle, this.endPointRotated);
            // This is integer division of the vertical gap: (50 - 71) / 2 = -10 in that example.
            // It shifts the drawing up so the chevron sits roughly centered.
            this.offsetY = (float) ((this.centerPoint.y - this.startPointRotated.y) / 2);
            this.path.moveTo((float) this.startPointRotated.x, (float) this.startPointRotated.y);
            this.path.lineTo((float) this.centerPoint.x, (float) this.centerPoint.y);
            this.path.lineTo((float) this.endPointRotated.x, (float) this.endPointRotated.y);
        }

    }

    public final void updateColor(ArgbEvaluator argbEvaluator) {
        int colorStart = this.colorEndA;
        int colorEnd = this.colorEndB;
        float colorFraction;
        // With an inactive color set, angles -45..0 blend colorEndA into it and 0..45 blend it
        // into colorEndB, so it shows fully at angle 0. Otherwise -45..45 maps linearly to 0..1
        // between the two end colors. At the fixed angle 45, both branches give colorEndB.
        if (this.colorInactive != -1) {
            if (this.angle <= 0.0F) {
                colorEnd = this.colorInactive;
            } else {
                colorStart = this.colorInactive;
            }

            colorFraction = this.angle / 45.0F;
            if (this.angle <= 0.0F) {
                ++colorFraction;
            }
        } else {
            colorFraction = (this.angle + 45.0F) / 90.0F;
        }

        this.strokeColor = (Integer) argbEvaluator.evaluate(colorFraction, colorStart, colorEnd);
        this.paint.setColor(this.strokeColor);
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Example at 120x96: min is 96, the auto stroke width is 16 and min drops to 64. The paint
        // stroke becomes 8, the center (60,48), the start (28,48) and the end (92,48).
        int min = width < height ? width : height;
        if (this.autoStrokeWidth) {
            this.strokeWidth = (int) ((float) min * 0.16666667F);
        }

        // strokeWidth acts here as a margin on both sides; the line thickness comes from the
        // reduced size instead.
        min -= this.strokeWidth * 2;
        this.paint.setStrokeWidth((float) ((int) ((float) min * 0.1388889F)));
        this.centerPoint.set(width / 2, height / 2);
        this.startPoint.set(this.centerPoint.x - min / 2, this.centerPoint.y);
        this.endPoint.set(this.centerPoint.x + min / 2, this.centerPoint.y);
        this.updatePath();
    }

    public void setAnimationDuration(long duration) {
    }

    private int getFinalStateByFraction() {
        return this.fraction <= 0.5F ? 0 : 1;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // offsetY is set by updatePath, so it matches the path only after onSizeChanged or
        // setupAnimation has rebuilt it.
        canvas.translate(0.0F, this.offsetY);
        canvas.drawPath(this.path, this.paint);
    }
}
