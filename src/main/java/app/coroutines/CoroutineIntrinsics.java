/*
 * Passes coroutine creation and interception to the Kotlin standard library. createCoroutine takes
 * completion, receiver and function, and hands them on in the library's order: function, receiver,
 * completion. intercepted wraps the library's result in a Continuation2 that forwards getContext
 * and resumeWith.
 */
package app.coroutines;

import coroutines.Continuation2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * Renamed kotlin.coroutines.intrinsics helpers, as app.coroutine.CoroutineStarter calls them:
 * they hand on to the standard library's own.
 */
public final class CoroutineIntrinsics {
    private CoroutineIntrinsics() {
    }

    @SuppressWarnings("unchecked")
    public static <R, T> Continuation<kotlin.Unit> createCoroutine(Continuation<? super T> completion, R receiver, Function2 function) {
        // The raw Function2 is cast unchecked, so a function of another shape fails only when the
        // coroutine runs. The returned continuation does nothing until it is resumed.
        return IntrinsicsKt.createCoroutineUnintercepted((Function2<R, Continuation<? super T>, Object>) function, receiver, completion);
    }

    public static <T> Continuation2<T> intercepted(Continuation<T> continuation) {
        Continuation<T> intercepted = IntrinsicsKt.intercepted(continuation);
        return new Continuation2<T>() {
            @Override
            public CoroutineContext getContext() {
                return intercepted.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                intercepted.resumeWith(result);
            }
        };
    }
}
