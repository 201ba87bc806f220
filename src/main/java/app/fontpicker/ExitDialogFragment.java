/*
 * Replaces the back action of an editing tool with a confirmation: it shows a new BottomDialogExit
 * through the child fragment manager, then attaches an ExitClickListener that hides it and
 * dismisses this fragment. The host must be an EditImageActivity, or the cast throws.
 */
package app.fontpicker;

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editimg.BottomDialogExit;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editimg.EditImageActivity;

import editor.EditToolFragment;

public class ExitDialogFragment extends EditToolFragment {
   @Override
   public final void onBackClicked() {
      BottomDialogExit bottomDialogExit = new BottomDialogExit();
      ((EditImageActivity) requireActivity()).getClass();
      bottomDialogExit.showDialog(getChildFragmentManager(), "");
      bottomDialogExit.exitListener = new ExitClickListener(this, bottomDialogExit);
   }
}
