/*
 * Closes the exit confirmation and its editing tool together on a click: it first hides the given
 * BottomDialogExit, then dismisses the ExitDialogFragment3 that installed it as exit listener.
 */
package app.fontpicker;

import android.view.View;

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editimg.BottomDialogExit;

public final class ExitClickListener3 implements View.OnClickListener {
   public final ExitDialogFragment3 fragment;
   public final BottomDialogExit dialog;

   public ExitClickListener3(ExitDialogFragment3 fragment, BottomDialogExit dialog) {
      this.fragment = fragment;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View v) {
      this.dialog.hideDialog();
      this.fragment.dismiss();
   }
}
