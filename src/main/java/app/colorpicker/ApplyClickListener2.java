/*
 * Forwards each click to the owning RatioFragment's applyCrop, which snapshots the crop frame and
 * starts a background task.
 */
package app.colorpicker;

import android.view.View;

public final class ApplyClickListener2 implements View.OnClickListener {
    public final RatioFragment owner;

    public ApplyClickListener2(RatioFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.applyCrop();
    }
}
