package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

/** Test settings of a consent request: the region to act as (1 EEA, 2 elsewhere) and the test devices. */
public final class jf {
    public int debugGeography;
    public List<String> testDeviceIds = new ArrayList<>();
}
