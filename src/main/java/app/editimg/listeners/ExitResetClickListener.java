/*
 * Click handler that closes the exit dialog, sets the edit activity's actionState to zero and
 * finishes the activity.
 */
package app.editimg.listeners;

import android.view.View;

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editimg.BottomDialogExit;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editimg.EditImageActivity;

public final class ExitResetClickListener implements View.OnClickListener {

    public final EditImageActivity activity;
    public final BottomDialogExit exitDialog;

    public ExitResetClickListener(EditImageActivity activity, BottomDialogExit exitDialog) {
        this.activity = activity;
        this.exitDialog = exitDialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first, before the activity's state is touched or the activity
        // finishes.
        exitDialog.closeDialog();
        EditImageActivity editActivity = this.activity;
        // Cleared before finish(), so teardown code reading actionState sees 0.
        editActivity.actionState = 0;
        editActivity.finish();
    }
}
