/*
 * Bottom-sheet style dialog that asks the user to confirm leaving an editor, with an optional
 * discard mode read from the isDiscardEdit argument. Views are bound in onCreateView;
 * onViewCreated then retexts them for discard mode, sets the window animation and dim, and
 * attaches sheetCallback to the parent's BottomSheetBehavior. Clicks go to onClickView, which
 * either dismisses or forwards the click to exitListener, set by the caller after construction.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editimg;

import androidx.coordinatorlayout.widget.CoordinatorLayout;


import callback.DialogSheetCallback;

import base.BaseDialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.valrerex.videomaker.videofromphoto.videoeditor.R;

import java.util.ArrayList;

import crash.CrashReporter;

public class BottomDialogExit extends BaseDialogFragment {
    @BindView(R.id.btnCancel)
    MaterialButton btnCancel;
    @BindView(R.id.btnOk)
    MaterialButton btnOk;
    /**
     * Supplied by the caller; while null, the forwarding button does nothing.
     */
    public View.OnClickListener exitListener;
    /**
     * Public and false by default; onViewCreated overwrites it only when arguments exist.
     */
    public boolean discardEdit = false;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    public final DialogSheetCallback sheetCallback = new DialogSheetCallback(this, 2);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL; the second argument is a theme resource id.
        super.setStyle(0, 2132017455);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(2131558518, container, false);
        // Binding here fills btnOk, btnCancel and tvTitle before onViewCreated reads them.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        if (this.getArguments() != null) {
            // A missing key reads as false, so arguments without isDiscardEdit give the normal
            // mode.
            this.discardEdit = this.getArguments().getBoolean("isDiscardEdit");
        }
        if (this.discardEdit) {
            this.btnOk.setText(2131951942);
            this.tvTitle.setText(2131951890);
            MaterialButton cancelButton = this.btnCancel;
            String keepEditingText = this.getString(2131951746);
            cancelButton.setText(keepEditingText);
        }

        try {
            getDialog().getWindow().getAttributes().windowAnimations = 2132017450;
            getDialog().getWindow().setDimAmount(0.3F);
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
        }

        // Register the sheet callback once on the parent's bottom sheet behavior
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams()).getBehavior();
        // The cast above assumes the parent's layout params are CoordinatorLayout params; the
        // instanceof test also skips a null behavior.
        if (behavior instanceof BottomSheetBehavior) {
            BottomSheetBehavior sheetBehavior = (BottomSheetBehavior) behavior;
            // The behavior adds a callback only once.
            sheetBehavior.addBottomSheetCallback(this.sheetCallback);
        }

    }

    // In discard mode the roles of the two buttons are swapped
    @OnClick
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                if (!this.discardEdit) {
                    this.dismiss();
                    return;
                } else {
                    if (this.exitListener != null) {
                        this.exitListener.onClick(v);
                    }
                    return;
                }
            case R.id.btnOk:
                if (this.discardEdit) {
                    this.dismiss();
                    return;
                } else {
                    if (this.exitListener != null) {
                        this.exitListener.onClick(v);
                    }
                    return;
                }
            default:
        }
    }
}
