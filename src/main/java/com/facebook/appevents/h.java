package com.facebook.appevents;

import android.content.SharedPreferences;

/** Holds the app's preferences, built once at start by {@link app.prefs.ErrorHandler}. */
public class h {
    public static SharedPreferences a;

    protected h() {
    }
}
