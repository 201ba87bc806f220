/* Stand-in for foreign code the splash calls before its own start (no source, not a served package): a plain no-op. */
package hm.mod.update;

import android.app.Activity;

public final class up {
    public static void process(Activity activity) {
    }
}
