/*
 * Forwards each click to the owning RatioFragment's cancel, which dismisses the dialog without
 * cropping.
 */
package app.colorpicker;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final RatioFragment owner;

    public CancelClickListener(RatioFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.cancel();
    }
}
