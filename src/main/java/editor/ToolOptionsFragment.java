package editor;

import base.BaseDialogFragment;

/**
 * A photo-editor tool panel whose close asks onDismissRequested, which closes it; ExitDialogFragment7
 * puts the exit sheet first. Nothing in the first commit opens one.
 */
public class ToolOptionsFragment extends BaseDialogFragment {
    public void onDismissRequested() {
        dismissDialog();
    }
}
