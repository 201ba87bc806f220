package settingsclick;

import android.view.View;

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.settings.SettingsActivity;

/** A tap on one of the settings screen's resolution rows (kind 0 480p, 1 720p, 2 1080p). */
public final class SettingsClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final int kind;

    public SettingsClickListener(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.onViewClicked(view);
    }
}
