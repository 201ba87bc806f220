/*
 * Lets the user pick one of three resolutions: 480p, 720p or 1080p. setUp reads the int that h.a
 * returns for KEY_RESOLUTION_VIDEO_EXPORT_2 and checks the matching radio button, then attaches
 * the group's change listener. onViewClicked checks a button when its separate clickable view is
 * tapped.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.settings;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;

import app.editimg.listeners.MenuItemClickListener;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.appevents.h;
import com.google.android.material.appbar.MaterialToolbar;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseActivity;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview.RecursiveRadioGroup;

import app.main.ClickHandler;

public class SettingsActivity
extends BaseActivity {
    public static final int DEFAULT_VALUE;
    @BindView(R.id.materialToolbar1)
    MaterialToolbar materialToolbar;
    @BindView(R.id.rb1080p)
    RadioButton rb1080p;
    @BindView(R.id.rb480p)
    RadioButton rb480p;
    @BindView(R.id.rb720p)
    RadioButton rb720p;
    @BindView(R.id.rgResolutionVideo)
    RecursiveRadioGroup rgResolutionVideo;
    @BindView(R.id.tvDesSetting)
    TextView tvDesSetting;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final int getLayoutView() {
        return 2131558455;
    }

    @Override
    public final void setUp() {
        this.materialToolbar.setNavigationOnClickListener(new ClickHandler(this, 5));
        int n = h.a.getInt("KEY_RESOLUTION_VIDEO_EXPORT_2", 480);
        // Only 480, 720 and 1080 check a button; any other value, such as 360, leaves all three
        // unchecked.
        if (n != 480) {
            if (n != 720) {
                if (n == 1080) {
                    this.rb1080p.setChecked(true);
                }
            } else {
                this.rb720p.setChecked(true);
            }
        } else {
            this.rb480p.setChecked(true);
        }
        // The listener is attached after the initial check, so restoring the saved choice does not
        // reach it.
        this.rgResolutionVideo.setOnCheckedChangeListener(new MenuItemClickListener(this, 25));
    }

    @OnClick
    public void onViewClicked(View view) {
        // The flags are read before branching so that a button already checked is left alone;
        // setChecked runs only on a change.
        boolean bl = !this.rb480p.isChecked();
        boolean bl2 = !this.rb720p.isChecked();
        boolean bl3 = !this.rb1080p.isChecked();
        int n = view.getId();
        // These ids belong to the clickable views that SettingsActivity_ViewBinding registers, not
        // to the radio buttons themselves: 2131363117 maps to rb480p, 2131363118 to rb720p and
        // 2131363116 to rb1080p. For example, a tap on 2131363118 while rb720p is unchecked checks
        // it.
        if (n != 2131363116) {
            if (n != 2131363117) {
                if (n == 2131363118 && bl2) {
                    this.rb720p.setChecked(true);
                }
            } else if (bl) {
                this.rb480p.setChecked(true);
            }
        } else if (bl3) {
            this.rb1080p.setChecked(true);
        }
    }
}
