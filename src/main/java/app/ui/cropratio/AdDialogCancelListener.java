/*
 * Click handler that cancels the dialog of the fragment it was built with; AdDialogFragment
 * attaches it to one text view in its layout.
 */
package app.ui.cropratio;

import android.view.View;

public final class AdDialogCancelListener implements View.OnClickListener {

    public final AdDialogFragment fragment;

    public AdDialogCancelListener(AdDialogFragment adDialogFragment) {
        this.fragment = adDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.getDialog().cancel();
    }
}
