/*
 * Binds the five view fields of the group holder to views found in the item layout, and nulls them
 * on unbind. The four preview views are gathered into an array, any nulls are dropped while the
 * rest keep their order, and the result becomes listImg. A second unbind throws because target is
 * cleared by the first.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.sticker.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;

import binding.ButterKnifeUtils;

import java.util.Arrays;

public class StickerGroupAdapter$StickerGroupViewHolder_ViewBinding implements Unbinder {
    public StickerGroupAdapter$StickerGroupViewHolder target;

    /**
     * Every field is set here, before the holder's first bind reads them.
     */
    public StickerGroupAdapter$StickerGroupViewHolder_ViewBinding(StickerGroupAdapter$StickerGroupViewHolder stickerGroupViewHolder, View view) {
        this.target = stickerGroupViewHolder;
        stickerGroupViewHolder.tvName = (TextView) ButterKnifeUtils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        stickerGroupViewHolder.ivThumbGroup = (ImageView) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, 2131362691, "field 'ivThumbGroup'"), 2131362691, "field 'ivThumbGroup'", ImageView.class);
        stickerGroupViewHolder.icAction = (ImageView) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.ic_action, "field 'icAction'"), R.id.ic_action, "field 'icAction'", ImageView.class);
        stickerGroupViewHolder.btnDownload = (FrameLayout) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.btnDownload, "field 'btnDownload'"), R.id.btnDownload, "field 'btnDownload'", FrameLayout.class);
        // Slots 0 to 3 hold iv_1 to iv_4, giving listImg the order onBindView indexes into.
        ImageView[] views = new ImageView[4];
        views[0] = (ImageView) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.iv_1, "field 'listImg'"), R.id.iv_1, "field 'listImg'", ImageView.class);
        views[1] = (ImageView) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.iv_2, "field 'listImg'"), R.id.iv_2, "field 'listImg'", ImageView.class);
        views[2] = (ImageView) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.iv_3, "field 'listImg'"), R.id.iv_3, "field 'listImg'", ImageView.class);
        views[3] = (ImageView) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.iv_4, "field 'listImg'"), R.id.iv_4, "field 'listImg'", ImageView.class);
        // drop missing views, keeping the order of the rest
        int count = 0;
        // Compaction happens in place. If views[1] were null, views[0] stays put, views[2] moves
        // to slot 1 and views[3] to slot 2, leaving count at 3.
        for (int i = 0; i < 4; i++) {
            ImageView imageView = views[i];
            if (imageView != null) {
                views[count] = imageView;
                count++;
            }
        }
        // When all four are present the array is used as is. Otherwise it is cut to its first
        // count slots.
        Object[] filtered = count != 4 ? Arrays.copyOf((Object[]) views, count) : views;
        // Arrays.asList returns a fixed-size list backed by the array, so listImg cannot grow or
        // shrink.
        stickerGroupViewHolder.listImg = (java.util.List) Arrays.asList(filtered);
    }

    @Override
    public final void unbind() {
        StickerGroupAdapter$StickerGroupViewHolder stickerGroupViewHolder = this.target;
        // A null target means unbind already ran once.
        if (stickerGroupViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        stickerGroupViewHolder.tvName = null;
        stickerGroupViewHolder.ivThumbGroup = null;
        stickerGroupViewHolder.icAction = null;
        stickerGroupViewHolder.btnDownload = null;
        stickerGroupViewHolder.listImg = null;
    }
}
