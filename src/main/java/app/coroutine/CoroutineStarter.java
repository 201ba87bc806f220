/*
 * Starts a two-argument suspending function as a coroutine. It builds it from function, receiver
 * and completion, lets the context interceptor wrap it, and resumes it once with Unit.
 */
package app.coroutine;

import results.Result;

import coroutines.Continuation2;

import app.coroutines.CoroutineIntrinsics;

import kotlin.ResultKt;

import scopes.Continuation;

import dispatch.ContinuationUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class CoroutineStarter {
    public static void startCoroutine(Function2 function, Continuation receiver, Continuation completion) {
        try {
            Continuation2 intercepted = CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createCoroutine(completion, receiver, function));
            Result.Companion companion = Result.Companion;
            ContinuationUtil.resume(intercepted, Unit.INSTANCE, null);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            completion.resumeWith(ResultKt.createFailure(th));
            throw th;
        }
    }

}
