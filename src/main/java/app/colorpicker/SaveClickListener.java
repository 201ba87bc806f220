/*
 * Click handler for the crop dialog's save button; each click calls onSaveClicked, which starts a
 * BackgroundTask.
 */
package app.colorpicker;

import android.view.View;

public final class SaveClickListener implements View.OnClickListener {
    public final CropDialogFragment fragment;

    public SaveClickListener(CropDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onSaveClicked();
    }
}
