package ump.consent;

/** Keeps a second failure attached to the first. */
public final class Throwables {
    private Throwables() {
    }

    public static void addSuppressed(Throwable thrown, Throwable suppressed) {
        thrown.addSuppressed(suppressed);
    }
}
