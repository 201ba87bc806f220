package guards;

/** Renamed copy of GMS's precondition check, as SignInPrefsStore calls it. */
public final class ConfigGuard {
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
