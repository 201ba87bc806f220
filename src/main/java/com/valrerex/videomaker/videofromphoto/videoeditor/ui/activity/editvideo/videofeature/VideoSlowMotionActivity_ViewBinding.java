/*
 * Connects a VideoSlowMotionActivity to its layout: it fills six view fields, among them a
 * BubbleSeekBar, a VideoView, a file-name TextView and a CheckBox. It then gives two clickable
 * views a VideoSlowMotionClickListener, built with the activity and index 0 or 1. The two views
 * are kept in clickView1 and clickView2 so unbind can detach their listeners after nulling the six
 * fields, and unbind throws if called a second time.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.videofeature;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.VideoView;

import app.video.VideoSlowMotionClickListener;

import butterknife.Unbinder;

import com.core.adslib.sdk.viewcustom.OneBannerContainer;
import com.google.android.material.appbar.MaterialToolbar;
import com.xw.repo.BubbleSeekBar;

import binding.ButterKnifeUtils;

public final class VideoSlowMotionActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null means the binding is already released.
   */
  public VideoSlowMotionActivity target;

  /**
   * Owned by the binding so unbind can still reach these views after the activity's fields are
   * cleared.
   */
  public View clickView1;

  public View clickView2;

  public VideoSlowMotionActivity_ViewBinding(VideoSlowMotionActivity target, View source) {
    this.target = target;

    View view;
    // As in the fast-motion binding, the seek bar is the field fetched with
    // findRequiredViewAsType, while the banner goes through findViewById and castView.
    target.gBubbleSeekBar = ButterKnifeUtils.findRequiredViewAsType(source, 2131363197, "field 'gBubbleSeekBar'", BubbleSeekBar.class);
    view = source.findViewById(2131362391);
    target.frBannerHome = ButterKnifeUtils.castView(view, 2131362391, "field 'frBannerHome'", OneBannerContainer.class);
    view = source.findViewById(2131363622);
    target.vvSlow = ButterKnifeUtils.castView(view, 2131363622, "field 'vvSlow'", VideoView.class);
    view = source.findViewById(2131363505);
    target.pTextViewFileName = ButterKnifeUtils.castView(view, 2131363505, "field 'pTextViewFileName'", TextView.class);
    view = source.findViewById(2131362088);
    target.lCheckBox = ButterKnifeUtils.castView(view, 2131362088, "field 'lCheckBox'", CheckBox.class);
    view = source.findViewById(2131363434);
    target.materialToolbar = ButterKnifeUtils.castView(view, 2131363434, "field 'materialToolbar'", MaterialToolbar.class);
    view = ButterKnifeUtils.findRequiredView(source, 2131362047, "method 'onViewClicked'");
    clickView1 = view;
    // The index tells the two listeners apart: clickView1 gets 0 and clickView2 gets 1.
    view.setOnClickListener(new VideoSlowMotionClickListener(target,0));
    view = ButterKnifeUtils.findRequiredView(source, 2131363126, "method 'onViewClicked'");
    clickView2 = view;
    view.setOnClickListener(new VideoSlowMotionClickListener(target,1));
  }

  @Override
  public final void unbind() {
    VideoSlowMotionActivity target = this.target;
    // Repeated unbind calls stop here with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gBubbleSeekBar = null;
    target.frBannerHome = null;
    target.vvSlow = null;
    target.pTextViewFileName = null;
    target.lCheckBox = null;
    target.materialToolbar = null;

    // Both listeners are removed before their view references are dropped, so neither view still
    // holds a listener built with the activity.
    clickView1.setOnClickListener(null);
    clickView1 = null;
    clickView2.setOnClickListener(null);
    clickView2 = null;
  }
}
