package com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * LinearLayoutManager whose constructors pass straight through to the superclass. The only change
 * is that supportsPredictiveItemAnimations is overridden to return false.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    public CustomLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr,
                                     int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public CustomLinearLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    @Override
    public final boolean supportsPredictiveItemAnimations() {
        return false;
    }

}
