/*
 * Replaces the close action of the editor panel with a confirmation: it shows a new
 * BottomDialogExit through the child fragment manager, then attaches an ExitClickListener3 that
 * hides it and dismisses this fragment. The host must be an EditImageActivity, or the cast throws
 * ClassCastException.
 */
package app.fontpicker;

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editimg.BottomDialogExit;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editimg.EditImageActivity;

import app.colorpicker.EditorPanel;

public class ExitDialogFragment3 extends EditorPanel {
   @Override
   public final void onCloseClicked() {
      BottomDialogExit bottomDialogExit = new BottomDialogExit();
      ((EditImageActivity) requireActivity()).getClass();
      bottomDialogExit.showDialog(getChildFragmentManager(), "");
      bottomDialogExit.exitListener = new ExitClickListener3(this, bottomDialogExit);
   }

   @Override
   public final void onConfirmClicked() {
   }
}
