/*
 * Binds the views of StickerDetailsActivity from the inflated layout and wires its bottom and back
 * buttons, then releases all of them in unbind. Each required view is looked up by id, cast to its
 * field type and written into the activity's fields. The two clickable views are kept here so
 * unbind can remove their listeners. The bottom button is both a field and a click target, so its
 * view is looked up once and reused for both. unbind works only once; a second call throws.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.sticker;

import binding.ButterKnifeUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;

import handlers.BindingClickListener;

public class StickerDetailsActivity_ViewBinding implements Unbinder {

    public StickerDetailsActivity target;
    /**
     * Bottom button view, kept so unbind can detach its listener.
     */
    public View bottomView;
    public View backView;

    public StickerDetailsActivity_ViewBinding(StickerDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.rvStickerData = ButterKnifeUtils.findRequiredViewAsType(source, R.id.rvStickerData, "field 'rvStickerData'", RecyclerView.class);
        // frLoadingAd is read from the frAdsNative id.
        target.frLoadingAd = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.frAdsNative, "field 'frLoadingAd'"),
                R.id.frAdsNative, "field 'frLoadingAd'", FrameLayout.class);
        target.viewDownload = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.viewDownload, "field 'viewDownload'"),
                R.id.viewDownload, "field 'viewDownload'", RelativeLayout.class);
        target.ivThumb = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_thumb, "field 'ivThumb'"),
                R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
        target.tvNameSticker = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_name_sticker,
                "field 'tvNameSticker'"), R.id.tv_name_sticker, "field 'tvNameSticker'", TextView.class);
        target.tvCountSticker = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tvCountSticker,
                "field 'tvCountSticker'"), R.id.tvCountSticker, "field 'tvCountSticker'", TextView.class);

        view = ButterKnifeUtils.findRequiredView(source, R.id.btnBottom, "field 'btnBottom' and method 'onClickDownload'");
        target.btnBottom = ButterKnifeUtils.castView(view, R.id.btnBottom, "field 'btnBottom'", TextView.class);
        bottomView = view;
        // Both buttons get the same listener type with different second arguments: 0 here and 1
        // for the back button.
        view.setOnClickListener(new BindingClickListener(target, 0));

        target.tvTitleDialog = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tvTitleDialog, "field 'tvTitleDialog'"),
                R.id.tvTitleDialog, "field 'tvTitleDialog'", TextView.class);

        view = ButterKnifeUtils.findRequiredView(source, R.id.btnBack, "method 'onClickBack'");
        backView = view;
        view.setOnClickListener(new BindingClickListener(target, 1));
    }

    @Override
    public final void unbind() {
        StickerDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that any later call to unbind throws above.
        this.target = null;

        target.rvStickerData = null;
        target.frLoadingAd = null;
        target.viewDownload = null;
        target.ivThumb = null;
        target.tvNameSticker = null;
        target.tvCountSticker = null;
        target.btnBottom = null;
        target.tvTitleDialog = null;

        // Removing both listeners lets the views drop their references to the activity.
        bottomView.setOnClickListener(null);
        bottomView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
