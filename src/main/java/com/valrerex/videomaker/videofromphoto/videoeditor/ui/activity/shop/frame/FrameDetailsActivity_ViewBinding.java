/*
 * Wires the frame details screen to its layout. The constructor fills the activity's tab strip,
 * pager, ad-loading overlay, download view and dialog title fields, and attaches a click listener
 * to the back control. unbind reverses this, nulling those fields and detaching the listener.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.frame;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview.RecyclerTabLayout;

import listeners.ActivityClickListener;
import binding.ButterKnifeUtils;

public class FrameDetailsActivity_ViewBinding implements Unbinder {
    public FrameDetailsActivity target;
    /**
     * Kept on the binding rather than the activity so unbind can remove the click listener
     * installed here.
     */
    public View backButton;

    public FrameDetailsActivity_ViewBinding(final FrameDetailsActivity frameDetailsActivity, View view) {
        this.target = frameDetailsActivity;
        frameDetailsActivity.mRecyclerTabLayout = (RecyclerTabLayout) ButterKnifeUtils.findRequiredViewAsType(view, 2131363327, "field 'mRecyclerTabLayout'", RecyclerTabLayout.class);
        frameDetailsActivity.vpFrameDetails = (ViewPager) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, 2131363616, "field 'vpFrameDetails'"), 2131363616, "field 'vpFrameDetails'", ViewPager.class);
        frameDetailsActivity.frLoadingAd = (FrameLayout) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, 2131362396, "field 'frLoadingAd'"), 2131362396, "field 'frLoadingAd'", FrameLayout.class);
        frameDetailsActivity.viewDownload = (RelativeLayout) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, 2131363584, "field 'viewDownload'"), 2131363584, "field 'viewDownload'", RelativeLayout.class);
        frameDetailsActivity.tvTitleDialog = (TextView) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, 2131363545, "field 'tvTitleDialog'"), 2131363545, "field 'tvTitleDialog'", TextView.class);
        backButton = ButterKnifeUtils.findRequiredView(view, 2131361998, "method 'onClickBack'");
        // The listener carries the activity and the code 7; which action that code triggers is
        // decided inside ActivityClickListener.
        backButton.setOnClickListener(new ActivityClickListener(frameDetailsActivity, 7));
    }

    @Override
    public final void unbind() {
        FrameDetailsActivity frameDetailsActivity = this.target;
        // Because target is nulled first, a repeated unbind throws here before it could reach the
        // already-cleared backButton.
        if (frameDetailsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        frameDetailsActivity.mRecyclerTabLayout = null;
        frameDetailsActivity.vpFrameDetails = null;
        frameDetailsActivity.frLoadingAd = null;
        frameDetailsActivity.viewDownload = null;
        frameDetailsActivity.tvTitleDialog = null;
        // Detaching the listener drops the back view's reference to a listener built with the
        // activity.
        this.backButton.setOnClickListener(null);
        this.backButton = null;
    }
}
