/*
 * Passes each consent form result, unchanged, to the static handler in GDPRConsentManager$1.
 */
package com.core.adslib.sdk;

import j6.a_2;
import j6.f_2;

public final class GdprConsentForwarder implements a_2 {

    @Override
    public final void a(f_2 result) {
        GDPRConsentManager$1.onConsentFormResult(result);
    }
}
