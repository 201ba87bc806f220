package coroutines;

import kotlin.coroutines.CoroutineContext;

/** Renamed kotlin.coroutines CoroutineContext.Key, as app.music2.CoroutineErrorHandler names it; no member of its own. */
public interface ContextKey<E extends CoroutineContext.Element> extends CoroutineContext.Key<E> {
}
