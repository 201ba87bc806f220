/*
 * Click handler that closes the crop dialog: each click calls the fragment's onCancelClicked,
 * which dismisses it without saving.
 */
package app.colorpicker;

import android.view.View;

public final class CancelClickListener2 implements View.OnClickListener {
    public final CropDialogFragment fragment;

    public CancelClickListener2(CropDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onCancelClicked();
    }
}
