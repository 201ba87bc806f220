package com.core.adslib.sdk.openbeta;

/** Hears when an app-open ad was shown and closed, or could not show. */
public interface OnShowAdCompleteListener {
    void onShowAdComplete();
}
