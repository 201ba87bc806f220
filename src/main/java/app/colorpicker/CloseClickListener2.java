/*
 * Handles a click by calling the owning SplashFragment's p(false, false) without rendering
 * anything, unlike ApplyEditorClickListener.
 */
package app.colorpicker;

import android.view.View;

public final class CloseClickListener2 implements View.OnClickListener {
    public final SplashFragment owner;

    public CloseClickListener2(SplashFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.p(false, false);
    }
}
