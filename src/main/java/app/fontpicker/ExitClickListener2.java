/*
 * Installed by ExitDialogFragment2 as the exit listener of the BottomDialogExit it shows; both
 * references are fixed at construction and the clicked view is ignored, so each instance serves
 * one dialog and fragment pair.
 */
package app.fontpicker;

import android.view.View;

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editimg.BottomDialogExit;

/**
 * Hides the exit dialog before dismissing the owning fragment.
 */
public final class ExitClickListener2 implements View.OnClickListener {
   public final ExitDialogFragment2 fragment;
   public final BottomDialogExit dialog;

   public ExitClickListener2(ExitDialogFragment2 fragment, BottomDialogExit dialog) {
      this.fragment = fragment;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View v) {
      this.dialog.hideDialog();
      this.fragment.dismiss();
   }
}
