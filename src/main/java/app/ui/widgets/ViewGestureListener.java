package app.ui.widgets;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.dynamicanimation.animation.FlingAnimation;
import androidx.dynamicanimation.animation.FloatValueHolder;

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview.MusicCutView;

/**
 * Each callback casts target to the class its type expects, so a target of the wrong class throws
 * ClassCastException. Types a callback has no case for fall through to the base listener. The
 * library views' kinds 1 to 3 are in ViewGestureListenerLibraryKinds.java, out of the build.
 */
public final class ViewGestureListener extends GestureDetector.SimpleOnGestureListener {
    // Which view the gestures drive: 0 music cut view.
    public final int type;
    public View target;

    public ViewGestureListener() {
        this.type = 0;
    }

    public ViewGestureListener(View target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, final float velocityX, final float velocityY) {
        switch (this.type) {
            case 0:
                MusicCutView musicCutView = (MusicCutView) this.target;
                // The previous animator is cancelled before listenerTimeChanged is replaced, so
                // only the new one keeps running.
                FlingAnimation previous = musicCutView.listenerTimeChanged;
                if (previous != null) {
                    previous.cancel();
                }
                final float startOffset = musicCutView.offsetX;
                RectF rectF = musicCutView.trackRect;
                final float minOffset = rectF.left;
                // The fling is bounded by the track's left edge and by its right edge minus
                // totalWidth, starting from the current offsetX.
                final float maxOffset = rectF.right - musicCutView.totalWidth;
                FlingAnimation flingAnimator = new FlingAnimation(new FloatValueHolder(startOffset));
                flingAnimator.setStartVelocity(velocityX);
                flingAnimator.setMinValue(Math.min(minOffset, maxOffset));
                flingAnimator.setMaxValue(Math.max(minOffset, maxOffset));
                flingAnimator.setMinimumVisibleChange(1.0f);
                // A friction of 0.9 times the default slows the fling down a little faster.
                flingAnimator.setFriction(0.9f);
                musicCutView.listenerTimeChanged = flingAnimator;
                // The update listener has to be added before start().
                flingAnimator.addUpdateListener(new MusicCutSeekListener(this));
                musicCutView.listenerTimeChanged.start();
                return true;
            default:
                return super.onFling(e1, e2, velocityX, velocityY);
        }
    }
}
