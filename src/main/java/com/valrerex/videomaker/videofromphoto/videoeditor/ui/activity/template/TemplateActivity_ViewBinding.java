/*
 * Wires a TemplateActivity's toolbar, template pager and category tabs to views looked up by id in
 * the given root view, and detaches them again on unbind. The constructor must run after the
 * layout exists in source, and unbind may run only once.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.template;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.valrerex.videomaker.videofromphoto.videoeditor.R;

import binding.ButterKnifeUtils;

public final class TemplateActivity_ViewBinding implements Unbinder {
  public TemplateActivity target;

  public TemplateActivity_ViewBinding(TemplateActivity target, View source) {
    this.target = target;

    target.toolbar = (MaterialToolbar) ButterKnifeUtils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.vp_template = (ViewPager2) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.vp_template, "field 'vp_template'"), R.id.vp_template, "field 'vp_template'", ViewPager2.class);
    target.tab_category = (TabLayout) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tab_category, "field 'tab_category'"), R.id.tab_category, "field 'tab_category'", TabLayout.class);
  }

  @Override
  public void unbind() {
    TemplateActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before the view fields are nulled.
    this.target = null;

    target.toolbar = null;
    target.vp_template = null;
    target.tab_category = null;
  }
}
