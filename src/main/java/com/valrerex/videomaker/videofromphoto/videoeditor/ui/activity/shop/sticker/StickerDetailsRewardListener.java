/*
 * Handles the outcomes of the rewarded ad shown from StickerDetailsActivity. Each callback that
 * reports an outcome first hides the activity's loading frame. A granted reward starts the sticker
 * download, and so does a load failure while the device is online. A load failure while offline
 * only shows a message.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.sticker;

import android.view.View;
import android.widget.TextView;

import com.core.adslib.sdk.RewardedVideoListener;
import com.valrerex.videomaker.videofromphoto.videoeditor.R;

import androidx.appcompat.app.AlertDialog;

import handlers.DismissDialogListener;
import handlers.FrameRetryDialogListener;

public final class StickerDetailsRewardListener implements RewardedVideoListener {
    public final StickerDetailsActivity activity;

    public StickerDetailsRewardListener(StickerDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRewardedVideoAdLoadedFail() {
        StickerDetailsActivity activity = this.activity;
        if (activity.frLoadingAd != null) {
            activity.frLoadingAd.setVisibility(View.GONE);
        }

        // Offline, the user gets a no-internet message and no download. Online with no ad
        // available, the download is granted anyway.
        if (!activity.isNetworkConnected()) {
            activity.showMessage(R.string.msg_no_internet);
        } else {
            activity.showMessage(R.string.reward_ads_not_available);
            activity.startDownload();
        }
    }

    @Override
    public final void onUnlockFeatures() {
        StickerDetailsActivity activity = this.activity;
        if (activity.frLoadingAd != null) {
            activity.frLoadingAd.setVisibility(View.GONE);
        }
        activity.startDownload();
    }

    @Override
    public final void onRetryVideoReward() {
        StickerDetailsActivity activity = this.activity;
        if (activity.frLoadingAd != null) {
            activity.frLoadingAd.setVisibility(View.GONE);
        }
        // -1 and -2 are the positive and negative dialog buttons. Retry goes to
        // FrameRetryDialogListener, and no thanks dismisses the dialog.
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        String message = activity.getString(R.string.ad_not_load_message);
        alertDialog.setMessage(message);
        alertDialog.setButton(-1, activity.getString(R.string.retry),
                new FrameRetryDialogListener(activity, 0));
        alertDialog.setButton(-2, activity.getString(R.string.no_thanks),
                new DismissDialogListener(alertDialog, 0));
        alertDialog.show();
    }

    /**
     * No action here; the activity shows and hides its own loading frame.
     */
    @Override
    public final void onVideoAdLoading() {

    }

    @Override
    public final void onVideoAdHideLoading() {

    }
}
