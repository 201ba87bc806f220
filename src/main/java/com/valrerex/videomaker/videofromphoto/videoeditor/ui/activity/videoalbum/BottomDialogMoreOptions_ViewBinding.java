/*
 * Attaches one click handler to each of four views in a more-options sheet (rename, delete, share,
 * cancel), all routing to target.onClickView with the clicked view, so the target tells them apart
 * by id. The views are kept in fields so unbind can remove their listeners and release them;
 * unbind must follow the constructor exactly once.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.videoalbum;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;

import binding.ButterKnifeUtils;

public class BottomDialogMoreOptions_ViewBinding implements Unbinder {
  public BottomDialogMoreOptions target;

  /**
   * Holds the rename view so its listener can be removed on unbind; the three fields below do the
   * same for delete, share and cancel.
   */
  public View view2131362038;

  public View view2131362008;

  public View view2131362049;

  public View view2131362000;

  public BottomDialogMoreOptions_ViewBinding(final BottomDialogMoreOptions target, View source) {
    this.target = target;

    View view;
    view = ButterKnifeUtils.findRequiredView(source, R.id.rv_rename, "method 'onClickView'");
    view2131362038 = view;
    // The debouncing listener drops a click that arrives before clicks are re-enabled on the main
    // thread, so a quick double tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = ButterKnifeUtils.findRequiredView(source, R.id.rv_delete, "method 'onClickView'");
    view2131362008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = ButterKnifeUtils.findRequiredView(source, R.id.rv_share, "method 'onClickView'");
    view2131362049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = ButterKnifeUtils.findRequiredView(source, R.id.rv_cancel, "method 'onClickView'");
    view2131362000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131362038.setOnClickListener(null);
    view2131362038 = null;
    view2131362008.setOnClickListener(null);
    view2131362008 = null;
    view2131362049.setOnClickListener(null);
    view2131362049 = null;
    view2131362000.setOnClickListener(null);
    view2131362000 = null;
  }
}
