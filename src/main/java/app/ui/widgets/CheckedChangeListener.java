/*
 * Reacts to checked-state changes for one of two owners, picked by kind. Kind 0 makes a
 * RecursiveRadioGroup act as a single-choice group: it unchecks the group's previous button under
 * the suppressCheckCallback flag, then hands the new button to selectCheckedView. Any other kind
 * drives a ToolPanel, keeping its settings.enabled flag, the preview text and the toggle button in
 * step.
 */
package app.ui.widgets;

import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview.RecursiveRadioGroup;

import app.colorpicker.ToolPanel;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object owner;

    public CheckedChangeListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                RecursiveRadioGroup recursiveRadioGroup = (RecursiveRadioGroup) this.owner;
                // A call that arrives while the flag is up came from the setChecked(false) below,
                // so it must not touch the group again.
                if (recursiveRadioGroup.suppressCheckCallback) {
                    return;
                }
                // Uncheck the previous button without re-entering this listener.
                recursiveRadioGroup.suppressCheckCallback = true;
                CompoundButton previouslyChecked = recursiveRadioGroup.checkedView;
                if (previouslyChecked != null) {
                    previouslyChecked.setChecked(false);
                }
                recursiveRadioGroup.suppressCheckCallback = false;
                compoundButton.getId();
                RecursiveRadioGroup.selectCheckedView(recursiveRadioGroup, compoundButton);
                return;
            default:
                ToolPanel toolPanel = (ToolPanel) this.owner;
                // Unchecking turns the setting off, clears the preview background and shrinks the
                // preview back to wrap-content size (-2 in both directions).
                if (!isChecked) {
                    toolPanel.settings.enabled = false;
                    toolPanel.previewText.setBackgroundResource(0);
                    toolPanel.previewText.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                    return;
                }
                // A check sticks only if the user is pressing the toggle or the setting was
                // already on; a check of a disabled setting made in code is reverted.
                if (toolPanel.toggleButton.isPressed() || toolPanel.settings.enabled) {
                    toolPanel.settings.enabled = true;
                } else {
                    toolPanel.toggleButton.setChecked(false);
                    toolPanel.settings.enabled = false;
                }
                toolPanel.refresh();
                return;
        }
    }
}
