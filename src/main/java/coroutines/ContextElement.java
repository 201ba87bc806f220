package coroutines;

import kotlin.coroutines.AbstractCoroutineContextElement;

/** Renamed kotlin.coroutines AbstractCoroutineContextElement, the base app.music2.CoroutineErrorHandler extends. */
public abstract class ContextElement extends AbstractCoroutineContextElement {
    public ContextElement(ContextKey<?> key) {
        super(key);
    }
}
