/*
 * A VideoView subclass that adds only the platform's two-argument constructor for XML inflation
 * and a setOnPlayPauseListener method taking an OverlayAdapter.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview;

import widgets.OverlayAdapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class MyVideoView extends VideoView {
    public void setOnPlayPauseListener(OverlayAdapter overlayAdapter) {
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
