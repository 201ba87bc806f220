/* Stand-in for the Google Mobile Ads SDK (not served here): the called members only; no ad server is reached, every load reports "no fill". */
package com.google.android.gms.ads;

import android.app.Activity;

/** What the full-screen formats share; never loaded here, so never shown. */
public abstract class FullScreenAd {
    public abstract String getAdUnitId();

    public abstract ResponseInfo getResponseInfo();

    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract OnPaidEventListener getOnPaidEventListener();

    public abstract void setOnPaidEventListener(OnPaidEventListener listener);

    public abstract void show(Activity activity);

    /** The SDK's answer to every load here: "no fill", posted on the main thread. */
    public static void failLoad(AdLoadCallback<?> callback) {
        MobileAds.noFill(() -> callback.onAdFailedToLoad(MobileAds.noFillError()));
    }
}
