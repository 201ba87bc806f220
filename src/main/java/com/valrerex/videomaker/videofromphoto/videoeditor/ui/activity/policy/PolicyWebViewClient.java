/*
 * Hides the policy activity's progress bar when the WebView reports that a page has finished
 * loading.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.policy;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class PolicyWebViewClient
extends WebViewClient {
    public final PolicyActivity activity;

    public PolicyWebViewClient(PolicyActivity policyActivity) {
        this.activity = policyActivity;
    }

    @Override
    public final void onPageFinished(WebView webView, String string2) {
        super.onPageFinished(webView, string2);
        View pbCenter = this.activity.pbCenter;
        // pbCenter is null after the binding is cleared, so a late callback does nothing; 8 is
        // View.GONE.
        if (pbCenter != null) {
            pbCenter.setVisibility(8);
        }
    }
}
