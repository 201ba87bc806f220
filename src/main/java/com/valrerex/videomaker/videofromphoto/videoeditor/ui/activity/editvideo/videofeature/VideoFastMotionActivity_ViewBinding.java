/*
 * Binds seven view fields of a VideoFastMotionActivity, among them a BubbleSeekBar, a VideoView, a
 * CheckBox and a save TextView, to views found under source. Unlike the sibling bindings, the seek
 * bar is the field fetched with findRequiredViewAsType, while frBannerHome goes through
 * findViewById and castView. unbind may run once and nulls all seven fields.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.videofeature;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;

import com.core.adslib.sdk.viewcustom.OneBannerContainer;
import com.google.android.material.appbar.MaterialToolbar;
import com.xw.repo.BubbleSeekBar;

import binding.ButterKnifeUtils;

public final class VideoFastMotionActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; the null state is what the second-call check tests.
   */
  public VideoFastMotionActivity target;

  public VideoFastMotionActivity_ViewBinding(VideoFastMotionActivity target, View source) {
    this.target = target;

    View view;
    // Here the BubbleSeekBar, not the banner, takes the findRequiredViewAsType path; every other
    // field uses findViewById plus castView.
    target.bubbleSeekBar = ButterKnifeUtils.findRequiredViewAsType(source, 2131363197, "field 'bubbleSeekBar'", BubbleSeekBar.class);
    view = source.findViewById(2131362391);
    target.frBannerHome = ButterKnifeUtils.castView(view, 2131362391, "field 'frBannerHome'", OneBannerContainer.class);
    view = source.findViewById(2131363621);
    target.vvFast = ButterKnifeUtils.castView(view, 2131363621, "field 'vvFast'", VideoView.class);
    view = source.findViewById(2131362088);
    target.checkBox = ButterKnifeUtils.castView(view, 2131362088, "field 'checkBox'", CheckBox.class);
    view = source.findViewById(2131363505);
    target.tvVideoName = ButterKnifeUtils.castView(view, 2131363505, "field 'o'", TextView.class);
    view = source.findViewById(2131363434);
    target.materialToolbar = ButterKnifeUtils.castView(view, 2131363434, "field 'materialToolbar'", MaterialToolbar.class);
    view = source.findViewById(2131362047);
    target.btnSave = ButterKnifeUtils.castView(view, 2131362047, "field 'btnSave'", TextView.class);
  }

  @Override
  public final void unbind() {
    VideoFastMotionActivity target = this.target;
    // A second unbind call throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seven assigned fields are nulled; with no click listeners in this binding, there is
    // nothing else to detach.
    target.bubbleSeekBar = null;
    target.frBannerHome = null;
    target.vvFast = null;
    target.checkBox = null;
    target.tvVideoName = null;
    target.materialToolbar = null;
    target.btnSave = null;
  }
}
