package dispatch;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Renamed kotlinx.coroutines resume helper, as app.coroutine.CoroutineStarter calls it: resumes with the value. */
public final class ContinuationUtil {
    private ContinuationUtil() {
    }

    public static <T> void resume(Continuation<T> continuation, Object value, Function1<Throwable, kotlin.Unit> onCancellation) {
        continuation.resumeWith(value);
    }
}
