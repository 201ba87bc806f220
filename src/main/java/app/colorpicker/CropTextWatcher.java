package app.colorpicker;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import app.dialog.ChoiceGroupItem;
import app.dialog.ChoiceSettings;

/**
 * With kind 0 the target is cast to ToolPanel; any other kind casts it to ChoiceGroupItem.
 */
public final class CropTextWatcher implements TextWatcher {
    public final int kind;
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
        switch (this.kind) {
            case 0:
                final ToolPanel panel = (ToolPanel) this.target;
                // The preview and settings.text get the same string on every keystroke.
                panel.previewText.setText((charSequence.toString()));
                panel.settings.text = charSequence.toString();
                return;
            default:
                final ChoiceGroupItem item = (ChoiceGroupItem) this.target;
                Integer length = Integer.valueOf(charSequence.toString().length());
                final ChoiceSettings settings = item.settings;
                // empty input cannot be confirmed
                item.confirmButton.setEnabled(!(length == 0));
                TextView counterText = item.counterText;
                // When a counter is present it is always hidden, and the confirm state is set
                // again from the same length.
                if (counterText != null) {
                    Integer currentLength = Integer.valueOf(length);
                    counterText.setVisibility(8);
                    boolean disabled = (currentLength == 0) || length < -1;
                    // Empty input gives a tint of 0.
                    int tintColor = !(disabled) ? settings.tintColor : 0;
                    com.bumptech.glide.c_2.d0(item.inputField, tintColor);
                    item.confirmButton.setEnabled(!(disabled));
                }
        }
    }
}
