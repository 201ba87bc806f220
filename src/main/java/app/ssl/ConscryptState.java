package app.ssl;

/** Renamed holder of OkHttp's Conscrypt platform flag, as ConscryptUtil.isEnabled reads it; nothing in the app turns it on. */
final class ConscryptState {
    static boolean enabled;

    private ConscryptState() {
    }
}
