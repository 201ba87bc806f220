/*
 * Turns rewarded-video ad outcomes into actions on the frame details screen. Each handled outcome
 * first hides the ad-loading overlay. An earned reward starts the download, and a retry request
 * asks the user through a dialog. A failed load starts the download anyway when the network is up,
 * or only reports the missing connection when it is down. The two loading callbacks do nothing.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.frame;

import android.view.View;
import android.widget.TextView;

import com.core.adslib.sdk.RewardedVideoListener;

import androidx.appcompat.app.AlertDialog;

import handlers.FrameRetryDialogListener;
import handlers.DismissDialogListener;

public final class FrameDetailsRewardListener implements RewardedVideoListener {
    public final FrameDetailsActivity activity;

    public FrameDetailsRewardListener(FrameDetailsActivity frameDetailsActivity) {
        this.activity = frameDetailsActivity;
    }

    @Override
    public final void onRetryVideoReward() {
        FrameDetailsActivity frameDetailsActivity = this.activity;
        View frameLayout = frameDetailsActivity.frLoadingAd;
        // The overlay field is nulled when the activity's bindings are cleared, so each callback
        // checks it before hiding it.
        if (frameLayout != null) {
            frameLayout.setVisibility(View.GONE);
        }
        AlertDialog create = new AlertDialog.Builder(frameDetailsActivity).create();
        String string = frameDetailsActivity.getString(2131951946);
        create.setMessage(string);
        // -1 and -2 are the dialog's positive and negative button slots: the positive one hands
        // retrying to FrameRetryDialogListener with code 3, and the negative one only dismisses
        // the dialog.
        create.setButton(
                -1,
                frameDetailsActivity.getString(2131952007),
                new FrameRetryDialogListener(frameDetailsActivity, 3));
        create.setButton(
                -2,
                frameDetailsActivity.getString(2131951643),
                new DismissDialogListener(create, 3));
        create.show();
    }

    @Override
    public final void onUnlockFeatures() {
        FrameDetailsActivity frameDetailsActivity = this.activity;
        View frameLayout = frameDetailsActivity.frLoadingAd;
        if (frameLayout != null) {
            frameLayout.setVisibility(View.GONE);
        }
        frameDetailsActivity.startDownload();
    }

    @Override
    public final void onVideoAdHideLoading() {
    }

    @Override
    public final void onVideoAdLoading() {
    }


    @Override
    public final void onRewardedVideoAdLoadedFail() {
        FrameDetailsActivity frameDetailsActivity = this.activity;
        View frameLayout = frameDetailsActivity.frLoadingAd;
        if (frameLayout != null) {
            frameLayout.setVisibility(View.GONE);
        }

         // When offline, nothing downloads and only the connection message shows. When online, a
         // failed ad load does not block the frame: the user gets a message and the download
         // starts anyway.
         if (!frameDetailsActivity.isNetworkConnected()) {
            frameDetailsActivity.showMessage(2131952122);
        } else {
            frameDetailsActivity.showMessage(2131951948);
            frameDetailsActivity.startDownload();
        }

    }
}
