package crash;

/**
 * Uncaught-exception handler of the photo editor's screens: the error is recorded through
 * CrashReporter, then handed to the handler that was in place before, so the app still stops.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        CrashReporter.getInstance().recordException(error);
        if (previous != null && !(previous instanceof CrashHandler)) {
            previous.uncaughtException(thread, error);
        }
    }
}
