/*
 * Binds a TemplateFragment's template list to the RecyclerView with id rv_template inside source,
 * and clears that field on unbind; a second unbind throws because target is already null.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.template;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;

import binding.ButterKnifeUtils;

public final class TemplateFragment_ViewBinding implements Unbinder {
  public TemplateFragment target;

  public TemplateFragment_ViewBinding(TemplateFragment target, View source) {
    this.target = target;

    target.rv_template = (RecyclerView) ButterKnifeUtils.findRequiredViewAsType(source, R.id.rv_template, "field 'rv_template'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TemplateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the reference keeps the fragment from holding the list view after its view is gone.
    target.rv_template = null;
  }
}
