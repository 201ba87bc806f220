/*
 * Acts for FontDetailsActivity in two roles. As an RxJava Consumer it takes a list, puts it in a
 * FontPagerAdapter on the activity's ViewPager, and then moves the pager to the activity's
 * dataResult page. As a RewardedVideoListener it hides the frLoadingAd overlay on each result and
 * then shows a retry dialog, shows a message, or calls startDownload on the activity. All the
 * state it touches lives on the activity.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.font;

import handlers.DismissDialogListener;
import handlers.FrameRetryDialogListener;

import android.view.View;
import android.widget.TextView;

import com.core.adslib.sdk.RewardedVideoListener;
import com.valrerex.videomaker.videofromphoto.videoeditor.R;

import io.reactivex.rxjava3.functions.Consumer;

import androidx.appcompat.app.AlertDialog;

import app.fonts.FontPagerAdapter;

import java.util.List;

public final class FontDetailsCallback implements Consumer<Object>, RewardedVideoListener {

    public final FontDetailsActivity activity;

    public FontDetailsCallback(FontDetailsActivity fontDetailsActivity) {
        this.activity = fontDetailsActivity;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public void accept(Object obj) {
        // obj must be a List; a null list leaves the pager untouched.
        List list = (List) obj;
        FontDetailsActivity fontDetailsActivity = this.activity;
        if (list != null) {
            FontPagerAdapter fontPagerAdapter = fontDetailsActivity.adapter;
            // The first list creates the adapter and is handed to it by reference, so later
            // updates clear and refill that same list object rather than swapping it.
            if (fontPagerAdapter == null) {
                FontPagerAdapter fontPagerAdapter2 = new FontPagerAdapter();
                fontPagerAdapter2.activity = fontDetailsActivity;
                fontPagerAdapter2.items = list;
                fontPagerAdapter2.owner = fontDetailsActivity;
                fontDetailsActivity.adapter = fontPagerAdapter2;
                fontDetailsActivity.vpFontDetails.setAdapter(fontPagerAdapter2);
                // The tab strip is linked to the pager only here, when the adapter is first set.
                fontDetailsActivity.mRecyclerTabLayout.setUpWithViewPager(fontDetailsActivity.vpFontDetails);
                fontDetailsActivity.mRecyclerTabLayout.setPositionThreshold(0.5f);
            } else {
                List items = fontPagerAdapter.items;
                // If the existing adapter has no items list, the new data is dropped but the page
                // is still set below.
                if (items != null) {
                    if (items.size() > 0) {
                        items.clear();
                    }
                    items.addAll(list);
                    fontPagerAdapter.notifyItemsChanged();
                }
            }
            // Runs for both the first and later lists, so the pager returns to dataResult on every
            // update.
            fontDetailsActivity.vpFontDetails.setCurrentItem(fontDetailsActivity.dataResult);
        }
    }

    @Override // com.core.adslib.sdk.RewardedVideoListener
    public final void onRetryVideoReward() {
        FontDetailsActivity fontDetailsActivity = this.activity;
        View view = fontDetailsActivity.frLoadingAd;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        AlertDialog dialog = new AlertDialog.Builder(fontDetailsActivity).create();
        String message = fontDetailsActivity.getString(2131951946);
        dialog.setMessage(message);
        // -1 and -2 are the positive and negative button slots; the positive one gets a
        // FrameRetryDialogListener on the activity, the negative one a DismissDialogListener
        // holding this dialog.
        dialog.setButton(-1, fontDetailsActivity.getString(2131952007), new FrameRetryDialogListener(fontDetailsActivity, 2));
        dialog.setButton(-2, fontDetailsActivity.getString(2131951643), new DismissDialogListener(dialog, 2));
        dialog.show();
    }

    @Override // com.core.adslib.sdk.RewardedVideoListener
    public final void onRewardedVideoAdLoadedFail() {
        FontDetailsActivity fontDetailsActivity = this.activity;
        View view = fontDetailsActivity.frLoadingAd;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        // Without a network only a message is shown; with one the user is told the ad is not ready
        // and the download starts anyway.
        if (!fontDetailsActivity.isNetworkConnected()) {
            fontDetailsActivity.showMessage(R.string.msg_no_internet_connection);
        } else {
            fontDetailsActivity.showMessage(R.string.msg_ad_not_ready);
            fontDetailsActivity.startDownload();
        }
    }

    @Override // com.core.adslib.sdk.RewardedVideoListener
    public final void onUnlockFeatures() {
        FontDetailsActivity fontDetailsActivity = this.activity;
        View view = fontDetailsActivity.frLoadingAd;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        fontDetailsActivity.startDownload();
    }

    @Override // com.core.adslib.sdk.RewardedVideoListener
    public void onVideoAdHideLoading() {}

    @Override // com.core.adslib.sdk.RewardedVideoListener
    public void onVideoAdLoading() {}
}
