package com.google.android.gms.internal.ads;

/**
 * The builder of a remote-config container ({@code fetch.CachedConfig.newBuilder()}): the defaults
 * or fetched values {@code o}, the fetch time {@code q}, the experiments {@code r} and the
 * personalization metadata {@code f}.
 */
public final class vb_2 {
    public Object o;
    public Object q;
    public Object r;
    public Object f;

    public vb_2() {
    }

    public vb_2(int kind) {
    }
}
