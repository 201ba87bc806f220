package app.async;

import app.request.RequestListener;
import io.reactivex.rxjava3.core.SingleEmitter;

/** An operation waiting for one answer: it keeps the request's listener and passes the answer on. */
public final class OperationEmitter {
    public final SingleEmitter<Object> emitter;
    public RequestListener requestListener;

    public OperationEmitter(SingleEmitter<Object> emitter) {
        this.emitter = emitter;
    }

    public void setRequestListener(RequestListener requestListener) {
        this.requestListener = requestListener;
    }

    public void onSuccess(Object value) {
        emitter.onSuccess(value);
    }
}
