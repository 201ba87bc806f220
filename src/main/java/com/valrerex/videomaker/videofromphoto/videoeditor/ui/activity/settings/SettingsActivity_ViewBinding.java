/*
 * Binds SettingsActivity's description text, three resolution radio buttons, their group and the
 * toolbar. It also wires three separate clickable views to SettingsClickListener instances, and
 * unbind nulls the fields and detaches those listeners. The clickable views use ids different from
 * those of the radio button fields. The index given to each listener (0, 1 or 2) pairs with one of
 * those views. unbind may run only once, after the constructor has set every field.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.settings;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.appbar.MaterialToolbar;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview.RecursiveRadioGroup;

import binding.ButterKnifeUtils;

import settingsclick.SettingsClickListener;

public class SettingsActivity_ViewBinding
implements Unbinder {
    public SettingsActivity target;
    public View rb480pView;
    public View rb720pView;
    public View rb1080pView;

    public SettingsActivity_ViewBinding(SettingsActivity settingsActivity, View view) {
        this.target = settingsActivity;
        // Each field is assigned directly on the activity, so the bound fields cannot be private.
        settingsActivity.tvDesSetting = (TextView)ButterKnifeUtils.findRequiredViewAsType(view, 2131363503, "field 'tvDesSetting'", TextView.class);
        settingsActivity.rb480p = (RadioButton)ButterKnifeUtils.castView((View)ButterKnifeUtils.findRequiredView((View)view, (int)2131363011, (String)"field 'rb480p'"), (int)2131363011, (String)"field 'rb480p'", RadioButton.class);
        settingsActivity.rb720p = (RadioButton)ButterKnifeUtils.castView((View)ButterKnifeUtils.findRequiredView((View)view, (int)2131363012, (String)"field 'rb720p'"), (int)2131363012, (String)"field 'rb720p'", RadioButton.class);
        settingsActivity.rb1080p = (RadioButton)ButterKnifeUtils.castView((View)ButterKnifeUtils.findRequiredView((View)view, (int)2131363010, (String)"field 'rb1080p'"), (int)2131363010, (String)"field 'rb1080p'", RadioButton.class);
        settingsActivity.rgResolutionVideo = (RecursiveRadioGroup)ButterKnifeUtils.castView((View)ButterKnifeUtils.findRequiredView((View)view, (int)2131363103, (String)"field 'rgResolutionVideo'"), (int)2131363103, (String)"field 'rgResolutionVideo'", RecursiveRadioGroup.class);
        settingsActivity.materialToolbar = (MaterialToolbar)ButterKnifeUtils.castView((View)ButterKnifeUtils.findRequiredView((View)view, (int)2131363433, (String)"field 'materialToolbar'"), (int)2131363433, (String)"field 'materialToolbar'", MaterialToolbar.class);
        // Each clickable view is stored in a field so that unbind can remove its listener later.
        this.rb480pView = ButterKnifeUtils.findRequiredView(view, 2131363117, "method 'onViewClicked'");
        // Index 0 goes with the view whose id onViewClicked maps to rb480p, 1 with rb720p and 2
        // with rb1080p.
        this.rb480pView.setOnClickListener(new SettingsClickListener(settingsActivity, 0));
        this.rb720pView = ButterKnifeUtils.findRequiredView(view, 2131363118, "method 'onViewClicked'");
        this.rb720pView.setOnClickListener(new SettingsClickListener(settingsActivity, 1));
        this.rb1080pView = ButterKnifeUtils.findRequiredView(view, 2131363116, "method 'onViewClicked'");
        this.rb1080pView.setOnClickListener(new SettingsClickListener(settingsActivity, 2));
    }

    @Override
    public final void unbind() {
        SettingsActivity settingsActivity = this.target;
        if (settingsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a second unbind throw the exception above instead of clearing
        // again.
        this.target = null;
        settingsActivity.tvDesSetting = null;
        settingsActivity.rb480p = null;
        settingsActivity.rb720p = null;
        settingsActivity.rb1080p = null;
        settingsActivity.rgResolutionVideo = null;
        settingsActivity.materialToolbar = null;
        // Listeners are removed before their fields are nulled. Swapping the order would throw
        // NullPointerException, and omitting the removal would leave each view holding a listener
        // that references the activity.
        this.rb480pView.setOnClickListener(null);
        this.rb480pView = null;
        this.rb720pView.setOnClickListener(null);
        this.rb720pView = null;
        this.rb1080pView.setOnClickListener(null);
        this.rb1080pView = null;
    }
}
