/*
 * Binds nine view fields of a VideoCutterActivity to views in its layout: time labels, a duration
 * label, a play image, a VideoSliceSeekBar, a VideoView and the toolbar. frBannerHome is fetched
 * with findRequiredViewAsType and the rest with findViewById followed by castView. unbind checks
 * that it has not already run, drops the activity reference and nulls the same nine fields.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.videofeature;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;

import com.core.adslib.sdk.viewcustom.OneBannerContainer;
import com.google.android.material.appbar.MaterialToolbar;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.viewcustom.VideoSliceSeekBar;

import binding.ButterKnifeUtils;

public final class VideoCutterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here means the bindings are gone.
   */
  public VideoCutterActivity target;

  public VideoCutterActivity_ViewBinding(VideoCutterActivity target, View source) {
    this.target = target;

    View view;
    // Only this field goes through findRequiredViewAsType; each later field comes from
    // findViewById, which yields null when the id is absent under source.
    target.frBannerHome = ButterKnifeUtils.findRequiredViewAsType(source, 2131362391, "field 'frBannerHome'", OneBannerContainer.class);
    view = source.findViewById(2131362711);
    target.tvTimeStart = ButterKnifeUtils.castView(view, 2131362711, "field 'tvTimeStart'", TextView.class);
    view = source.findViewById(2131363107);
    target.tvTimeEnd = ButterKnifeUtils.castView(view, 2131363107, "field 'tvTimeEnd'", TextView.class);
    view = source.findViewById(2131363505);
    target.tvVideoName = ButterKnifeUtils.castView(view, 2131363505, "field 'f'", TextView.class);
    view = source.findViewById(2131362294);
    target.tvDuration = ButterKnifeUtils.castView(view, 2131362294, "field 'tvDuration'", TextView.class);
    view = source.findViewById(2131362672);
    // btnPlay is declared as an ImageView, so the type given to castView is ImageView.class and
    // not a button class.
    target.btnPlay = ButterKnifeUtils.castView(view, 2131362672, "field 'btnPlay'", ImageView.class);
    view = source.findViewById(2131363206);
    target.videoSliceSeekBar = ButterKnifeUtils.castView(view, 2131363206, "field 'videoSliceSeekBar'", VideoSliceSeekBar.class);
    view = source.findViewById(2131363566);
    target.videoView = ButterKnifeUtils.castView(view, 2131363566, "field 'videoView'", VideoView.class);
    view = source.findViewById(2131363434);
    target.materialToolbar = ButterKnifeUtils.castView(view, 2131363434, "field 'materialToolbar'", MaterialToolbar.class);
  }

  @Override
  public final void unbind() {
    VideoCutterActivity target = this.target;
    // A repeated unbind throws here instead of silently nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field the constructor assigned is reset to null, so the activity no longer refers to
    // this layout's views.
    target.frBannerHome = null;
    target.tvTimeStart = null;
    target.tvTimeEnd = null;
    target.tvVideoName = null;
    target.tvDuration = null;
    target.btnPlay = null;
    target.videoSliceSeekBar = null;
    target.videoView = null;
    target.materialToolbar = null;
  }
}
