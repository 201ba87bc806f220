/*
 * Shows and hides one loading dialog, which the activity creates on first use and then reuses.
 */
package com.core.adslib.sdk;

import android.app.ProgressDialog;
import androidx.appcompat.app.AppCompatActivity;

/** An activity that can cover itself with a loading dialog while an ad loads. */
public abstract class BaseAppAdsActivity extends AppCompatActivity {
    private ProgressDialog loadingDialog;

    public void showLoadingWithTitle(String title) {
        // A finishing activity shows nothing.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            // Not cancelable, so it stays up until hideLoadingAds dismisses it.
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(title);
        loadingDialog.show();
    }

    public void hideLoadingAds() {
        // Does nothing if the dialog was never made or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
