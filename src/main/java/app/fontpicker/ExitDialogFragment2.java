/*
 * Replaces the cancel action of the crop dialog with a confirmation: it shows a new
 * BottomDialogExit through the child fragment manager, then attaches an ExitClickListener2 that
 * hides it and dismisses this fragment. The host must be an EditImageActivity, or the cast throws.
 */
package app.fontpicker;

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editimg.BottomDialogExit;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editimg.EditImageActivity;

import app.colorpicker.CropDialogFragment;

public class ExitDialogFragment2 extends CropDialogFragment {
   @Override
   public final void onCancelClicked() {
      BottomDialogExit bottomDialogExit = new BottomDialogExit();
      ((EditImageActivity) requireActivity()).getClass();
      bottomDialogExit.showDialog(getChildFragmentManager(), "");
      bottomDialogExit.exitListener = new ExitClickListener2(this, bottomDialogExit);
   }
}
