/*
 * Binder for MyNavigationView that looks up R.id.item_report in source and casts it to
 * NavigationItemSmall. The lookup text names both the field and its click method, and unbind
 * always throws IllegalStateException.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview;

import android.view.View;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;

public class MyNavigationView_ViewBinding implements Unbinder {
    public MyNavigationView_ViewBinding(final MyNavigationView target, View source) {
        NavigationItemSmall itemReport = (NavigationItemSmall) ButterKnifeUtils.castView(ButterKnifeUtils
                .findView(source, R.id.item_report, "field 'itemReport' and method 'onViewClicked'"), R.id
                .item_report, "field 'itemReport'", NavigationItemSmall.class);
        throw null;
    }

    @Override
    public final void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
