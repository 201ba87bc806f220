/*
 * Click handler for the edit-image screen's close buttons. For the button id it was built with, it
 * hides the matching panel, resets the activity's panels and calls onBackPressed. Whatever the id,
 * it then closes the exit dialog.
 */
package app.editimg.listeners;

import android.view.View;

import com.belroto.photoeditor.activities.AvnEditorActivity;
import com.valrerex.videomaker.videofromphoto.videoeditor.R;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editimg.BottomDialogExit;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editimg.EditImageActivity;

public final class EditImageClickListener implements View.OnClickListener {

    public final EditImageActivity activity;
    /**
     * Compared with R.id constants in onClick. Any id that matches none of them skips the panel
     * work and only closes the dialog.
     */
    public final int buttonId;
    public final BottomDialogExit exitDialog;

    public EditImageClickListener(EditImageActivity activity, int buttonId, BottomDialogExit exitDialog) {
        this.activity = activity;
        this.buttonId = buttonId;
        this.exitDialog = exitDialog;
    }

    @Override
    public void onClick(View v) {
        if (this.buttonId == R.id.btn_done) {
            int defaultCode = EditImageActivity.DEFAULT_CODE;
            this.activity.resetPanels();
            activity.onBackPressed();
        } else if (this.buttonId == R.id.btn_save_now) {
            int defaultCode = EditImageActivity.DEFAULT_CODE;
            // The save panel is hidden before resetPanels and onBackPressed run, so both of those
            // calls see it already hidden.
            AvnEditorActivity.setPanelVisible(activity.savePanel, false);
            activity.resetPanels();
            activity.onBackPressed();
        } else if (this.buttonId == R.id.btn_exit_overlay) {
            int defaultCode = EditImageActivity.DEFAULT_CODE;
            AvnEditorActivity.setPanelVisible(activity.overlayPanel, false);
            activity.resetPanels();
            activity.onBackPressed();
        } else if (this.buttonId == R.id.btn_exit_sticker) {
            int defaultCode = EditImageActivity.DEFAULT_CODE;
            AvnEditorActivity.setPanelVisible(activity.stickerPanel, false);
            activity.resetPanels();
            activity.onBackPressed();
        }
        // Runs after the panel work for every id, whether it matched a button or not.
        exitDialog.closeDialog();
    }
}
