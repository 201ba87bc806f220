/*
 * Animates the crop frame from startRect toward endRect. Each update moves every edge by its delta
 * times the fraction, stores the new rect in the view's J and redraws. Start sets Q, and end
 * stores endRect and clears Q.
 */
package app.crop;

import android.graphics.RectF;

import app.animation.AnimationListener;

import com.isseiaoki.simplecropview.CropImageView;

public final class CropRectAnimation implements AnimationListener {
    public final CropImageView cropImageView;
    public final RectF startRect;
    public final float deltaLeft;
    public final float deltaTop;
    public final float deltaRight;
    public final float deltaBottom;
    public final RectF endRect;

    public CropRectAnimation(CropImageView cropImageView, RectF startRect, float deltaLeft, float deltaTop, float deltaRight, float deltaBottom, RectF endRect) {
        this.cropImageView = cropImageView;
        this.startRect = startRect;
        this.deltaLeft = deltaLeft;
        this.deltaTop = deltaTop;
        this.deltaRight = deltaRight;
        this.deltaBottom = deltaBottom;
        this.endRect = endRect;
    }

    @Override
    public final void onAnimationUpdate(float fraction) {
        // Example: left 10, deltaLeft 40, fraction 0.25 gives left 20; unless each delta equals
        // the matching endRect edge minus startRect edge, the end step jumps.
        RectF rectF = new RectF(this.startRect.left + this.deltaLeft * fraction, this.startRect.top + this.deltaTop * fraction, this.startRect.right + this.deltaRight * fraction, this.startRect.bottom + this.deltaBottom * fraction);
        this.cropImageView.J = rectF;
        this.cropImageView.invalidate();
    }

    @Override
    public final void onAnimationStart() {
        this.cropImageView.Q = true;
    }

    @Override
    public final void onAnimationEnd() {
        CropImageView cropImageView = this.cropImageView;
        // Using endRect itself rather than a last interpolated rect lands the frame exactly on the
        // target.
        cropImageView.J = this.endRect;
        cropImageView.invalidate();
        cropImageView.Q = false;
    }
}
