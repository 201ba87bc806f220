/*
 * Binds one font cell: it loads the font's thumbnail and picks the status icon shown over it. The
 * Glide context and the root URL, taken from groupItem, come from the owning FontDetailsAdapter.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.font;


import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.core.adslib.sdk.nonecopy.AdsTestUtils;
import com.valrerex.videomaker.videofromphoto.videoeditor.R;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.network.response.GroupFontResponse;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseViewHolder;

public class FontDetailsAdapter$DetailFontViewHolder extends BaseViewHolder {

    @BindView(R.id.iv_download_font)
    ImageView ivDownloadFont;
    @BindView(R.id.iv_thumb)
    ImageView ivThumb;
    public final FontDetailsAdapter adapter;

    public FontDetailsAdapter$DetailFontViewHolder(FontDetailsAdapter fontDetailsAdapter,
            View view) {
        super(view);
        this.adapter = fontDetailsAdapter;
    }

    @Override // com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseViewHolder
    public final void onBindView(Object obj, int i) {
        // obj must be a GroupFontResponse.Font; the position i is not used.
        GroupFontResponse.Font font = (GroupFontResponse.Font) obj;
        // The loading drawable fills the cell while the request runs and stays there if it fails.
        Glide.with(this.adapter.mContext)
                .load(this.adapter.groupItem.getRootUrl() + font.getUrlThumb())
                .error(R.drawable.loading).placeholder(R.drawable.loading)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(this.ivThumb);
        // Checks run in order and the first match wins: downloaded shows ic_added, isInAppPurchase
        // true shows ic_download for every font, then reward or pro shows ic_ads, then free shows
        // ic_download. A font not downloaded, with no purchase and isReward true gets ic_ads even
        // if it is also free. If no check matches, the icon is left as it was set before.
        if (font.isDownloaded()) {
            this.ivDownloadFont.setImageResource(R.drawable.ic_added);
        } else if (AdsTestUtils.isInAppPurchase(this.adapter.mContext)) {
            this.ivDownloadFont.setImageResource(R.drawable.ic_download);
        } else if (font.getIsReward() || font.getIsPro()) {
            this.ivDownloadFont.setImageResource(R.drawable.ic_ads);
        } else if (font.getIsFree()) {
            this.ivDownloadFont.setImageResource(R.drawable.ic_download);
        }
    }
}
