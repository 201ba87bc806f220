package com.valrerex.videomaker.videofromphoto.videoeditor.ui.selectimage.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import h1.c_2;

/**
 * Binds the thumbnail and the remove button. The remove listener is set on each bind, so unbind
 * only clears fields.
 */
public class PhotoPickedAdapter$ViewHolder_ViewBinding implements Unbinder {
    public PhotoPickedAdapter$ViewHolder target;

    public PhotoPickedAdapter$ViewHolder_ViewBinding(PhotoPickedAdapter$ViewHolder target, View source) {
        this.target = target;

        target.ivPhotoPicked = c_2.d(source, 2131362671, "field 'ivPhotoPicked'", ImageView.class);
        target.btnRemove = c_2.a(c_2.c(source, 2131362036, "field 'btnRemove'"), 2131362036, "field 'btnRemove'", ImageView.class);
    }

    @Override
    public final void unbind() {
        PhotoPickedAdapter$ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a second unbind throws.
        this.target = null;

        target.ivPhotoPicked = null;
        target.btnRemove = null;
    }
}
