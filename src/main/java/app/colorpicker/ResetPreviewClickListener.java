/*
 * On click, sets the PlaybackHandler's splash view to mode 0, makes its options view visible (0 is
 * View.VISIBLE), then refreshes and invalidates the splash view so it redraws.
 */
package app.colorpicker;

import android.view.View;

public final class ResetPreviewClickListener implements View.OnClickListener {
    public final PlaybackHandler owner;

    public ResetPreviewClickListener(PlaybackHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.splashView.setcSplashMode(0);
        this.owner.optionsView.setVisibility(0);

        this.owner.splashView.refreshDrawableState();
        this.owner.splashView.invalidate();
    }
}
