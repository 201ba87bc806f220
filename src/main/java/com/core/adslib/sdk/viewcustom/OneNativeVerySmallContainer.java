/*
 * A native-ad holder view that inflates the very-small container layout into itself on
 * construction and exposes its ad-tag label, content frame and shimmer placeholder, so ad code can
 * fill the frame and toggle the loading placeholder.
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

import com.facebook.shimmer.ShimmerFrameLayout;

public class OneNativeVerySmallContainer extends FrameLayout {
    private TextView tvTagAd;
    private FrameLayout frameContainer;
    private ShimmerFrameLayout shimmer;

    /**
     * Only the XML-style constructor exists, so code that creates this view must supply an
     * AttributeSet, which may be null.
     */
    public OneNativeVerySmallContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    private void init(AttributeSet attrs, int defStyle) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating into this makes the layout's views children of this container, so the returned
        // view is the container and the lookups search its children.
        View view = inflater.inflate(R.layout.one_layout_native_very_small_container, this);
        tvTagAd = view.findViewById(R.id.tvTagAd);
        frameContainer = view.findViewById(R.id.frameContainer);
        shimmer = view.findViewById(R.id.shimmer);
    }

    public FrameLayout getFrameContainer() {
        return frameContainer;
    }

    public ShimmerFrameLayout getShimer() {
        return shimmer;
    }

    public TextView getTvTagAd() {
        return tvTagAd;
    }
}
