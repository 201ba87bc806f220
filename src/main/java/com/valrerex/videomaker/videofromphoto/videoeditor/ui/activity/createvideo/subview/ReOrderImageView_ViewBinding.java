/*
 * Binds a ReOrderImageView's photo RecyclerView, its reorder and add-more MaterialButtons and its
 * image-count TextView from a root view, and releases those four references on unbind. The
 * constructor fills the fields in the order they are written, through the same helper as the other
 * bindings here. After the first unbind the target is gone and a further call throws
 * IllegalStateException.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.subview;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.valrerex.videomaker.videofromphoto.videoeditor.R;

import binding.ButterKnifeUtils;

public final class ReOrderImageView_ViewBinding implements Unbinder {
    public ReOrderImageView target;

    public ReOrderImageView_ViewBinding(ReOrderImageView reOrderImageView, View sources) {
        this.target = reOrderImageView;
        // The first lookup finds and casts in one call; the three that follow do the find and the
        // cast as separate steps.
        reOrderImageView.rv_photo = (RecyclerView) ButterKnifeUtils.findRequiredViewAsType(sources, R.id.rv_photo, "field 'rv_photo'", RecyclerView.class);
        reOrderImageView.btn_reorder_photo = (MaterialButton) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(sources, R.id.btn_reorder_photo, "field 'btn_reorder_photo'"), R.id.btn_reorder_photo, "field 'btn_reorder_photo'", MaterialButton.class);
        reOrderImageView.btn_more_image = (MaterialButton) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(sources, R.id.btn_more_image, "field 'btn_more_image'"), R.id.btn_more_image, "field 'btn_more_image'", MaterialButton.class);
        reOrderImageView.tv_number_images = (TextView) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(sources, R.id.tv_number_images, "field 'tv_number_images'"), R.id.tv_number_images, "field 'tv_number_images'", TextView.class);
    }

    @Override
    public final void unbind() {
        ReOrderImageView reOrderImageView = this.target;
        // A null target means unbind already ran.
        if (reOrderImageView != null) {
            this.target = null;
            reOrderImageView.rv_photo = null;
            reOrderImageView.btn_reorder_photo = null;
            reOrderImageView.btn_more_image = null;
            reOrderImageView.tv_number_images = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
