/*
 * Shows one sticker group as a shop row: name, a cover from item 0, up to four previews from items
 * 1 to 4, and a download button whose icon reflects the group's state. Taps are passed to the
 * adapter's listener through a StickerGroupClickListener created on each bind, which captures the
 * group and its position at bind time. Context and listener are read from the owning adapter.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.sticker.adapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.core.adslib.sdk.nonecopy.AdsTestUtils;
import com.valrerex.videomaker.videofromphoto.videoeditor.R;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupSticker;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.network.response.GroupStickerResponse;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseViewHolder;

import java.util.List;

class StickerGroupAdapter$StickerGroupViewHolder extends BaseViewHolder {
    /**
     * Owning adapter, giving both the context for Glide and, through the click listener, the item
     * listener.
     */
    public final StickerGroupAdapter adapter;

    @BindView(R.id.btnDownload)
    FrameLayout btnDownload;
    @BindView(R.id.ic_action)
    ImageView icAction;
    @BindView(2131362691)
    ImageView ivThumbGroup;
    /**
     * Filled in the order iv_1 to iv_4, matching the indexes 0 to 3 used in onBindView.
     */
    @BindViews({R.id.iv_1, R.id.iv_2, R.id.iv_3, R.id.iv_4})
    List<ImageView> listImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @Override
    public final void onBindView(Object obj, int position) {
        // Bound objects must be GroupSticker; other types throw ClassCastException.
        GroupSticker sticker = (GroupSticker) obj;
        // The cover is item 0; an empty item list leaves the cover blank.
        String str = sticker.getListItem().isEmpty() ? null : sticker.getRootUrl() + ((GroupStickerResponse.Sticker) sticker.getListItem().get(0)).getUrlThumb();
        tvName.setText(sticker.getEventName());
        ((RequestBuilder) Glide.with(adapter.mContext).load(str).diskCacheStrategy(DiskCacheStrategy.NONE)).into(ivThumbGroup);

        // preview thumbnails come from items 1..4
        for (int i = 0; i < 4; i++) {
            // Previews use items 1 to 4; missing items leave their preview blank, and listImg needs
            // four views.
            ImageView imageView = this.listImg.get(i);
            // With three items, i = 0 loads item 1 and i = 1 loads item 2; at i = 2, 3 < 3 fails,
            // so the last two previews get null.
            String urlThumb = i + 1 < sticker.getListItem().size() ? sticker.getRootUrl() + ((GroupStickerResponse.Sticker) sticker.getListItem().get(i + 1)).getUrlThumb() : null;
            ((RequestBuilder) Glide.with(adapter.mContext).load(urlThumb).diskCacheStrategy(DiskCacheStrategy.NONE)).into(imageView);
        }
        // A disabled button does not deliver taps, so downloaded groups never reach the listener
        // set below.
        if (sticker.isDownloaded()) {
            btnDownload.setEnabled(false);
            // already downloaded
            icAction.setImageResource(2131231348);
        } else {
            btnDownload.setEnabled(true);

            // The rewarded-ad icon shows only when the user has no in-app purchase and the group
            // is flagged for ad reward; every other undownloaded group gets the plain download
            // icon.
            if (!AdsTestUtils.isInAppPurchase(adapter.mContext) && sticker.isAdReward()) {
                // unlocked by watching a rewarded ad
                icAction.setImageResource(2131231533);
            } else {
                // plain download
                icAction.setImageResource(2131231422);
            }

        }
        // A new listener is set on each bind, so the button never keeps the group or position of
        // an earlier bind.
        this.btnDownload.setOnClickListener(new StickerGroupClickListener(this, sticker, position));
    }
    public StickerGroupAdapter$StickerGroupViewHolder(StickerGroupAdapter stickerGroupAdapter, View view) {
        super(view);
        this.adapter = stickerGroupAdapter;
    }
}
