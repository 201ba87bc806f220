/*
 * Binds the image-arranging screen's views into the fields of an ImageArrangeActivity and later
 * clears them. The constructor looks up each of the five views by resource id under source and
 * casts it to the field's declared type. unbind nulls the same five fields and detaches this
 * object from its target.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.img_arrange;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.core.adslib.sdk.viewcustom.OneBannerContainer;
import com.google.android.material.appbar.MaterialToolbar;
import com.valrerex.videomaker.videofromphoto.videoeditor.R;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview.EmptyRecyclerView;

import binding.ButterKnifeUtils;

public final class ImageArrangeActivity_ViewBinding implements Unbinder {
  public ImageArrangeActivity target;

  public ImageArrangeActivity_ViewBinding(ImageArrangeActivity target, View source) {
    this.target = target;

    target.toolbar = ButterKnifeUtils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.fr_move = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.fr_move, "field 'fr_move'"), R.id.fr_move, "field 'fr_move'", FrameLayout.class);
    target.list_empty = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.list_empty, "field 'list_empty'"), R.id.list_empty, "field 'list_empty'", LinearLayout.class);
    target.fr_banner_home = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.fr_banner_home, "field 'fr_banner_home'"), R.id.fr_banner_home, "field 'fr_banner_home'", OneBannerContainer.class);
    target.rv_images = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.rv_images, "field 'rv_images'"), R.id.rv_images, "field 'rv_images'", EmptyRecyclerView.class);
  }

  @Override
  public void unbind() {
    ImageArrangeActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once. Clearing this.target before resetting the fields marks the binding as spent
    // even while the fields below are still being nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.fr_move = null;
    target.list_empty = null;
    target.fr_banner_home = null;
    target.rv_images = null;
  }
}
