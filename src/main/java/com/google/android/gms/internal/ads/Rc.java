package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

/** The screen as a consent request describes it: width [f], height [o], density [q], insets [r]. */
public final class Rc {
    public Object f;
    public Object o;
    public Object q;
    public Object r = new ArrayList<Object>();
}
