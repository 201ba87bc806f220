/*
 * Ties an animation to a VerticalSlidingPanel: the animated view is shown as the animation starts,
 * and at the end the panel is laid out again and its runningAnimation reference is cleared.
 */
package app.ui.widgets;

import android.view.View;
import android.view.animation.Animation;

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview.VerticalSlidingPanel;

public final class PanelAnimationListener implements Animation.AnimationListener {
    public final VerticalSlidingPanel panel;
    public final View view;

    public PanelAnimationListener(VerticalSlidingPanel verticalSlidingPanel, View view) {
        this.panel = verticalSlidingPanel;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        VerticalSlidingPanel verticalSlidingPanel = this.panel;
        verticalSlidingPanel.requestLayout();
        // Clearing the reference marks that no animation is running on the panel anymore.
        verticalSlidingPanel.runningAnimation = null;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // 0 is View.VISIBLE.
        this.view.setVisibility(0);
    }
}
