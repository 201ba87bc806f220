/*
 * Looks up the video album screen's views in source by id and stores them in VideoAlbumActivity's
 * fields: the album list, the empty-state layout, a banner container, the toolbar and the
 * create-new layout. unbind nulls those fields and the target reference, and throws if called a
 * second time.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.videoalbum;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.core.adslib.sdk.viewcustom.OneBannerContainer;
import com.google.android.material.appbar.MaterialToolbar;
import com.valrerex.videomaker.videofromphoto.videoeditor.R;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview.EmptyRecyclerView;

import binding.ButterKnifeUtils;

public final class VideoAlbumActivity_ViewBinding implements Unbinder {
  public VideoAlbumActivity target;

  public VideoAlbumActivity_ViewBinding(VideoAlbumActivity target, View source) {
    this.target = target;

    // The view under rv_videos_album is cast straight to EmptyRecyclerView, so the layout must
    // declare that class for the id.
    target.rvVideoAlbum = (EmptyRecyclerView) ButterKnifeUtils.findRequiredViewAsType(source, R.id.rv_videos_album, "field 'rvVideoAlbum'", EmptyRecyclerView.class);
    target.llViewEmpty = (RelativeLayout) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.ll_view_empty_album, "field 'llViewEmpty'"), R.id.ll_view_empty_album, "field 'llViewEmpty'", RelativeLayout.class);
    target.oneBannerContainer = (OneBannerContainer) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.rl_one_banner_container, "field 'oneBannerContainer'"), R.id.rl_one_banner_container, "field 'oneBannerContainer'", OneBannerContainer.class);
    // The field name differs from the id it reads; the id toolbar, not the field name, picks the
    // view.
    target.materialToolbar = (MaterialToolbar) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.toolbar, "field 'materialToolbar'"), R.id.toolbar, "field 'materialToolbar'", MaterialToolbar.class);
    target.createNew = (LinearLayout) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.ll_create_new, "field 'createNew'"), R.id.ll_create_new, "field 'createNew'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VideoAlbumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field keeps the activity from holding the old view tree after unbinding.
    target.rvVideoAlbum = null;
    target.llViewEmpty = null;
    target.oneBannerContainer = null;
    target.materialToolbar = null;
    target.createNew = null;
  }
}
