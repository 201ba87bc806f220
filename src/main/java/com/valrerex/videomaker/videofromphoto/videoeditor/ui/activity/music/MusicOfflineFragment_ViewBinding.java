/*
 * Binds the offline music list and its no-data frame into a MusicOfflineFragment, and clears both
 * references when unbind is called once; a second call throws.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.music;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;

import binding.ButterKnifeUtils;

public final class MusicOfflineFragment_ViewBinding implements Unbinder {
  public MusicOfflineFragment target;

  public MusicOfflineFragment_ViewBinding(MusicOfflineFragment target, View source) {
    this.target = target;

    // Both views must exist under source. The frame and the list are looked up independently, so
    // the order of these two lines does not matter.
    target.fr_no_data = ButterKnifeUtils.findRequiredViewAsType(source, R.id.fr_no_data, "field 'fr_no_data'", FrameLayout.class);
    target.rv_music_offline = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.rv_music_offline, "field 'rv_music_offline'"), R.id.rv_music_offline, "field 'rv_music_offline'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MusicOfflineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fr_no_data = null;
    target.rv_music_offline = null;
  }
}
