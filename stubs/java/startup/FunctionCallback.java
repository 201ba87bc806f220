/* Stand-in for the ads kit's start-up call of its mediation ad network (an ad service, not rebuilt): a plain no-op. */
package startup;

import android.content.Context;

public final class FunctionCallback {
    public static void initialize(Context context) {
    }
}
