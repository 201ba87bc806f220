/*
 * Binds the online music pager and its category tabs into a MusicOnlineFragment, and unbind nulls
 * both fields, throwing if the binding was already cleared.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.music;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.valrerex.videomaker.videofromphoto.videoeditor.R;

import binding.ButterKnifeUtils;

public final class MusicOnlineFragment_ViewBinding implements Unbinder {
  public MusicOnlineFragment target;

  public MusicOnlineFragment_ViewBinding(MusicOnlineFragment target, View source) {
    this.target = target;

    // Pager and tabs are only stored here, with no adapter or tab link set up, so pairing them
    // must happen after this constructor returns.
    target.vp_music_online = ButterKnifeUtils.findRequiredViewAsType(source, R.id.vp_music_online, "field 'vp_music_online'", ViewPager2.class);
    target.tab_category = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tab_category, "field 'tab_category'"), R.id.tab_category, "field 'tab_category'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MusicOnlineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_music_online = null;
    target.tab_category = null;
  }
}
