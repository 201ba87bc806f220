/*
 * Binds the single online music list of a TabMusicOnline and clears it on unbind. Because unbind
 * nulls target first, a repeated call hits the null check and throws IllegalStateException.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.music;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;

import binding.ButterKnifeUtils;

public final class TabMusicOnline_ViewBinding implements Unbinder {
  public TabMusicOnline target;

  public TabMusicOnline_ViewBinding(TabMusicOnline target, View source) {
    this.target = target;

    target.rv_music_online = ButterKnifeUtils.findRequiredViewAsType(source, R.id.rv_music_online, "field 'rv_music_online'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TabMusicOnline target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_music_online = null;
  }
}
