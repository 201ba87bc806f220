package listeners;

import androidx.dynamicanimation.animation.DynamicAnimation;

/** Told each value of a running fling (the music cut view's timeline offset). */
public interface ValueChangeListener extends DynamicAnimation.OnAnimationUpdateListener {
    void onValueChanged(float value);

    @Override
    default void onAnimationUpdate(DynamicAnimation animation, float value, float velocity) {
        onValueChanged(value);
    }
}
