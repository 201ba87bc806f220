/*
 * Binds a PickPhotoActivity to its root view. The gallery RecyclerView and the banner container go
 * into the activity's fields, and the back view gets an ActivityClickListener. unbind undoes all
 * of this and throws IllegalStateException if called a second time.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.selectimage;

import listeners.ActivityClickListener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.core.adslib.sdk.viewcustom.OneBannerContainer;

import binding.ButterKnifeUtils;

public final class PickPhotoActivity_ViewBinding implements Unbinder {
    public PickPhotoActivity target;
    public View backView;

    public PickPhotoActivity_ViewBinding(final PickPhotoActivity target, View source) {
        this.target = target;

        target.rvGallery = ButterKnifeUtils.findRequiredViewAsType(source, 2131363145, "field 'rvGallery'", RecyclerView.class);
        // Unlike the other lookups, this one uses plain findViewById, so a layout without this
        // view is not rejected at bind time.
        target.bannerAdsView = ButterKnifeUtils.castView(source.findViewById(2131361905), 2131361905,
                "field 'bannerAdsView'", OneBannerContainer.class);
        View view;
        view = ButterKnifeUtils.findRequiredView(source, 2131362647, "method 'onClickBack'");
        this.backView = view;
        // backView is kept so that unbind can remove this listener.
        view.setOnClickListener(new ActivityClickListener(target, 5));
    }

    @Override
    public final void unbind() {
        PickPhotoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvGallery = null;
        target.bannerAdsView = null;

        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
