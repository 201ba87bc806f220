/*
 * One listener class serves three dialog types, chosen by mode: 0 for BottomDialogMoreOptions, 1
 * for ActionDialog, and any other value for BottomDialogExit. target must match its mode, or the
 * cast throws ClassCastException when a state change arrives.
 */
package app.gallery;

import android.view.View;

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editimg.BottomDialogExit;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.videoalbum.BottomDialogMoreOptions;

import app.dialog.ActionDialog;
import app.dialog.DialogListenerBase;

public final class DialogClickListener extends DialogListenerBase {

    public final int mode;
    public final Object target;

    public DialogClickListener(Object target, int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onStateChanged(View view, int state) {
        // Each branch reacts only to state value 5 and ignores every other state; mode 1 cancels
        // its dialog rather than dismissing it.
        switch(mode) {
            case 0:
                if (state == 5) {
                    ((BottomDialogMoreOptions)target).dismiss();
                }
                break;
            case 1:
                if (state == 5) {
                    ((ActionDialog)target).cancel();
                }
                break;
            default:
                if (state == 5) {
                    ((BottomDialogExit) target).dismiss();
                }
        }
    }

    @Override
    public final void onViewEvent(View view) {
        // Modes 0 and 1 return after their own handler, so only the other modes reach
        // onPrimaryClick.
        switch (mode) {
            case 0:
                onSecondaryClick(view);
                return;
            case 1:
                onTertiaryClick(view);
                return;
        }
        onPrimaryClick(view);
    }

    private void onPrimaryClick(View paramView) {
    }

    private void onSecondaryClick(View paramView) {
    }

    private void onTertiaryClick(View paramView) {
    }
}
