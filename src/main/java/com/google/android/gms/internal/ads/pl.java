package com.google.android.gms.internal.ads;

/** The parameters of a consent request, taken from its settings. */
public final class pl {
    public final jf debugSettings;
    public final String admobAppId;

    public pl(qt settings) {
        this.debugSettings = settings.o;
        this.admobAppId = settings.f;
    }
}
