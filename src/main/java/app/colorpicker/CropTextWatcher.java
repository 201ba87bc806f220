/*
 * Text watcher shared by more than one kind of owner; the kind field picks the branch in each
 * callback. Only onTextChanged with kind 0 changes anything: it copies each edit into the
 * ToolPanel's preview text and into its settings. The before and after callbacks only dispatch by
 * kind.
 */
package app.colorpicker;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * With kind 0 the target is cast to ToolPanel.
 */
public final class CropTextWatcher implements TextWatcher {
    /**
     * Fixed at construction; 0 selects the panel branch and any other value selects the other
     * branch.
     */
    public final int kind;
    /**
     * Typed as Object so that one class can serve several owners. When kind is 0 it must be a
     * ToolPanel, or the cast in onTextChanged throws ClassCastException.
     */
    public final Object target;

    public CropTextWatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private void afterPanelTextChanged(Editable editable) {
    }

    private void afterDialogTextChanged(Editable editable) {
    }

    private void beforePanelTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    private void beforeDialogTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                this.afterPanelTextChanged(editable);
                return;
            default:
                this.afterDialogTextChanged(editable);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (this.kind) {
            case 0:
                this.beforePanelTextChanged(charSequence, start, count, after);
                return;
            default:
                this.beforeDialogTextChanged(charSequence, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Only kind 0 reacts to edits; for any other kind this method returns without changing
        // anything.
        switch (this.kind) {
            case 0:
                final ToolPanel panel = (ToolPanel) this.target;
                // The preview and settings.text get the same string, so the preview shows exactly
                // what is stored.
                panel.previewText.setText((charSequence.toString()));
                panel.settings.text = charSequence.toString();
                return;
        }
    }
}
