/*
 * Connects the package manager screen to its layout. It fills the three count labels and attaches
 * click listeners to the back, sticker, frame and font controls; each listener is a
 * ManagerClickListener holding the activity and its own code. unbind clears the labels and removes
 * every listener it installed.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.manager;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import app.assets.ManagerClickListener;

public class ManagerPackageActivity_ViewBinding implements Unbinder {
    public ManagerPackageActivity target;
    public View backButton;
    public View stickerButton;
    public View frameButton;
    /**
     * The four clickable views are kept on the binding so unbind can detach exactly the listeners
     * set here.
     */
    public View fontButton;

    public ManagerPackageActivity_ViewBinding(final ManagerPackageActivity managerPackageActivity, View view) {
        this.target = managerPackageActivity;
        managerPackageActivity.tvNumberSticker = (TextView) ButterKnifeUtils.findRequiredViewAsType(view, 2131363524, "field 'tvNumberSticker'", TextView.class);
        managerPackageActivity.tvNumberFrame = (TextView) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, 2131363520, "field 'tvNumberFrame'"), 2131363520, "field 'tvNumberFrame'", TextView.class);
        managerPackageActivity.tvNumberFont = (TextView) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, 2131363519, "field 'tvNumberFont'"), 2131363519, "field 'tvNumberFont'", TextView.class);
        backButton = ButterKnifeUtils.findRequiredView(view, 2131361998, "method 'onViewClicked'");
        // The listeners differ only by code (back 0, sticker 1, frame 2, font 3); how each code
        // maps to an action lies in ManagerClickListener.
        backButton.setOnClickListener(new ManagerClickListener(managerPackageActivity, 0));
        stickerButton = ButterKnifeUtils.findRequiredView(view, 2131363586, "method 'onViewClicked'");
        stickerButton.setOnClickListener(new ManagerClickListener(managerPackageActivity, 1));
        frameButton = ButterKnifeUtils.findRequiredView(view, 2131363585, "method 'onViewClicked'");
        frameButton.setOnClickListener(new ManagerClickListener(managerPackageActivity, 2));
        fontButton = ButterKnifeUtils.findRequiredView(view, 2131363607, "method 'onViewClicked'");
        fontButton.setOnClickListener(new ManagerClickListener(managerPackageActivity, 3));
    }

    @Override
    public final void unbind() {
        ManagerPackageActivity managerPackageActivity = this.target;
        // A second unbind throws here, before it could reach the button fields that the first call
        // nulled.
        if (managerPackageActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        managerPackageActivity.tvNumberSticker = null;
        managerPackageActivity.tvNumberFrame = null;
        managerPackageActivity.tvNumberFont = null;
        // Removing each listener drops the view's reference to a listener that was built with the
        // activity.
        this.backButton.setOnClickListener(null);
        this.backButton = null;
        this.stickerButton.setOnClickListener(null);
        this.stickerButton = null;
        this.frameButton.setOnClickListener(null);
        this.frameButton = null;
        this.fontButton.setOnClickListener(null);
        this.fontButton = null;
    }
}
