/*
 * Shows the privacy policy page in a WebView and hides the progress bar through
 * PolicyWebViewClient once loading finishes. The toolbar's navigation click goes to a
 * ClickHandler.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.policy;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;

import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.google.android.material.appbar.MaterialToolbar;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseActivity;

import app.main.ClickHandler;

import crash.CrashReporter;

public class PolicyActivity
extends BaseActivity {
    public static final int DEFAULT_VALUE;
    @BindView(R.id.materialToolbar1)
    MaterialToolbar materialToolbar;
    @BindView(R.id.pbCenter)
    ProgressBar pbCenter;
    @BindView(R.id.wvPolicy)
    WebView wvPolicy;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final int getLayoutView() {
        return 2131558447;
    }

    @Override
    public final void setUp() {
        // The toolbar listener is set outside the try, so it is in place even if the WebView setup
        // fails.
        this.materialToolbar.setNavigationOnClickListener(new ClickHandler(this, 4));
        try {
            this.wvPolicy.getSettings().setJavaScriptEnabled(true);
            this.wvPolicy.loadUrl("https://policy.example/privacy");
            this.wvPolicy.getSettings().setDomStorageEnabled(true);
            this.wvPolicy.setWebViewClient(new PolicyWebViewClient(this));
            return;
        }
        catch (Exception exception) {
            // Any exception from the WebView calls is passed to CrashReporter instead of
            // propagating, and setUp returns normally with the activity still open.
            CrashReporter.getInstance().recordException(exception);
            return;
        }
    }
}
