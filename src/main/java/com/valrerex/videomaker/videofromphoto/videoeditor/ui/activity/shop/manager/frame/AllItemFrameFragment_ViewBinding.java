/*
 * Wires AllItemFrameFragment to its layout. The RecyclerView is assigned to a field, and the back
 * view gets an ActivityClickListener built with the fragment and code 0. unbind() clears the
 * field, detaches the listener and drops both references; it works only once.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.manager.frame;

import listeners.ActivityClickListener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

public class AllItemFrameFragment_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind() can remove the listener set on it.
     */
    public View backView;
    public AllItemFrameFragment target;

    public AllItemFrameFragment_ViewBinding(final AllItemFrameFragment allItemFrameFragment, View view) {
        this.target = allItemFrameFragment;
        allItemFrameFragment.rvAllItemDownload = (RecyclerView) ButterKnifeUtils.findRequiredViewAsType(view, 2131363146, "field 'rvAllItemDownload'", RecyclerView.class);
        View c = ButterKnifeUtils.findRequiredView(view, 2131362647, "method 'onClickBack'");
        this.backView = c;
        // The other bindings pass the fragment with 1 and 2 to the same listener class; here the
        // int is what distinguishes this back click.
        c.setOnClickListener(new ActivityClickListener(allItemFrameFragment, 0));
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        AllItemFrameFragment allItemFrameFragment = this.target;
        if (allItemFrameFragment != null) {
            this.target = null;
            allItemFrameFragment.rvAllItemDownload = null;
            // The listener holds the fragment, so detaching it before dropping the reference keeps
            // the view from retaining the fragment.
            this.backView.setOnClickListener(null);
            this.backView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
