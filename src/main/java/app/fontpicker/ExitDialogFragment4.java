/*
 * Replaces closeDialog of the mirror tool with a confirmation: it shows a new BottomDialogExit
 * through the child fragment manager, then attaches an ExitClickListener4 that hides it and
 * dismisses this fragment. The host must be an EditImageActivity, or the cast throws.
 */
package app.fontpicker;

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editimg.BottomDialogExit;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editimg.EditImageActivity;

import app.colorpicker.MirrorFragment;

public class ExitDialogFragment4 extends MirrorFragment {
   @Override
   public final void closeDialog() {
      BottomDialogExit bottomDialogExit = new BottomDialogExit();
      ((EditImageActivity) requireActivity()).getClass();
      bottomDialogExit.showDialog(getChildFragmentManager(), "");
      bottomDialogExit.exitListener = new ExitClickListener4(this, bottomDialogExit);
   }
}
