/*
 * Connects the pager view holder's four view fields to views found in the inflated item layout,
 * and clears them again on unbind.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.card.MaterialCardView;
import com.valrerex.videomaker.videofromphoto.videoeditor.R;

import binding.ButterKnifeUtils;

public class AdapterForItemPager$ViewHolderForPager_ViewBinding implements Unbinder {
    public AdapterForItemPager$ViewHolderForPager target;

    /**
     * ivThumb is found and typed in one call, while the other three are found and then cast; each
     * string names the field for the error raised when a view is missing or has the wrong type.
     */
    public AdapterForItemPager$ViewHolderForPager_ViewBinding(AdapterForItemPager$ViewHolderForPager adapterForItemPager$ViewHolderForPager, View view) {
        target = adapterForItemPager$ViewHolderForPager;
        adapterForItemPager$ViewHolderForPager.ivThumb = (ImageView) ButterKnifeUtils.findViewAsType(view, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
        adapterForItemPager$ViewHolderForPager.cvRoot = (MaterialCardView) ButterKnifeUtils.castView(ButterKnifeUtils.findView(view, R.id.cv_root, "field 'cvRoot'"), R.id.cv_root, "field 'cvRoot'", MaterialCardView.class);
        adapterForItemPager$ViewHolderForPager.tvName = (TextView) ButterKnifeUtils.castView(ButterKnifeUtils.findView(view, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'", TextView.class);
        adapterForItemPager$ViewHolderForPager.ivDownload = (ImageView) ButterKnifeUtils.castView(ButterKnifeUtils.findView(view, R.id.iv_download, "field 'ivDownload'"), R.id.iv_download, "field 'ivDownload'", ImageView.class);
    }

    /**
     * target is cleared first, so a second call finds null and throws instead of clearing again.
     */
    @Override
    public void unbind() {
        AdapterForItemPager$ViewHolderForPager adapterForItemPager$ViewHolderForPager = target;
        if (adapterForItemPager$ViewHolderForPager == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        adapterForItemPager$ViewHolderForPager.ivThumb = null;
        adapterForItemPager$ViewHolderForPager.cvRoot = null;
        adapterForItemPager$ViewHolderForPager.tvName = null;
        adapterForItemPager$ViewHolderForPager.ivDownload = null;
    }
}
