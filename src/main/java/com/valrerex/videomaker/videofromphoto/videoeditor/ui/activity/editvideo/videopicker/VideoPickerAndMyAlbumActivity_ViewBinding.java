/*
 * The constructor fills the activity's three view fields from the given root, and unbind sets them
 * back to null; target is kept until then.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.videopicker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.core.adslib.sdk.viewcustom.OneBannerContainer;
import com.google.android.material.appbar.MaterialToolbar;
import com.valrerex.videomaker.videofromphoto.videoeditor.R;

import binding.ButterKnifeUtils;

/**
 * Sets the video picker's list, toolbar and banner from its root view.
 */
public final class VideoPickerAndMyAlbumActivity_ViewBinding implements Unbinder {
  public VideoPickerAndMyAlbumActivity target;

  public VideoPickerAndMyAlbumActivity_ViewBinding(VideoPickerAndMyAlbumActivity target, View source) {
    this.target = target;

    target.rvAllVideo = ButterKnifeUtils.findRequiredViewAsType(source, R.id.rvAllVideo, "field 'rvAllVideo'", RecyclerView.class);
    target.toolbar = ButterKnifeUtils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.frBannerHome = ButterKnifeUtils.findRequiredViewAsType(source, R.id.frBannerHome, "field 'frBannerHome'", OneBannerContainer.class);
  }

  @Override
  public void unbind() {
    VideoPickerAndMyAlbumActivity target = this.target;
    // target is cleared first, so a second unbind finds it null and throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any code that reads them after unbind
    // must cope with null.
    target.rvAllVideo = null;
    target.toolbar = null;
    target.frBannerHome = null;
  }
}
