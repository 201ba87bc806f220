/*
 * Keeps one Context in a static slot for helpers that have no Context of their own.
 */
package com.core.adslib.sdk.openbeta;

import android.content.Context;

/** Holds the application context for the ads kit's static helpers. */
public class AppContext {
    private static AppContext instance;
    private final Context context;

    private AppContext(Context context) {
        this.context = context;
    }

    public static void create(Context context) {
        // Each call replaces the stored instance; get returns null before the first call.
        instance = new AppContext(context);
    }

    public static AppContext get() {
        return instance;
    }

    public Context getContext() {
        return context;
    }
}
