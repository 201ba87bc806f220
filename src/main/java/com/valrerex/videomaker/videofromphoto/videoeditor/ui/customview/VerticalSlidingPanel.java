package com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.widget.FrameLayout;

/**
 * The sliding panel whose animation app.ui.widgets.PanelAnimationListener ends; the first commit
 * does not hold it. Only the member that listener uses: the animation in progress.
 */
public class VerticalSlidingPanel extends FrameLayout {
    public Animation runningAnimation;

    public VerticalSlidingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
