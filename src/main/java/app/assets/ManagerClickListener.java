package app.assets;

import android.view.View;

import app.ui.ClickHandler;

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.manager.ManagerPackageActivity;

public final class ManagerClickListener extends ClickHandler {
    public final int buttonId;
    public final ManagerPackageActivity activity;

    public ManagerClickListener(ManagerPackageActivity activity, int buttonId) {
        this.buttonId = buttonId;
        this.activity = activity;
    }

    // Every button is handled by the same activity callback.
    @Override
    public final void handleClick(View view) {
         activity.onViewClicked(view);
    }
}
