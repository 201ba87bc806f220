/* Stand-in for the Google Mobile Ads SDK (not served here): the called members only; no ad server is reached, every load reports "no fill". */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<T> {
    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
