/*
 * Attaches FontDetailsActivity to its layout: the constructor sets the tab strip, the ViewPager,
 * the loading and download overlays and the dialog title on the activity, and hooks the back
 * button to an ActivityClickListener. unbind reverses this once, clearing the fields, removing the
 * back listener and dropping the stored view; a second call throws IllegalStateException.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.font;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview.RecyclerTabLayout;

import binding.ButterKnifeUtils;

import listeners.ActivityClickListener;

public class FontDetailsActivity_ViewBinding implements Unbinder {

    public FontDetailsActivity target;
    public View backView;

    public FontDetailsActivity_ViewBinding(FontDetailsActivity fontDetailsActivity, View view) {
        this.target = fontDetailsActivity;
        // The tab layout comes from a single typed lookup; the other four fields first get the
        // view by id and then cast it to the declared widget class, with the field name passed as
        // the description for both steps.
        fontDetailsActivity.mRecyclerTabLayout = (RecyclerTabLayout) ButterKnifeUtils
                .findRequiredViewAsType(view, R.id.recyclerTabLayout, "field 'mRecyclerTabLayout'",
                        RecyclerTabLayout.class);
        fontDetailsActivity.vpFontDetails = (ViewPager) ButterKnifeUtils
                .castView(ButterKnifeUtils.findRequiredView(view, R.id.vpFontDetails, "field 'vpFontDetails'"),
                        R.id.vpFontDetails, "field 'vpFontDetails'", ViewPager.class);
        fontDetailsActivity.frLoadingAd = (FrameLayout) ButterKnifeUtils
                .castView(ButterKnifeUtils.findRequiredView(view, R.id.frLoadingAd, "field 'frLoadingAd'"),
                        R.id.frLoadingAd, "field 'frLoadingAd'", FrameLayout.class);
        fontDetailsActivity.viewDownload = (RelativeLayout) ButterKnifeUtils
                .castView(ButterKnifeUtils.findRequiredView(view, R.id.viewDownload, "field 'viewDownload'"),
                        R.id.viewDownload, "field 'viewDownload'", RelativeLayout.class);
        fontDetailsActivity.tvTitleDialog = (TextView) ButterKnifeUtils
                .castView(ButterKnifeUtils.findRequiredView(view, R.id.tvTitleDialog, "field 'tvTitleDialog'"),
                        R.id.tvTitleDialog, "field 'tvTitleDialog'", TextView.class);
        // The back view is kept in backView only so unbind can remove its listener; the activity
        // gets no field for it.
        View onClickBack = ButterKnifeUtils.findRequiredView(view, R.id.iv_back, "method 'onClickBack'");
        this.backView = onClickBack;
        onClickBack.setOnClickListener(new ActivityClickListener(fontDetailsActivity, 6));
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        FontDetailsActivity fontDetailsActivity = this.target;
        if (fontDetailsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the fields makes the null check above catch any repeated unbind.
        this.target = null;
        fontDetailsActivity.mRecyclerTabLayout = null;
        fontDetailsActivity.vpFontDetails = null;
        fontDetailsActivity.frLoadingAd = null;
        fontDetailsActivity.viewDownload = null;
        fontDetailsActivity.tvTitleDialog = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
