package crash;

import android.util.Log;

/** Records failures the app caught and went on from. */
public final class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    private CrashReporter() {
    }

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable error) {
        Log.e("CrashReporter", String.valueOf(error), error);
    }
}
