/*
 * Replaces closeDialog of the mosaic tool with a confirmation: it shows a new BottomDialogExit
 * through the child fragment manager, then attaches an ExitClickListener5 that hides it and
 * dismisses this fragment. The host must be an EditImageActivity, or the cast throws.
 */
package app.fontpicker;

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editimg.BottomDialogExit;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editimg.EditImageActivity;

import app.colorpicker.MosaicFragment;

public class ExitDialogFragment5 extends MosaicFragment {
   @Override
   public final void closeDialog() {
      BottomDialogExit bottomDialogExit = new BottomDialogExit();
      ((EditImageActivity) requireActivity()).getClass();
      bottomDialogExit.showDialog(getChildFragmentManager(), "");
      bottomDialogExit.exitListener = new ExitClickListener5(this, bottomDialogExit);
   }
}
