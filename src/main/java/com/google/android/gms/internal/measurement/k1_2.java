package com.google.android.gms.internal.measurement;

/** The app's small helpers under this name: u() is the time an item is stored at. */
public final class k1_2 {
    private k1_2() {
    }

    /** Now, in milliseconds since the epoch, as stored in an item's timeCreate. */
    public static String u() {
        return String.valueOf(System.currentTimeMillis());
    }
}
