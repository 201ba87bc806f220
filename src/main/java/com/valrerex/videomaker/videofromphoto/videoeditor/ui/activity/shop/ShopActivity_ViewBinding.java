/*
 * Connects ShopActivity to its layout: the constructor fills the activity's three RecyclerView
 * fields and its banner container from the root view, then attaches a ShopClickListener to the
 * back button and to seven tab views. Each clickable view is also kept in a field of its own so
 * unbind can later detach its listener. unbind may run only once; it clears the activity fields,
 * removes every listener and nulls the kept views.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.core.adslib.sdk.viewcustom.OneBannerContainer;
import com.valrerex.videomaker.videofromphoto.videoeditor.R;

import binding.ButterKnifeUtils;

import shoplisteners.ShopClickListener;

public final class ShopActivity_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and nulled by unbind; a null value marks the binding as cleared.
     */
    public ShopActivity target;
    public View backView;
    public View tabDownloadedView;
    public View tabLibraryView;
    public View tabShopView;
    public View tabFontsView;
    public View tabFramesView;
    public View tabStickersView;
    public View tabTransitionsView;

    public ShopActivity_ViewBinding(ShopActivity shopActivity, View view) {
        View findRequiredView;
        this.target = shopActivity;
        // rvFrame goes through the optional lookup, while rvSticker and rvFont take findViewById
        // directly, which returns null when the id is not in this layout, before castView.
        shopActivity.rvFrame = (RecyclerView) ButterKnifeUtils
                .findOptionalViewAsType(view, R.id.rvFrame, "field 'rvFrame'", RecyclerView.class);
        shopActivity.rvSticker = (RecyclerView) ButterKnifeUtils
                .castView(view.findViewById(R.id.rvSticker), R.id.rvSticker, "field 'rvSticker'",
                        RecyclerView.class);
        shopActivity.rvFont = (RecyclerView) ButterKnifeUtils
                .castView(view.findViewById(R.id.rvFont), R.id.rvFont, "field 'rvFont'",
                        RecyclerView.class);
        shopActivity.oneBannerContainer = ButterKnifeUtils
                .castView(view.findViewById(R.id.fr_banner_ads), R.id.fr_banner_ads,
                        "field 'oneBannerContainer'", OneBannerContainer.class);
        // All eight listeners share the activity and differ only by an index from 0 to 7, in the
        // order back, downloaded, library, shop, fonts, frames, stickers, transitions; moving a
        // line without its index changes which index the listener for that view receives.
        findRequiredView = ButterKnifeUtils.findRequiredView(view, R.id.iv_back, "method 'onViewClicked'");
        backView = findRequiredView;
        findRequiredView.setOnClickListener(new ShopClickListener(shopActivity, 0));
        findRequiredView = ButterKnifeUtils.findRequiredView(view, R.id.tvTabDownloaded, "method 'onViewClicked'");
        tabDownloadedView = findRequiredView;
        findRequiredView.setOnClickListener(new ShopClickListener(shopActivity, 1));
        findRequiredView = ButterKnifeUtils.findRequiredView(view, R.id.tvTabLibrary, "method 'onViewClicked'");
        tabLibraryView = findRequiredView;
        findRequiredView.setOnClickListener(new ShopClickListener(shopActivity, 2));
        findRequiredView = ButterKnifeUtils.findRequiredView(view, R.id.tvTabShop, "method 'onViewClicked'");
        tabShopView = findRequiredView;
        findRequiredView.setOnClickListener(new ShopClickListener(shopActivity, 3));
        findRequiredView = ButterKnifeUtils.findRequiredView(view, R.id.btnTabFonts, "method 'onViewClicked'");
        tabFontsView = findRequiredView;
        findRequiredView.setOnClickListener(new ShopClickListener(shopActivity, 4));
        findRequiredView = ButterKnifeUtils.findRequiredView(view, R.id.btnTabFrames, "method 'onViewClicked'");
        tabFramesView = findRequiredView;
        findRequiredView.setOnClickListener(new ShopClickListener(shopActivity, 5));
        findRequiredView = ButterKnifeUtils.findRequiredView(view, R.id.btnTabStickers, "method 'onViewClicked'");
        tabStickersView = findRequiredView;
        findRequiredView.setOnClickListener(new ShopClickListener(shopActivity, 6));
        findRequiredView = ButterKnifeUtils.findRequiredView(view, R.id.btnTabTransitions, "method 'onViewClicked'");
        tabTransitionsView = findRequiredView;
        findRequiredView.setOnClickListener(new ShopClickListener(shopActivity, 7));
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        ShopActivity shopActivity = target;
        if (shopActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled first so a repeated unbind hits the check above and throws instead of
        // touching views that are already null.
        target = null;
        shopActivity.rvFrame = null;
        shopActivity.rvSticker = null;
        shopActivity.rvFont = null;
        shopActivity.oneBannerContainer = null;
        // Each listener is removed before its reference is dropped, so the views no longer hold
        // listeners that refer to the activity.
        backView.setOnClickListener(null);
        backView = null;
        tabDownloadedView.setOnClickListener(null);
        tabDownloadedView = null;
        tabLibraryView.setOnClickListener(null);
        tabLibraryView = null;
        tabShopView.setOnClickListener(null);
        tabShopView = null;
        tabFontsView.setOnClickListener(null);
        tabFontsView = null;
        tabFramesView.setOnClickListener(null);
        tabFramesView = null;
        tabStickersView.setOnClickListener(null);
        tabStickersView = null;
        tabTransitionsView.setOnClickListener(null);
        tabTransitionsView = null;
    }
}
