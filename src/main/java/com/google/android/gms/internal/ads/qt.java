package com.google.android.gms.internal.ads;

import android.app.Activity;

import ump.ConsentDismissListener;
import ump.ConsentForm;
import ump.consent.ConsentFormHolder;
import ump.consent.FormLoadSuccessListener;

/**
 * Built empty, the settings of a consent request: its test settings [o] and the app id [f]. Built
 * with an activity, the answer to a loaded form: it is shown there and [listener] hears the user.
 */
public final class qt implements FormLoadSuccessListener {
    public jf o;
    public String f;
    public final Activity activity;
    public final ConsentDismissListener listener;
    public final boolean flag;

    public qt() {
        this(null, null, false);
    }

    public qt(Activity activity, ConsentDismissListener listener, boolean flag) {
        this.activity = activity;
        this.listener = listener;
        this.flag = flag;
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm form) {
        ((ConsentFormHolder) form).show(activity, listener);
    }
}
