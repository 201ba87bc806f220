/*
 * Wires the AddAnimationView's rvItemAnimation field to the RecyclerView with id rvItemAnimation
 * inside a given view tree, and clears it again on unbind. A binding instance is single-use: the
 * first unbind releases the target, and any later call throws.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.subview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;

public final class AddAnimationView_ViewBinding implements Unbinder {
    public AddAnimationView target;

    public AddAnimationView_ViewBinding(AddAnimationView addAnimationView, View sources) {
        this.target = addAnimationView;
        addAnimationView.rvItemAnimation = (RecyclerView) ButterKnifeUtils.findRequiredViewAsType(sources, R.id.rvItemAnimation, "field 'rvItemAnimation'", RecyclerView.class);
    }

    @Override
    public final void unbind() {
        AddAnimationView addAnimationView = this.target;
        if (addAnimationView != null) {
            // Clearing target first makes a repeated unbind fall through to the exception below.
            this.target = null;
            addAnimationView.rvItemAnimation = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
