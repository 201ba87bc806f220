/*
 * Click handler that dismisses the exit dialog and then finishes the blur-layout activity, in that
 * order.
 */
package app.editimg.listeners;

import android.view.View;

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editimg.BlurLayoutActivity;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editimg.BottomDialogExit;

public final class ExitDialogClickListener implements View.OnClickListener {

    public final BlurLayoutActivity activity;
    public final BottomDialogExit exitDialog;

    public ExitDialogClickListener(BlurLayoutActivity activity, BottomDialogExit exitDialog) {
        this.activity = activity;
        this.exitDialog = exitDialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is closed first, so it is dismissed before the activity begins finishing.
        exitDialog.closeDialog();
        activity.finish();
    }
}
