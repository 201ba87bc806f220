/*
 * A banner-ad holder view that inflates its own layout into itself when constructed and keeps
 * references to the inner frame and the shimmer placeholder. Callers use the two getters to place
 * the banner and to show or hide loading.
 */
package com.core.adslib.sdk.viewcustom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.shimmer.ShimmerFrameLayout;

public class OneBannerContainer extends FrameLayout {
    private ViewGroup frameContainer;
    private ShimmerFrameLayout shimmer;

    public OneBannerContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    private void init(AttributeSet attrs, int defStyle) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing this as the root attaches the inflated views as children of this FrameLayout, so
        // the lookups below search the container's new children.
        View view = inflater.inflate(R.layout.one_layout_banner_container, this);

        frameContainer = view.findViewById(R.id.frameBannerContainer);
        shimmer = view.findViewById(R.id.shimmer);
    }

    public ViewGroup getFrameContainer() {
        return frameContainer;
    }

    public ShimmerFrameLayout getShimer() {
        return shimmer;
    }
}
