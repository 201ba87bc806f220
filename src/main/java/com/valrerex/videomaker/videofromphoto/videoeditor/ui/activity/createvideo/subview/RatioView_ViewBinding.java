/*
 * Connects the five ratio buttons of a RatioView, all ScaleCardLayout instances, to the views with
 * ids ratio_1_1, ratio_16_9, ratio_4_3, ratio_9_16 and ratio_3_4 in a given tree. Each button
 * field pairs with one id, e.g. btnRatio169 with ratio_16_9. Unbind nulls all five and the target,
 * and throws if called after the target is already cleared.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.subview;

import android.view.View;

import butterknife.Unbinder;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview.ScaleCardLayout;

import binding.ButterKnifeUtils;

public final class RatioView_ViewBinding implements Unbinder {
    /**
     * The RatioView whose fields were filled; set to null by the first unbind.
     */
    public RatioView target;

    public RatioView_ViewBinding(RatioView ratioView, View sources) {
        this.target = ratioView;
        ratioView.btnRatio11 = (ScaleCardLayout) ButterKnifeUtils.findRequiredViewAsType(sources, R.id.ratio_1_1, "field 'btnRatio11'", ScaleCardLayout.class);
        ratioView.btnRatio169 = (ScaleCardLayout) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(sources, R.id.ratio_16_9, "field 'btnRatio169'"), R.id.ratio_16_9, "field 'btnRatio169'", ScaleCardLayout.class);
        ratioView.btnRatio43 = (ScaleCardLayout) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(sources, R.id.ratio_4_3, "field 'btnRatio43'"), R.id.ratio_4_3, "field 'btnRatio43'", ScaleCardLayout.class);
        ratioView.btnRatio916 = (ScaleCardLayout) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(sources, R.id.ratio_9_16, "field 'btnRatio916'"), R.id.ratio_9_16, "field 'btnRatio916'", ScaleCardLayout.class);
        ratioView.btnRatio34 = (ScaleCardLayout) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(sources, R.id.ratio_3_4, "field 'btnRatio34'"), R.id.ratio_3_4, "field 'btnRatio34'", ScaleCardLayout.class);
    }

    @Override
    public final void unbind() {
        RatioView ratioView = this.target;
        if (ratioView != null) {
            // Nulling target first marks the binding as spent; the button fields are then dropped
            // so the RatioView no longer holds the bound views.
            this.target = null;
            ratioView.btnRatio11 = null;
            ratioView.btnRatio169 = null;
            ratioView.btnRatio43 = null;
            ratioView.btnRatio916 = null;
            ratioView.btnRatio34 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
