/*
 * Animates two values on the crop view together. Each update writes startAngle plus deltaAngle
 * times the fraction into r and the matching scale into q, then calls l() and redraws. Start sets
 * P, and end writes the final values, clears K, calls n with f and o, then clears P.
 */
package app.crop;

import app.animation.AnimationListener;

import com.isseiaoki.simplecropview.CropImageView;

public final class CropTransformAnimation implements AnimationListener {
    public final CropImageView cropImageView;
    public final float startAngle;
    public final float deltaAngle;
    public final float startScale;
    public final float deltaScale;
    public final float endAngle;
    public final float endScale;

    public CropTransformAnimation(CropImageView cropImageView, float startAngle, float deltaAngle, float startScale, float deltaScale, float endAngle, float endScale) {
        this.cropImageView = cropImageView;
        this.startAngle = startAngle;
        this.deltaAngle = deltaAngle;
        this.startScale = startScale;
        this.deltaScale = deltaScale;
        this.endAngle = endAngle;
        this.endScale = endScale;
    }

    @Override
    public final void onAnimationUpdate(float fraction) {
        this.cropImageView.r = this.startAngle + this.deltaAngle * fraction;
        this.cropImageView.q = this.startScale + this.deltaScale * fraction;
        // l() runs only after both r and q are written, so it sees the matching pair.
        this.cropImageView.l();
        this.cropImageView.invalidate();
    }

    @Override
    public final void onAnimationStart() {
        this.cropImageView.P = true;
    }

    @Override
    public final void onAnimationEnd() {
        CropImageView cropImageView = this.cropImageView;
        // Example: endAngle 450 is stored as 90, while -90 stays -90 because Java's % keeps the
        // dividend's sign.
        cropImageView.r = this.endAngle % 360.0F;
        cropImageView.q = this.endScale;
        cropImageView.K = null;
        cropImageView.n(cropImageView.f, cropImageView.o);
        cropImageView.P = false;
    }
}
