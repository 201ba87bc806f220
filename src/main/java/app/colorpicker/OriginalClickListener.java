/*
 * A click sets the crop view's mode to CropMode.FREE, through the fragment that is passed in once
 * at construction.
 */
package app.colorpicker;

import android.view.View;

import app.crop.CropMode;

/** Frees the crop screen's frame from any ratio. */
public final class OriginalClickListener implements View.OnClickListener {
    public final CropDialogFragment fragment;

    public OriginalClickListener(CropDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.cropView.setCropMode(CropMode.FREE);
    }
}
