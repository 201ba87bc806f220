package scopes;

import kotlinx.coroutines.CoroutineExceptionHandler;

/** Renamed kotlinx.coroutines CoroutineExceptionHandler, as app.music2.CoroutineErrorHandler implements it. */
public interface ErrorHandler extends CoroutineExceptionHandler {
}
