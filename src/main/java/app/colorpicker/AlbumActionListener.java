package app.colorpicker;

import android.view.View;

/** Turns the crop screen's photo a quarter turn to the left. */
public final class AlbumActionListener implements View.OnClickListener {
    public final CropDialogFragment fragment;

    public AlbumActionListener(CropDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.cropView.rotateImage(-90);
    }
}
