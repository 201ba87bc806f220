package app.colorpicker;

import android.view.View;

/** Puts the crop screen's frame back over the whole photo at the current ratio. */
public final class ResetClickListener implements View.OnClickListener {
    public final CropDialogFragment fragment;

    public ResetClickListener(CropDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.cropView.recalculateFrameRect(fragment.cropView.mAnimationDurationMillis);
    }
}
