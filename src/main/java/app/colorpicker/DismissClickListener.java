/*
 * Handles a click by calling close on the owning PlaybackHandler; the clicked view is ignored.
 */
package app.colorpicker;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final PlaybackHandler owner;

    public DismissClickListener(PlaybackHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.close();
    }
}
