/*
 * Forwards a click on its view to MosaicFragment.closeDialog, which dismisses the fragment's
 * dialog.
 */
package app.colorpicker;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {

    public final MosaicFragment fragment;

    public CloseClickListener(MosaicFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.closeDialog();
    }
}
