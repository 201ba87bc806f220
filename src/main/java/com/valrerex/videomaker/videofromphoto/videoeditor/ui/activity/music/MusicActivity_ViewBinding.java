/*
 * Binds the music screen's toolbar, banner container, page pager and bottom navigation bar into a
 * MusicActivity's fields. unbind sets those four fields back to null.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.music;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.core.adslib.sdk.viewcustom.OneBannerContainer;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valrerex.videomaker.videofromphoto.videoeditor.R;

import binding.ButterKnifeUtils;

public final class MusicActivity_ViewBinding implements Unbinder {
  public MusicActivity target;

  /**
   * All four ids must be present under source with views of the stated classes. Renaming a field
   * or an id means changing both the lookup and its description text here.
   */
  public MusicActivity_ViewBinding(MusicActivity target, View source) {
    this.target = target;

    target.toolbar = ButterKnifeUtils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.fr_banner_home = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.fr_banner_home, "field 'fr_banner_home'"), R.id.fr_banner_home, "field 'fr_banner_home'", OneBannerContainer.class);
    target.vp_music = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.vp_music, "field 'vp_music'"), R.id.vp_music, "field 'vp_music'", ViewPager2.class);
    target.bottom_view = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.bottom_view, "field 'bottom_view'"), R.id.bottom_view, "field 'bottom_view'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    MusicActivity target = this.target;
    // A second unbind throws because target is already null, so callers must unbind once; after
    // that call the activity no longer holds these views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.fr_banner_home = null;
    target.vp_music = null;
    target.bottom_view = null;
  }
}
