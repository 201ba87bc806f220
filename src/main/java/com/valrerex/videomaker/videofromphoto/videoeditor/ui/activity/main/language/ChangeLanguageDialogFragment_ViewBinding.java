/*
 * Binds a ChangeLanguageDialogFragment to its layout. The language list and the OK and Cancel
 * labels are resolved from source, and both labels get debouncing click listeners that forward to
 * the same onViewClicked(View). unbind clears the three fields and removes both listeners, and
 * throws if called a second time.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.main.language;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;

import binding.ButterKnifeUtils;

public class ChangeLanguageDialogFragment_ViewBinding implements Unbinder {
    public ChangeLanguageDialogFragment target;
    public View tvOkView;
    public View tvCancelView;

    public ChangeLanguageDialogFragment_ViewBinding(final ChangeLanguageDialogFragment target, View source) {
        this.target = target;
        target.rvChangeLanguage = ButterKnifeUtils.findRequiredViewAsType(source, R.id.rv_change_language, "field 'rvChangeLanguage'", RecyclerView.class);
        View view = ButterKnifeUtils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
        target.tvOk = ButterKnifeUtils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        tvOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on, so the fragment tells OK from Cancel by that
                // view; both listeners call the same method.
                target.onViewClicked(v);
            }
        });
        view = ButterKnifeUtils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = ButterKnifeUtils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        final ChangeLanguageDialogFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rvChangeLanguage = null;
        target.tvOk = null;
        target.tvCancel = null;
        // The listeners are removed after the fields are nulled. Each listener captured target, so
        // removing them ends the views' hold on the fragment.
        tvOkView.setOnClickListener(null);
        tvOkView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
