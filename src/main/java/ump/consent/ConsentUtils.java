package ump.consent;

import android.os.Handler;
import android.os.Looper;

/** The main-thread handler the consent calls answer on. */
public final class ConsentUtils {
    public static Handler handler;

    private ConsentUtils() {
    }

    public static void initialize() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
    }
}
