/*
 * Wires a language row's views and clicks to its ChangeLanguageAdapter$ViewHolder. The constructor
 * fills cbCountry and tvCountry from source and installs debouncing click listeners on the radio
 * button and on the row root, which call onRbClick and onViewClicked. The two views that carry
 * listeners are kept in fields so that unbind can remove those listeners.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.main.language;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;

import binding.ButterKnifeUtils;

public class ChangeLanguageAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ChangeLanguageAdapter$ViewHolder target;
    public View cbCountryView;
    public View onViewClickedView;

    public ChangeLanguageAdapter$ViewHolder_ViewBinding(final ChangeLanguageAdapter$ViewHolder target, View source) {
        this.target = target;

        View view;
        view = ButterKnifeUtils.findRequiredView(source, R.id.cb_country, "field 'cbCountry' and method 'onRbClick'");
        target.cbCountry = ButterKnifeUtils.castView(view, R.id.cb_country, "field 'cbCountry'", RadioButton.class);
        cbCountryView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled, so a fast double tap runs onRbClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRbClick();
            }
        });
        target.tvCountry = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_country, "field 'tvCountry'"), R.id.tv_country, "field 'tvCountry'", TextView.class);
        view = ButterKnifeUtils.findRequiredView(source, R.id.ll_item_root, "method 'onViewClicked'");
        onViewClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        final ChangeLanguageAdapter$ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cbCountry = null;
        target.tvCountry = null;

        // Removing the listeners matters because each one captures target; left in place, they
        // would keep the holder reachable from its views after unbind.
        cbCountryView.setOnClickListener(null);
        cbCountryView = null;

        onViewClickedView.setOnClickListener(null);
        onViewClickedView = null;
    }
}
