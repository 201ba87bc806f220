package com.core.adslib.sdk;

/** Counters shared by the ads kit. */
public class ConstantAds {
    /** How many splash interstitials reached the screen. */
    public static int countEditor = 0;
}
