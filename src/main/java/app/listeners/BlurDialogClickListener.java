/*
 * Handles a dialog button for the BlurLayout, with the action fixed by the constructor's mode.
 * Mode 0 dismisses the dialog and starts BackgroundTask code 7. Any other mode dismisses it and
 * moves the strength seek bar back to savedProgress.
 */
package app.listeners;

import android.content.DialogInterface;

import com.belroto.photoeditor.layout.BlurLayout;
import app.colorpicker.BackgroundTask;

public final class BlurDialogClickListener implements DialogInterface.OnClickListener {

  public final int mode;

  public final BlurLayout layout;

  public BlurDialogClickListener(BlurLayout layout, int mode) {
    this.mode = mode;
    this.layout = layout;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    switch (mode) {
      case 0: {
        dialog.dismiss();
        (new BackgroundTask(layout, 7)).execute(new String[0]);
        break;
      }
      default: {
        dialog.dismiss();
        BlurLayout.strengthSeekBar.setProgress(layout.savedProgress);
      }
    }
  }

}
