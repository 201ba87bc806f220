/*
 * Forwards a click on its view to MosaicFragment.applyMosaic, which starts the fragment's
 * background task.
 */
package app.colorpicker;

import android.view.View;

public final class ApplyClickListener implements View.OnClickListener {

    public final MosaicFragment fragment;

    public ApplyClickListener(MosaicFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.applyMosaic();
    }
}
