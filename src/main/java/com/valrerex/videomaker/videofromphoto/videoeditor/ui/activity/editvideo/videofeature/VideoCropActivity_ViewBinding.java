/*
 * Fills eleven view fields of a VideoCropActivity from its layout and nulls them again on unbind,
 * following the Unbinder contract. Only frBannerHome is fetched with findRequiredViewAsType; each
 * of the other ten is found with findViewById and passed to castView with its id and a description
 * string. No listeners are attached, so unbind only has to clear fields.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.videofeature;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.core.adslib.sdk.viewcustom.OneBannerContainer;
import com.edmodo.cropper.CropImageView;
import com.google.android.material.appbar.MaterialToolbar;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.viewcustom.VideoSliceSeekBar;

import binding.ButterKnifeUtils;

public final class VideoCropActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null state to detect a second call.
   */
  public VideoCropActivity target;

  /**
   * source is the root whose subtree is searched by id, so the activity's layout must already be
   * inflated under it before this constructor runs.
   */
  public VideoCropActivity_ViewBinding(VideoCropActivity target, View source) {
    this.target = target;

    View view;
    target.frBannerHome = ButterKnifeUtils.findRequiredViewAsType(source, 2131362391, "field 'frBannerHome'", OneBannerContainer.class);
    // The one local view is reused for every lookup, and its value matters only between a
    // findViewById call and the castView call right after it.
    view = source.findViewById(2131362711);
    target.tvRatio = ButterKnifeUtils.castView(view, 2131362711, "field 'Rs'", TextView.class);
    view = source.findViewById(2131363107);
    target.tvTime = ButterKnifeUtils.castView(view, 2131363107, "field 'S'", TextView.class);
    view = source.findViewById(2131363505);
    target.tvFileName = ButterKnifeUtils.castView(view, 2131363505, "field 'tvFileName'", TextView.class);
    view = source.findViewById(2131362072);
    target.ivPlayVideo = ButterKnifeUtils.castView(view, 2131362072, "field 'ivPlayVideo'", ImageView.class);
    view = source.findViewById(2131363205);
    target.sliceSeekBar = ButterKnifeUtils.castView(view, 2131363205, "field 'sliceSeekBar'", VideoSliceSeekBar.class);
    view = source.findViewById(2131363569);
    target.videoView = ButterKnifeUtils.castView(view, 2131363569, "field 'videoView'", VideoView.class);
    view = source.findViewById(2131362216);
    target.cropImageView = ButterKnifeUtils.castView(view, 2131362216, "field 'cropImageView'", CropImageView.class);
    view = source.findViewById(2131363150);
    target.mRecyclerViewCropper = ButterKnifeUtils.castView(view, 2131363150, "field 'mRecyclerViewCropper'", RecyclerView.class);
    view = source.findViewById(2131363119);
    target.frameLayout = ButterKnifeUtils.castView(view, 2131363119, "field 'frameLayout'", FrameLayout.class);
    view = source.findViewById(2131363434);
    target.materialToolbar = ButterKnifeUtils.castView(view, 2131363434, "field 'materialToolbar'", MaterialToolbar.class);
  }

  @Override
  public final void unbind() {
    VideoCropActivity target = this.target;
    // Calling unbind twice reaches this check with target null and throws, so callers must pair
    // each binding with one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, in the same order, so the activity stops holding
    // views from this layout; reading these fields after unbind gives null until the activity is
    // bound again.
    target.frBannerHome = null;
    target.tvRatio = null;
    target.tvTime = null;
    target.tvFileName = null;
    target.ivPlayVideo = null;
    target.sliceSeekBar = null;
    target.videoView = null;
    target.cropImageView = null;
    target.mRecyclerViewCropper = null;
    target.frameLayout = null;
    target.materialToolbar = null;
  }
}
