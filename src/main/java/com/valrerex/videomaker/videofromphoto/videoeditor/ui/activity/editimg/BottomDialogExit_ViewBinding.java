/*
 * Binds BottomDialogExit's title text and its Ok and Cancel buttons from a root view, and gives
 * each button a BottomDialogClickListener, Ok with 0 and Cancel with 1. The raw button views are
 * also kept in this object so unbind can remove the listeners it installed. Unbind clears the
 * dialog's fields, detaches both listeners and throws if the binding was already cleared.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editimg;

import app.editimg.listeners.BottomDialogClickListener;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.valrerex.videomaker.videofromphoto.videoeditor.R;

import binding.ButterKnifeUtils;

public class BottomDialogExit_ViewBinding implements Unbinder {
    public BottomDialogExit target;
    /**
     * Same view as target.btnCancel, held here so its click listener can be removed even after the
     * dialog's field is nulled.
     */
    public View btnCancelView;
    public View btnOkView;

    public BottomDialogExit_ViewBinding(BottomDialogExit bottomDialogExit, View sources) {
        this.target = bottomDialogExit;
        bottomDialogExit.tvTitle = (TextView) ButterKnifeUtils.findRequiredViewAsType(sources, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        View btnOkViewTmp = ButterKnifeUtils.findRequiredView(sources, R.id.btnOk, "field 'btnOk' and method 'onClickView'");
        bottomDialogExit.btnOk = (MaterialButton) ButterKnifeUtils.castView(btnOkViewTmp, R.id.btnOk, "field 'btnOk'", MaterialButton.class);
        this.btnOkView = btnOkViewTmp;
        btnOkViewTmp.setOnClickListener(new BottomDialogClickListener(bottomDialogExit, 0));
        View btnCancelViewTmp = ButterKnifeUtils.findRequiredView(sources, R.id.btnCancel, "field 'btnCancel' and method 'onClickView'");
        bottomDialogExit.btnCancel = (MaterialButton) ButterKnifeUtils.castView(btnCancelViewTmp, R.id.btnCancel, "field 'btnCancel'", MaterialButton.class);
        this.btnCancelView = btnCancelViewTmp;
        btnCancelViewTmp.setOnClickListener(new BottomDialogClickListener(bottomDialogExit, 1));
    }

    @Override
    public final void unbind() {
        BottomDialogExit bottomDialogExit = this.target;
        if (bottomDialogExit != null) {
            this.target = null;
            bottomDialogExit.tvTitle = null;
            bottomDialogExit.btnOk = null;
            bottomDialogExit.btnCancel = null;
            // Detaching the listeners means clicks on these views no longer reach the
            // BottomDialogClickListener instances created in the constructor.
            this.btnOkView.setOnClickListener(null);
            this.btnOkView = null;
            this.btnCancelView.setOnClickListener(null);
            this.btnCancelView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
