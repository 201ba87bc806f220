/*
 * Collects a consent request's debug geography and test device ids in public fields, then build
 * copies them into a new jf settings object.
 */
package app.dispatch;

import android.content.Context;

import com.google.android.gms.internal.ads.jf;

import java.util.ArrayList;
import java.util.List;

/** Collects the test settings of a consent request. */
public final class DebugSettingsBuilder {
    public final Context context;
    public int debugGeography;
    public List<String> testDeviceIds = new ArrayList<>();

    public DebugSettingsBuilder(Context context) {
        this.context = context;
    }

    /**
     * Each call makes a fresh jf from the fields' current values, so the builder can be changed
     * and built again.
     */
    public jf build() {
        jf settings = new jf();
        settings.debugGeography = debugGeography;
        settings.testDeviceIds.addAll(testDeviceIds);
        return settings;
    }
}
