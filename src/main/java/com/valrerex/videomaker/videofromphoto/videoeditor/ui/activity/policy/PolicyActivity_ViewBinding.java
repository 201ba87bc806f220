/*
 * Binds PolicyActivity's WebView, progress bar and toolbar fields from the activity's view and
 * nulls them on unbind. No listeners are registered here, so unbind only has fields to clear.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.policy;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.google.android.material.appbar.MaterialToolbar;

import binding.ButterKnifeUtils;

public class PolicyActivity_ViewBinding
implements Unbinder {
    public PolicyActivity target;

    public PolicyActivity_ViewBinding(PolicyActivity policyActivity, View view) {
        this.target = policyActivity;
        policyActivity.wvPolicy = (WebView)ButterKnifeUtils.findRequiredViewAsType(view, 2131363634, "field 'wvPolicy'", WebView.class);
        // The lookup and the type cast run as two separate calls, each given the same id and field
        // name.
        policyActivity.pbCenter = (ProgressBar)ButterKnifeUtils.castView((View)ButterKnifeUtils.findRequiredView((View)view, (int)2131362971, (String)"field 'pbCenter'"), (int)2131362971, (String)"field 'pbCenter'", ProgressBar.class);
        policyActivity.materialToolbar = (MaterialToolbar)ButterKnifeUtils.castView((View)ButterKnifeUtils.findRequiredView((View)view, (int)2131363433, (String)"field 'materialToolbar'"), (int)2131363433, (String)"field 'materialToolbar'", MaterialToolbar.class);
    }

    @Override
    public final void unbind() {
        PolicyActivity policyActivity = this.target;
        if (policyActivity == null) {
            // Unbinding twice throws, since target is cleared on the first call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Once pbCenter is nulled, the null check in PolicyWebViewClient keeps a late
        // page-finished callback from touching it.
        policyActivity.wvPolicy = null;
        policyActivity.pbCenter = null;
        policyActivity.materialToolbar = null;
    }
}
