/*
 * Connects a DetailGalleryFragment to its inflated layout. The constructor looks up the photo list
 * and title views and stores them in the fragment's fields, then wires one clickable view to an
 * ActivityClickListener. unbind reverses each of those steps. The constructor must run before the
 * fragment uses those fields, and unbind may be called only once.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.selectimage;

import listeners.ActivityClickListener;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

public class DetailGalleryFragment_ViewBinding implements Unbinder {
    public DetailGalleryFragment target;
    public View clickView;

    public DetailGalleryFragment_ViewBinding(final DetailGalleryFragment target, View source) {
        this.target = target;

        target.rvPhotos = ButterKnifeUtils.findRequiredViewAsType(source, 2131363142, "field 'rvPhotos'",
                RecyclerView.class);
        target.tvTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, 2131363473, "field 'tvTitle'"), 2131363473, "field 'tvTitle'", TextView.class);
        View view;
        view = ButterKnifeUtils.findRequiredView(source, 2131362641, "method 'onViewClicked'");
        this.clickView = view;
        // The listener gets the fragment and the integer 4. The view is kept in clickView so
        // unbind can detach that listener later.
        view.setOnClickListener(new ActivityClickListener(target, 4));
    }

    @Override
    public final void unbind() {
        DetailGalleryFragment target = this.target;
        // The target is nulled on the first call, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvPhotos = null;
        target.tvTitle = null;

        this.clickView.setOnClickListener(null);
        this.clickView = null;
    }
}
