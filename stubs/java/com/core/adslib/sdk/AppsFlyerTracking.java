/* Stand-in for the ads kit's AppsFlyer start-up (AppsFlyer is not served; ad attribution is not rebuilt): a plain no-op. */
package com.core.adslib.sdk;

import android.app.Application;

public final class AppsFlyerTracking {
    public static void initAppsFlyer(Application application) {
    }
}
