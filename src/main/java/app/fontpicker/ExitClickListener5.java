/*
 * Installed by ExitDialogFragment5 as the exit listener of the BottomDialogExit it shows; both
 * references are fixed at construction and the clicked view is ignored, so each instance serves
 * one dialog and fragment pair.
 */
package app.fontpicker;

import android.view.View;

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editimg.BottomDialogExit;

/**
 * Hides the exit dialog before dismissing the owning fragment.
 */
public final class ExitClickListener5 implements View.OnClickListener {
   public final ExitDialogFragment5 fragment;
   public final BottomDialogExit dialog;

   public ExitClickListener5(ExitDialogFragment5 fragment, BottomDialogExit dialog) {
      this.fragment = fragment;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View v) {
      this.dialog.hideDialog();
      this.fragment.dismiss();
   }
}
