package scopes;

/** Renamed kotlin.coroutines Continuation, as app.coroutine.CoroutineStarter names it. */
public interface Continuation<T> extends kotlin.coroutines.Continuation<T> {
}
