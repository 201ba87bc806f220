/*
 * Turns an AdMob paid event into one analytics event named ad_impression, carrying platform,
 * source, format, unit, currency and value.
 */
package com.core.adslib.sdk;

import android.app.Activity;
import android.os.Bundle;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.firebase.analytics.FirebaseAnalytics;

/** Reports the revenue of a paid ad event to analytics. */
public class AllAdsRevenueTracking {
    public static void setRevenueAdmobEvent(Activity activity, AdapterResponseInfo adapterInfo, AdValue adValue,
            String adType, String adUnitId) {
        Bundle params = new Bundle();
        params.putString("ad_platform", "AdMob");
        // A null adapter info gives an empty source; a null adValue throws below.
        params.putString("ad_source", adapterInfo == null ? "" : adapterInfo.getAdSourceName());
        params.putString("ad_format", adType);
        params.putString("ad_unit_name", adUnitId);
        params.putString("currency", adValue.getCurrencyCode());
        // Converts micros to currency units: 1,500,000 becomes 1.5.
        params.putDouble("value", adValue.getValueMicros() / 1_000_000.0);
        FirebaseAnalytics.getInstance(activity).logEvent("ad_impression", params);
    }
}
