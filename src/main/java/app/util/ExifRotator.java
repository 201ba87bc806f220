package app.util;

import java.util.Locale;

/** Shared helpers of the screens. */
public final class ExifRotator {
    private ExifRotator() {
    }

    /** A length in seconds as minutes and seconds; minutes are not wrapped into hours (3725 gives "62:05"). */
    public static String formatTime(int seconds) {
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }
}
