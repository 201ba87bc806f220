package coroutines;

/** Renamed kotlin.coroutines Continuation for an intercepted one, as app.coroutine.CoroutineStarter names it. */
public interface Continuation2<T> extends kotlin.coroutines.Continuation<T> {
}
