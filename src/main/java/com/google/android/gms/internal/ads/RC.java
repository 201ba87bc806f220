package com.google.android.gms.internal.ads;

import java.util.Objects;

/** The app's small checks under this name: y() insists on a value. */
public final class RC {
    private RC() {
    }

    public static void y(Object value) {
        Objects.requireNonNull(value);
    }
}
