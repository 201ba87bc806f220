/*
 * Shows one sticker group passed in the intent: its thumbnail, name and sticker count, and a
 * four-column grid of its stickers. A bottom button changes its look and action depending on
 * whether the group is downloaded and whether the user is premium. A tap closes the screen, starts
 * the download at once, or first shows a rewarded ad through adsUtils, and
 * StickerDetailsRewardListener then calls back into startDownload. setUp writes into the bound
 * view fields, so they must be bound before it runs. loadAds must have created adsUtils before an
 * ad can be shown.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.sticker;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.core.adslib.sdk.OneRewardInterstitialAdsUtils;
import com.core.adslib.sdk.nonecopy.AdsTestUtils;
import com.valrerex.videomaker.videofromphoto.videoeditor.R;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupSticker;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.ItemType;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseActivity;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.sticker.adapter.StickerDetailsAdapter;

import logging.DebugLog;

import app.preview.VideoTaskDispatcher;
import callback.OverlayAdapter;

import java.util.Locale;

public class StickerDetailsActivity extends BaseActivity {
    public StickerDetailsAdapter stickerAdapter;

    @BindView(R.id.rvStickerData)
    RecyclerView rvStickerData;
    @BindView(R.id.frAdsNative)
    FrameLayout frLoadingAd;
    @BindView(R.id.viewDownload)
    RelativeLayout viewDownload;

    @BindView(R.id.iv_thumb)
    ImageView ivThumb;
    @BindView(R.id.tv_name_sticker)
    TextView tvNameSticker;
    @BindView(R.id.tvCountSticker)
    TextView tvCountSticker;
    @BindView(R.id.btnBottom)
    TextView btnBottom;
    @BindView(R.id.tvTitleDialog)
    TextView tvTitleDialog;

    /*** Data related **/
    public GroupSticker groupSticker;
    /*** AD related  */
    public OneRewardInterstitialAdsUtils adsUtils = null;

    /**
     * Passed as a drawable id, 0 means no compound drawable on that side.
     */
    public static final int DEFAULT_STATE = 0;

    @Override
    public final int getLayoutView() {
        return R.layout.activity_sticker_details;
    }

    @Override
    public final void setUp() {
        // Without the extra nothing is set up, and groupSticker stays null.
        if (!getIntent().hasExtra("TAG_DATA")) {
            return;
        }
        groupSticker = getIntent().getParcelableExtra("TAG_DATA");
        String linkThumb = groupSticker.getUrlThumb();
        // A failed image load is only logged, so the rest of the screen still fills in. The same
        // resource serves as both the placeholder and the error image.
        try {
            Glide.with(this)
                    .load(linkThumb).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .placeholder(2131231519).error(2131231519).into(ivThumb);
        } catch (Exception e) {
            DebugLog.logException(e);
        }

        tvNameSticker.setText(groupSticker.getEventName());
        // Example: a group of 12 items shows 12 followed by the sticker string, with the number
        // formatted for the device locale.
        tvCountSticker.setText(String.format(Locale.getDefault(), "%d %s", groupSticker.getListItem().size(),
                getString(R.string.sticker)));
        // Runs after groupSticker is assigned because it reads isDownloaded from it.
        updateDownloadButton();

        stickerAdapter = new StickerDetailsAdapter(this, groupSticker.getListItem());
        stickerAdapter.groupSticker = groupSticker;
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        rvStickerData.setHasFixedSize(true);
        rvStickerData.setLayoutManager(layoutManager);
        rvStickerData.setAdapter(stickerAdapter);
    }

    @Override
    public final void loadAds() {
        // Purchasers get no ad helper, so adsUtils stays null for them.
        if (!AdsTestUtils.isInAppPurchase(this)) {
            adsUtils = new OneRewardInterstitialAdsUtils(this, getLifecycle());
            adsUtils.init();
        }
    }

    public final void showAdThenDownload() {
        if (isPremium) {
            startDownload();
        } else {
            if (frLoadingAd != null) {
                // The reward listener hides this frame again on load failure, on unlock and on
                // retry.
                frLoadingAd.setVisibility(View.VISIBLE);
            }
            adsUtils.loadAndShowNow(new StickerDetailsRewardListener(this));
        }
    }

    public final void startDownload() {
        // Clears the dialog title, then hands the zip url, the sticker type and the event name to
        // a VideoTaskDispatcher. StickerDetailsDownloadListener receives its callbacks.
        tvTitleDialog.setText("");
        String urlZip = groupSticker.getUrlZip();
        ItemType type = ItemType.STICKER;
        String eventName = groupSticker.getEventName();
        OverlayAdapter callback = new StickerDetailsDownloadListener(this);
        VideoTaskDispatcher downloadTask = new VideoTaskDispatcher(5);
        downloadTask.setActivity(this);
        downloadTask.setDownloadCallback(callback);
        downloadTask.setType(type);
        downloadTask.setUrl(urlZip);
        downloadTask.setEventName(eventName);
        downloadTask.execute();
    }

    public final void updateDownloadButton() {
        // There are three states. A downloaded group shows use now with no icon. Otherwise
        // non-premium users see the watch-ads text with a video icon, and premium users see unlock
        // now with a premium icon. The state is read on every call, so the method must run again
        // to reflect a finished download.
        if (groupSticker.isDownloaded()) {
            btnBottom.setBackgroundResource(R.drawable.bg_buttom);
            btnBottom.setCompoundDrawablesWithIntrinsicBounds(DEFAULT_STATE, DEFAULT_STATE, DEFAULT_STATE, DEFAULT_STATE);
            btnBottom.setText(getString(R.string.use_now));
        } else {
            if (!isPremium) {
                btnBottom.setBackgroundResource(R.drawable.bg_btn_ads);
                btnBottom.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_watch_video, DEFAULT_STATE, DEFAULT_STATE, DEFAULT_STATE);
                btnBottom.setText(getString(R.string.watch_ads_to_unlock));
            } else {
                btnBottom.setBackgroundResource(R.drawable.bg_btn_ads);
                btnBottom.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_premium, DEFAULT_STATE, DEFAULT_STATE, DEFAULT_STATE);
                btnBottom.setText(getString(R.string.unlock_now));
            }

        }
    }

    @OnClick(R.id.btnBack)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.btnBottom)
    public void onClickDownload() {
        // A downloaded group just closes the screen. Otherwise premium users download directly and
        // the others go through the rewarded ad.
        if (groupSticker.isDownloaded()) {
            finish();
        } else {
            if (isPremium) {
                startDownload();
            } else {
                showAdThenDownload();
            }
        }
    }
}
