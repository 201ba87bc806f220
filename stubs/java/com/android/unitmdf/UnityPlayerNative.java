/* Stand-in for foreign code the splash calls at the end of onCreate (no source, not a served package): a plain no-op. */
package com.android.unitmdf;

import android.app.Activity;

public final class UnityPlayerNative {
    public static void Init(Activity activity) {
    }
}
