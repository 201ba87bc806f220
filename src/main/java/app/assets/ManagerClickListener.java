/*
 * Routes clicks on the manager screen to the activity's onViewClicked, with the Butter Knife
 * debouncing base class dropping repeat taps that arrive before its pending reset runs.
 */
package app.assets;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.manager.ManagerPackageActivity;

public final class ManagerClickListener extends DebouncingOnClickListener {
    public final int buttonId;
    public final ManagerPackageActivity activity;

    public ManagerClickListener(ManagerPackageActivity activity, int buttonId) {
        this.buttonId = buttonId;
        this.activity = activity;
    }

    // Every button is handled by the same activity callback.
    @Override
    public final void doClick(View view) {
         activity.onViewClicked(view);
    }
}
