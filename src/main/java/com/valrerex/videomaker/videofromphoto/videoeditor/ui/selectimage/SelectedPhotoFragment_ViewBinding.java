/*
 * Binds a SelectedPhotoFragment. The pick-count label and the picked-photo list are stored in the
 * fragment, and two separate views each get a SelectClickListener, the first with index 0 and the
 * second with index 1. Both views are kept in fields so unbind can detach their listeners and
 * clear everything. A second unbind throws IllegalStateException.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.selectimage;

import app.pickphoto.SelectClickListener;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

public class SelectedPhotoFragment_ViewBinding implements Unbinder {
    public SelectedPhotoFragment target;

    public View secondClickView;

    public View firstClickView;

    public SelectedPhotoFragment_ViewBinding(final SelectedPhotoFragment target, View source) {
        this.target = target;

        target.tvNumberPick = ButterKnifeUtils.findRequiredViewAsType(source, 2131363523, "field 'tvNumberPick'", TextView.class);
        target.rvListPhotoPicked = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, 2131363157, "field 'rvListPhotoPicked'"), 2131363157, "field 'rvListPhotoPicked'", RecyclerView.class);
        View view;
        // Both click lookups carry the same method description, so the integer given to
        // SelectClickListener is the only thing that tells the two clicks apart.
        view = ButterKnifeUtils.findRequiredView(source, 2131362674, "method 'onClickView'");
        this.firstClickView = view;
        view.setOnClickListener(new SelectClickListener(target, 0));
        view = ButterKnifeUtils.findRequiredView(source, 2131362226, "method 'onClickView'");
        this.secondClickView = view;
        view.setOnClickListener(new SelectClickListener(target, 1));
    }

    @Override
    public final void unbind() {
        SelectedPhotoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNumberPick = null;
        target.rvListPhotoPicked = null;

        this.firstClickView.setOnClickListener(null);
        this.firstClickView = null;

        this.secondClickView.setOnClickListener(null);
        this.secondClickView = null;
    }
}
