/*
 * Binds one font of a font group into a card in the font list. The card is highlighted when
 * FontPickerFragment.lastSelection matches both the group's event id and the font's content id.
 * Asset groups show the font's title drawn in that font, loaded from the app's assets. Other
 * groups show a Glide thumbnail plus a marker for fonts not yet downloaded. The context and the
 * group both come from the owning FontDetailsAdapter.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editimg.adapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.fontpicker.FontPickerFragment;

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.font.FontDetailsAdapter;

import androidx.core.content.ContextCompat;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.card.MaterialCardView;
import com.valrerex.videomaker.videofromphoto.videoeditor.R;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.network.response.GroupFontResponse;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseViewHolder;

import logging.DebugLog;

public class FontDetailAdapter$DetailFontViewHolder extends BaseViewHolder {
    @BindView(R.id.cv_root)
    MaterialCardView cvRoot;
    @BindView(R.id.ivThumb)
    ImageView ivThumb;

    @BindView(R.id.iv_need_watch_ads)
    ImageView needWatchAds;
    @BindView(R.id.tv_font_name)
    TextView tvFontName;
    public final FontDetailsAdapter adapter;

    public FontDetailAdapter$DetailFontViewHolder(FontDetailsAdapter fontDetailAdapter, View view) {
        super(view);
        this.adapter = fontDetailAdapter;
    }

    @Override
    public final void onBindView(Object obj, int i) {
        GroupFontResponse.Font font = (GroupFontResponse.Font) obj;
        if (FontPickerFragment.lastSelection != null) {
            // lastSelection pairs a group event id with a font content id, and both must match, so
            // the same content id in another group is not highlighted. When lastSelection is null
            // the background is not set at all.
            if (((Integer) FontPickerFragment.lastSelection.first).intValue() == adapter.groupItem.getEventId() && ((Integer) FontPickerFragment.lastSelection.second).equals(font.getIdContent())) {
                this.cvRoot.setCardBackgroundColor(ContextCompat.getColor(this.adapter.mContext, R.color.colorPrimary));
            } else {
                this.cvRoot.setCardBackgroundColor(ContextCompat.getColor(this.adapter.mContext, 2131099850));
            }
        }
        if (this.adapter.groupItem.isAsset()) {
            this.needWatchAds.setVisibility(View.GONE);
            this.ivThumb.setVisibility(View.GONE);
            this.tvFontName.setVisibility(View.VISIBLE);
            this.tvFontName.setText(font.getTitle());
            try {
                // The asset path is the group's root URL followed by the regular file name: a root
                // of "fonts/" and a file of "a.ttf" give "fonts/a.ttf". If loading fails, the
                // exception is logged and the name keeps its current typeface.
                this.tvFontName.setTypeface(Typeface.createFromAsset(this.adapter.mContext.getAssets(), adapter.groupItem.getRootUrl() + font.getFiles().getRegular()));
                return;
            } catch (Exception e) {
                DebugLog.logException(e);
                return;
            }
        }
        // For network groups the thumbnail replaces the text. The placeholder shows while the
        // image loads and again if it fails.
        this.ivThumb.setVisibility(View.VISIBLE);
        this.tvFontName.setVisibility(View.GONE);
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this.adapter.mContext).load(adapter.groupItem.getRootUrl() + font.getThumbRect()).placeholder(R.drawable.ic_place_holder_font)).error(R.drawable.ic_place_holder_font)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(this.ivThumb);
        if (font.isDownloaded()) {
            this.needWatchAds.setVisibility(View.GONE);
        } else {
            this.needWatchAds.setVisibility(View.VISIBLE);
        }
    }
}
