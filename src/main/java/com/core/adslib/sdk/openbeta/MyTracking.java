/*
 * Logs named events to Firebase Analytics, optionally with one string under "value", using the
 * context stored in AppContext.
 */
package com.core.adslib.sdk.openbeta;

import android.os.Bundle;
import com.google.firebase.analytics.FirebaseAnalytics;

/** Logs the app-open flow's events to Firebase Analytics. */
public class MyTracking {
    public static void logEventFirebase(String event) {
        // AppContext.create must have run first; otherwise get returns null and this line throws.
        FirebaseAnalytics.getInstance(AppContext.get().getContext()).logEvent(event, new Bundle());
    }

    public static void logEventFirebase(String event, String value) {
        Bundle params = new Bundle();
        params.putString("value", value);
        FirebaseAnalytics.getInstance(AppContext.get().getContext()).logEvent(event, params);
    }
}
