package com.core.adslib.sdk;

import android.content.Context;
import android.os.Bundle;
import com.google.firebase.analytics.FirebaseAnalytics;

/** Logs the ads kit's events to Firebase Analytics. */
public class FirebaseTracking {
    public static void logEventFirebase(Context context, String event) {
        FirebaseAnalytics.getInstance(context).logEvent(event, new Bundle());
    }
}
