// Out of the build (see README): the kind of CropTextWatcher that is a copy of a library internal
// (the input dialog's counter and confirm-button check). It reaches into private members of that
// library and nothing in the app constructs this kind; the panel's kind stays in CropTextWatcher.java.
package app.colorpicker;

import android.text.TextWatcher;
import android.widget.TextView;

import app.dialog.ChoiceGroupItem;
import app.dialog.ChoiceSettings;

public final class CropTextWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public CropTextWatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.kind) {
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
