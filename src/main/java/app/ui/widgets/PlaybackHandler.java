package app.ui.widgets;

import androidx.dynamicanimation.animation.DynamicAnimation;

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview.MusicCutView;

/** Moves the music cut view's timeline along with its fling, one frame at a time. */
public final class PlaybackHandler implements DynamicAnimation.OnAnimationUpdateListener {
    public final ViewGestureListener listener;

    public PlaybackHandler(ViewGestureListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationUpdate(DynamicAnimation animation, float value, float velocity) {
        MusicCutView view = (MusicCutView) listener.target;
        view.offsetX = value;
        view.invalidate();
    }
}
