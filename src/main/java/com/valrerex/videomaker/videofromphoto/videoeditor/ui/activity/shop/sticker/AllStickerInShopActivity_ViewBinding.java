/*
 * Binds the views of AllStickerInShopActivity from the inflated layout and wires its back button,
 * then undoes both in unbind. The constructor looks up each required view by id, casts it to the
 * field's type and stores it straight into the activity's fields. The back button's view is also
 * kept here so unbind can detach its click listener. unbind works only once per binding; a second
 * call throws.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.sticker;

import binding.ButterKnifeUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import listeners.ActivityClickListener;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;

import me.relex.circleindicator.CircleIndicator3;

public class AllStickerInShopActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null target marks the binding as already cleared.
     */
    public AllStickerInShopActivity target;
    /**
     * Kept only so unbind can remove the click listener set on the back button.
     */
    public View backView;

    public AllStickerInShopActivity_ViewBinding(AllStickerInShopActivity target, View source) {
        this.target = target;

        View view = source;
        target.vpFontDetails = ButterKnifeUtils.findRequiredViewAsType(view, R.id.vpFontDetails, "field 'vpFontDetails'", ViewPager2.class);
        target.rvStickerData = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.rvStickerData,
                "field 'rvStickerData'"), R.id.rvStickerData, "field 'rvStickerData'", RecyclerView.class);
        // The frLoadingAd field is filled from the frAdsNative id, so the field name and the
        // layout id differ.
        target.frLoadingAd = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.frAdsNative, "field 'frLoadingAd'"),
                R.id.frAdsNative, "field 'frLoadingAd'", FrameLayout.class);
        target.viewDownload = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.viewDownload, "field 'viewDownload'"),
                R.id.viewDownload, "field 'viewDownload'", RelativeLayout.class);
        target.indicator3 = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.indicator3, "field 'indicator3'"),
                R.id.indicator3, "field 'indicator3'", CircleIndicator3.class);
        target.tvTitleDialog = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.tvTitleDialog, "field 'tvTitleDialog'"),
                R.id.tvTitleDialog, "field 'tvTitleDialog'", TextView.class);

        view = ButterKnifeUtils.findRequiredView(view, R.id.btnBack, "method 'onClickBack'");
        backView = view;
        view.setOnClickListener(new ActivityClickListener(target, 3));
    }

    @Override
    public final void unbind() {
        AllStickerInShopActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that any later unbind call hits the exception above.
        this.target = null;

        target.vpFontDetails = null;
        target.rvStickerData = null;

        target.frLoadingAd = null;
        target.viewDownload = null;
        target.indicator3 = null;
        target.tvTitleDialog = null;

        // Removing the listener lets the view drop its reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
