/*
 * Connects a GroupEditVideoActivity to its inflated layout by filling its frBannerHome and
 * materialToolbar fields from views under source. It then finds six clickable views and gives each
 * one a GroupEditClickListener, built with the activity and that view's own index from 0 to 5. The
 * six views are kept in clickView1 to clickView6 so that unbind can later detach those listeners.
 * unbind reverses the constructor's work and may run only once per binding.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo;

import android.view.View;

import app.ui.cropratio.GroupEditClickListener;

import butterknife.Unbinder;

import com.core.adslib.sdk.viewcustom.OneBannerContainer;
import com.google.android.material.appbar.MaterialToolbar;

import binding.ButterKnifeUtils;

public final class GroupEditVideoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is what marks this binding as
   * already released.
   */
  public GroupEditVideoActivity target;

  /**
   * Kept by the binding itself, not by the activity, because unbind still needs these views to
   * remove their listeners after the activity's fields are nulled.
   */
  public View clickView1;

  public View clickView2;

  public View clickView3;

  public View clickView4;

  public View clickView5;

  public View clickView6;

  public GroupEditVideoActivity_ViewBinding(GroupEditVideoActivity target, View source) {
    this.target = target;

    View view;
    target.frBannerHome = ButterKnifeUtils.findRequiredViewAsType(source, 2131362391, "field 'frBannerHome'", OneBannerContainer.class);
    // Unlike the banner field, the toolbar is fetched with plain findViewById, which returns null
    // when no view under source has that id; the result is then passed to castView with the id and
    // a field description.
    view = source.findViewById(2131363434);
    target.materialToolbar = ButterKnifeUtils.castView(view, 2131363434, "field 'materialToolbar'", MaterialToolbar.class);
    view = ButterKnifeUtils.findRequiredView(source, 2131362782, "method 'onViewClicked'");
    clickView1 = view;
    // The index is different for each view, so one listener type serves all six: clickView1 gets
    // 0, clickView4 gets 3 and clickView6 gets 5.
    view.setOnClickListener(new GroupEditClickListener(target,0));
    view = ButterKnifeUtils.findRequiredView(source, 2131362781, "method 'onViewClicked'");
    clickView2 = view;
    view.setOnClickListener(new GroupEditClickListener(target,1));
    view = ButterKnifeUtils.findRequiredView(source, 2131362787, "method 'onViewClicked'");
    clickView3 = view;
    view.setOnClickListener(new GroupEditClickListener(target,2));
    view = ButterKnifeUtils.findRequiredView(source, 2131362786, "method 'onViewClicked'");
    clickView4 = view;
    view.setOnClickListener(new GroupEditClickListener(target,3));
    view = ButterKnifeUtils.findRequiredView(source, 2131362788, "method 'onViewClicked'");
    clickView5 = view;
    view.setOnClickListener(new GroupEditClickListener(target,4));
    view = ButterKnifeUtils.findRequiredView(source, 2131362783, "method 'onViewClicked'");
    clickView6 = view;
    view.setOnClickListener(new GroupEditClickListener(target,5));
  }

  @Override
  public final void unbind() {
    GroupEditVideoActivity target = this.target;
    // A second unbind call finds target already null and throws here, so each binding must be
    // unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the activity reachable for the clearing below after this binding has
    // dropped its own reference.
    this.target = null;

    target.frBannerHome = null;
    target.materialToolbar = null;

    // The listener is removed before the reference is dropped; clearing only clickView1 would
    // leave the listener that was built with the activity still attached to the view.
    clickView1.setOnClickListener(null);
    clickView1 = null;
    clickView2.setOnClickListener(null);
    clickView2 = null;
    clickView3.setOnClickListener(null);
    clickView3 = null;
    clickView4.setOnClickListener(null);
    clickView4 = null;
    clickView5.setOnClickListener(null);
    clickView5 = null;
    clickView6.setOnClickListener(null);
    clickView6 = null;
  }
}
