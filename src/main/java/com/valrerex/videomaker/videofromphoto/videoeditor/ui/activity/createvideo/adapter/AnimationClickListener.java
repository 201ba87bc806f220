package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.adapter;

import android.view.View;

/**
 * Has no state, so creating a new instance on each bind changes nothing.
 */
public final class AnimationClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        // The click is consumed without any further action.
        int index = AnimationAdapter$AnimationViewHolder.DEFAULT_INDEX;
    }
}
