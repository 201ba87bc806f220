package com.core.adslib.sdk.nonecopy;

/** The app's AdMob ids. */
public class AdsIdConstants {
    /** Google's sample AdMob app id. */
    public static final String Admob_APP_ID = "ca-app-pub-3940256099942544~3347511713";
}
