/*
 * Replaces the dismiss request of the tool options with a confirmation: it shows a new
 * BottomDialogExit through the child fragment manager, then attaches an ExitClickListener7 that
 * hides it and dismisses this fragment. The host must be an EditImageActivity, or the cast throws.
 */
package app.fontpicker;

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editimg.BottomDialogExit;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editimg.EditImageActivity;

import editor.ToolOptionsFragment;

public class ExitDialogFragment7 extends ToolOptionsFragment {
   @Override
   public final void onDismissRequested() {
      BottomDialogExit bottomDialogExit = new BottomDialogExit();
      ((EditImageActivity) requireActivity()).getClass();
      bottomDialogExit.showDialog(getChildFragmentManager(), "");
      bottomDialogExit.exitListener = new ExitClickListener7(this, bottomDialogExit);
   }
}
