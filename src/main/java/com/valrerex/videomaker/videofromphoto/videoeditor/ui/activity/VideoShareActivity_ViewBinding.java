/*
 * Attaches the share screen's views to a VideoShareActivity. The constructor looks up five share
 * TextViews, a my-video MaterialButton, a StyledPlayerView and a toolbar in the source view and
 * writes them into the activity's fields. unbind later nulls the same eight fields, so the
 * activity must not use them after that.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.valrerex.videomaker.videofromphoto.videoeditor.R;

import binding.ButterKnifeUtils;

public final class VideoShareActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the binding as already released.
   */
  public VideoShareActivity target;

  public VideoShareActivity_ViewBinding(VideoShareActivity target, View source) {
    this.target = target;

    // The share buttons are bound by the ids the activity names (cb_*), its field names aside.
    target.btn_fb = ButterKnifeUtils.findRequiredViewAsType(source, R.id.cb_fb, "field 'btn_fb'", TextView.class);
    target.btn_messenger = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.cb_messenger, "field 'btn_messenger'"), R.id.cb_messenger, "field 'btn_messenger'", TextView.class);
    target.btn_whatapps = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.cb_whatapps, "field 'btn_whatapps'"), R.id.cb_whatapps, "field 'btn_whatapps'", TextView.class);
    target.btn_snapchat = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.cb_snapchat, "field 'btn_snapchat'"), R.id.cb_snapchat, "field 'btn_snapchat'", TextView.class);
    target.btn_more = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.cb_more, "field 'btn_more'"), R.id.cb_more, "field 'btn_more'", TextView.class);
    // From here on, each field is bound by an id that matches its own name.
    target.btn_my_video = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.btn_my_video, "field 'btn_my_video'"), R.id.btn_my_video, "field 'btn_my_video'", MaterialButton.class);
    target.player_view = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.player_view, "field 'player_view'"), R.id.player_view, "field 'player_view'", StyledPlayerView.class);
    target.toolbar = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
  }

  @Override
  public void unbind() {
    VideoShareActivity target = this.target;
    // Reading target into a local and clearing the field before nulling views means a repeated
    // unbind throws instead of touching the activity twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a view added to the constructor must
    // also be cleared in this list.
    target.btn_fb = null;
    target.btn_messenger = null;
    target.btn_whatapps = null;
    target.btn_snapchat = null;
    target.btn_more = null;
    target.btn_my_video = null;
    target.player_view = null;
    target.toolbar = null;
  }
}
