/*
 * A native-ad holder view without a shimmer placeholder: it inflates its container layout into
 * itself and exposes only the ad-tag label and the frame that receives the ad.
 */
package com.core.adslib.sdk.viewcustom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OneNativeContainerNavtiveAds extends FrameLayout {
    private TextView tvTagAd;
    private FrameLayout frameContainer;

    /**
     * Inflation happens in the constructor, so both getters return their views as soon as the view
     * is built.
     */
    public OneNativeContainerNavtiveAds(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    private void init(AttributeSet attrs, int defStyle) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating with this as root adds the layout's views under this container, which the two
        // lookups then search.
        View view = inflater.inflate(R.layout.one_native_layout_container, this);
        tvTagAd = view.findViewById(R.id.tvTagAd);
        frameContainer = view.findViewById(R.id.frameContainer);
    }

    public FrameLayout getFrameContainer() {
        return frameContainer;
    }

    public TextView getTvTagAd() {
        return tvTagAd;
    }
}
