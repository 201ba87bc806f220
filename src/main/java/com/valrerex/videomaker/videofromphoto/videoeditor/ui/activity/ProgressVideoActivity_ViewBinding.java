/*
 * Connects a ProgressVideoActivity to its progress bar and progress text. The constructor looks
 * both views up in the given source view by id and stores them in the activity's fields, and
 * unbind clears those fields again.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;

import binding.ButterKnifeUtils;

public final class ProgressVideoActivity_ViewBinding implements Unbinder {
  public ProgressVideoActivity target;

  public ProgressVideoActivity_ViewBinding(ProgressVideoActivity target, View source) {
    this.target = target;

    target.freshDownloadView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.freshDownloadView, "field 'freshDownloadView'", ProgressBar.class);
    target.tvProgress = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tvProgress, "field 'tvProgress'"), R.id.tvProgress, "field 'tvProgress'", TextView.class);
  }

  @Override
  public void unbind() {
    ProgressVideoActivity target = this.target;
    // A second call finds target already null and fails here, so unbind may run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.freshDownloadView = null;
    target.tvProgress = null;
  }
}
