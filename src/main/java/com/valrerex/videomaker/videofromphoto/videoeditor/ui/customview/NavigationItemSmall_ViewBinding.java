/*
 * Fills the @BindView fields of a NavigationItemSmall from an inflated view tree and clears them
 * again. The constructor looks up each of seven ids in source, casts the result to the field's
 * type and stores it in the target, passing each lookup a text that names the field. unbind drops
 * the target and nulls the same seven fields. A second call finds target null and throws
 * IllegalStateException.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;

public class NavigationItemSmall_ViewBinding implements Unbinder {
    public NavigationItemSmall target;

    public NavigationItemSmall_ViewBinding(NavigationItemSmall target, View source) {
        this.target = target;
        target.navIcon = (ImageView) ButterKnifeUtils.findAndCastView(source, R.id.nav_icon,
                "field 'navIcon'", ImageView.class);
        target.navSwitch = (SwitchCompat) ButterKnifeUtils.castView(ButterKnifeUtils.findView
                (source, R.id.nav_switch, "field 'navSwitch'"), R.id.nav_switch, "field "
                + "'navSwitch'", SwitchCompat.class);
        target.ivArrow = (ImageView) ButterKnifeUtils.castView(ButterKnifeUtils.findView(source,
                R.id.iv_arrow, "field 'ivArrow'"), R.id.iv_arrow, "field 'ivArrow'", ImageView
                .class);
        target.navText1 = (TextView) ButterKnifeUtils.castView(ButterKnifeUtils.findView
                (source, R.id.nav_text1, "field 'navText1'"), R.id.nav_text1, "field 'navText1'",
                TextView.class);
        target.navText2 = (TextView) ButterKnifeUtils.castView(ButterKnifeUtils
                .findView(source, R.id.nav_text2, "field 'navText2'"), R.id.nav_text2, "field "
                + "'navText2'", TextView.class);
        // viewIndex is declared as a plain View, so it needs only the lookup and no cast.
        target.viewIndex = ButterKnifeUtils.findView(source, R
                .id.view_index, "field 'viewIndex'");
        target.animationView = (TextView) ButterKnifeUtils.castView(ButterKnifeUtils.findView
                (source, R.id.animationView, "field 'animationView'"), R.id.animationView, "field"
                + " 'animationView'", TextView.class);
    }

    @Override
    public final void unbind() {
        NavigationItemSmall boundTarget = this.target;
        if (boundTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target is what makes a repeated unbind throw instead of running again.
            this.target = null;
            // Of the target's setters, only setColorText1 checks for these nulls; the others must
            // not be called after unbind.
            boundTarget.navIcon = null;
            boundTarget.navSwitch = null;
            boundTarget.ivArrow = null;
            boundTarget.navText1 = null;
            boundTarget.navText2 = null;
            boundTarget.viewIndex = null;
            boundTarget.animationView = null;
        }
    }
}
