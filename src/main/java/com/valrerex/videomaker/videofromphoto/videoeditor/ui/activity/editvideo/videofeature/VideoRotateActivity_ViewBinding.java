/*
 * Binds a VideoRotateActivity to its layout by filling fifteen view fields and then wiring seven
 * clickable views. Each clickable view gets a VideoRotateClickListener built with the activity and
 * an index from 0 to 6. The fields are mostly ImageView and TextView pairs, plus a
 * MetaFontTextView file-name label, two more labels and the toolbar. The binding stores the
 * clickable views in clickView1 to clickView7 so that unbind, which may run only once, can detach
 * every listener after nulling the fields.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.videofeature;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.video.VideoRotateClickListener;

import butterknife.Unbinder;

import com.core.adslib.sdk.viewcustom.OneBannerContainer;
import com.google.android.material.appbar.MaterialToolbar;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.viewcustom.MetaFontTextView;

import binding.ButterKnifeUtils;

public final class VideoRotateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind tests it to reject a second call.
   */
  public VideoRotateActivity target;

  /**
   * Seven binding-owned references, one per listener index, kept so unbind can remove each
   * listener later.
   */
  public View clickView1;

  public View clickView2;

  public View clickView3;

  public View clickView4;

  public View clickView5;

  public View clickView6;

  public View clickView7;

  public VideoRotateActivity_ViewBinding(VideoRotateActivity target, View source) {
    this.target = target;

    View view;
    // Only this first lookup uses findRequiredViewAsType; the other fourteen fields use
    // findViewById, which returns null for an absent id, followed by castView.
    target.frBannerHome = ButterKnifeUtils.findRequiredViewAsType(source, 2131362391, "field 'frBannerHome'", OneBannerContainer.class);
    view = source.findViewById(2131363505);
    // The file-name label is bound as a MetaFontTextView, so that class, not TextView, is what
    // castView receives here.
    target.tvFileName = ButterKnifeUtils.castView(view, 2131363505, "field 'tvFileName'", MetaFontTextView.class);
    view = source.findViewById(2131362681);
    target.ivRotateNone = ButterKnifeUtils.castView(view, 2131362681, "field 'ivRotateNone'", ImageView.class);
    view = source.findViewById(2131363538);
    target.tvRotateNone = ButterKnifeUtils.castView(view, 2131363538, "field 'tvRotateNone'", TextView.class);
    view = source.findViewById(2131362679);
    target.ivRotate90 = ButterKnifeUtils.castView(view, 2131362679, "field 'ivRotate90'", ImageView.class);
    view = source.findViewById(2131363536);
    target.tvRotate90 = ButterKnifeUtils.castView(view, 2131363536, "field 'tvRotate90'", TextView.class);
    view = source.findViewById(2131362677);
    target.ivRotate180 = ButterKnifeUtils.castView(view, 2131362677, "field 'ivRotate180'", ImageView.class);
    view = source.findViewById(2131363534);
    target.tvRotate180 = ButterKnifeUtils.castView(view, 2131363534, "field 'tvRotate180'", TextView.class);
    view = source.findViewById(2131362678);
    target.ivRotate270 = ButterKnifeUtils.castView(view, 2131362678, "field 'ivRotate270'", ImageView.class);
    view = source.findViewById(2131363535);
    target.tvRotate270 = ButterKnifeUtils.castView(view, 2131363535, "field 'tvRotate270'", TextView.class);
    view = source.findViewById(2131362680);
    target.ivRotateCustom = ButterKnifeUtils.castView(view, 2131362680, "field 'ivRotateCustom'", ImageView.class);
    view = source.findViewById(2131363537);
    target.tvRotateCustom = ButterKnifeUtils.castView(view, 2131363537, "field 'tvRotateCustom'", TextView.class);
    view = source.findViewById(2131363459);
    target.tvPrimaryLabel = ButterKnifeUtils.castView(view, 2131363459, "field 'q'", TextView.class);
    view = source.findViewById(2131363471);
    target.tvSecondaryLabel = ButterKnifeUtils.castView(view, 2131363471, "field 'r'", TextView.class);
    view = source.findViewById(2131363434);
    target.materialToolbar = ButterKnifeUtils.castView(view, 2131363434, "field 'materialToolbar'", MaterialToolbar.class);
    // From here on, the views are fetched for click handling instead of for fields; each
    // description names the onViewClicked method.
    view = ButterKnifeUtils.findRequiredView(source, 2131362047, "method 'onViewClicked'");
    clickView1 = view;
    // Indices follow lookup order: clickView1 gets 0, clickView2 gets 1, and so on up to
    // clickView7 with 6.
    view.setOnClickListener(new VideoRotateClickListener(target,0));
    view = ButterKnifeUtils.findRequiredView(source, 2131361990, "method 'onViewClicked'");
    clickView2 = view;
    view.setOnClickListener(new VideoRotateClickListener(target,1));
    view = ButterKnifeUtils.findRequiredView(source, 2131362046, "method 'onViewClicked'");
    clickView3 = view;
    view.setOnClickListener(new VideoRotateClickListener(target,2));
    view = ButterKnifeUtils.findRequiredView(source, 2131362044, "method 'onViewClicked'");
    clickView4 = view;
    view.setOnClickListener(new VideoRotateClickListener(target,3));
    view = ButterKnifeUtils.findRequiredView(source, 2131362042, "method 'onViewClicked'");
    clickView5 = view;
    view.setOnClickListener(new VideoRotateClickListener(target,4));
    view = ButterKnifeUtils.findRequiredView(source, 2131362043, "method 'onViewClicked'");
    clickView6 = view;
    view.setOnClickListener(new VideoRotateClickListener(target,5));
    view = ButterKnifeUtils.findRequiredView(source, 2131362045, "method 'onViewClicked'");
    clickView7 = view;
    // Index 6 is the last one; a new clickable view would need its own field, its own index and a
    // matching detach step in unbind.
    view.setOnClickListener(new VideoRotateClickListener(target,6));
  }

  @Override
  public final void unbind() {
    VideoRotateActivity target = this.target;
    // A second unbind throws here, so the activity must call it once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fifteen fields set by the constructor are reset to null, in the same order they were
    // bound.
    target.frBannerHome = null;
    target.tvFileName = null;
    target.ivRotateNone = null;
    target.tvRotateNone = null;
    target.ivRotate90 = null;
    target.tvRotate90 = null;
    target.ivRotate180 = null;
    target.tvRotate180 = null;
    target.ivRotate270 = null;
    target.tvRotate270 = null;
    target.ivRotateCustom = null;
    target.tvRotateCustom = null;
    target.tvPrimaryLabel = null;
    target.tvSecondaryLabel = null;
    target.materialToolbar = null;

    // Each of the seven listeners is cleared before its view reference is dropped, so no view
    // keeps a listener that was built with this activity.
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
    clickView7.setOnClickListener(null);
    clickView7 = null;
  }
}
