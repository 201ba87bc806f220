package app.ssl;

import org.conscrypt.Conscrypt;

public abstract class ConscryptUtil {
    // True when the bundled Conscrypt is at least version 2.1.0.
    public static boolean isSupportedVersion() {
        Conscrypt.Version version = Conscrypt.version();
        return (version.major() != 2) ? (version.major() > 2) : (version.minor() != 1) ? (version.minor() > 1) : (version.patch() >= 0);
    }

    public static boolean isEnabled() {
        return ConscryptState.enabled;
    }
}
