/*
 * Handles a click by calling toggleOverlay on the owning PlaybackHandler; the clicked view is
 * ignored.
 */
package app.colorpicker;

import android.view.View;

public final class ToggleOverlayClickListener implements View.OnClickListener {
    public final PlaybackHandler owner;

    public ToggleOverlayClickListener(PlaybackHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.toggleOverlay();
    }
}
