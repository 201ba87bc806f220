/*
 * Replaces cancel of the ratio tool with a confirmation: it shows a new BottomDialogExit through
 * the child fragment manager, then attaches an ExitClickListener6 that hides it and dismisses this
 * fragment. The host must be an EditImageActivity, or the cast throws.
 */
package app.fontpicker;

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editimg.BottomDialogExit;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editimg.EditImageActivity;

import app.colorpicker.RatioFragment;

public class ExitDialogFragment6 extends RatioFragment {
   @Override
   public final void cancel() {
      BottomDialogExit bottomDialogExit = new BottomDialogExit();
      ((EditImageActivity) requireActivity()).getClass();
      bottomDialogExit.showDialog(getChildFragmentManager(), "");
      bottomDialogExit.exitListener = new ExitClickListener6(this, bottomDialogExit);
   }
}
