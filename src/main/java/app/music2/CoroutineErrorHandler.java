/*
 * Context element, keyed by the given ContextKey, whose handler only logs the throwable through
 * DebugLog.logError and ignores the context.
 */
package app.music2;

import coroutines.ContextElement;
import coroutines.ContextKey;

import scopes.ErrorHandler;

import logging.DebugLog;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineErrorHandler extends ContextElement implements ErrorHandler {
    public CoroutineErrorHandler(ContextKey key) {
        super(key);
    }

    @Override
    final public void handleException(CoroutineContext context, Throwable throwable) {
        DebugLog.logError(throwable);
    }
}
