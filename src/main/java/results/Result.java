package results;

/** Renamed kotlin.Result's companion holder, as app.coroutine.CoroutineStarter reads it; no member is called. */
public final class Result {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
