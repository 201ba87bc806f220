package app.colorpicker;

import android.view.View;

/** Turns the crop screen's photo a quarter turn to the right. */
public final class AlbumListState implements View.OnClickListener {
    public final CropDialogFragment fragment;

    public AlbumListState(CropDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.cropView.rotateImage(90);
    }
}
