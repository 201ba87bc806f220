package app.subscription;

import app.request.RequestListener;

/** Hands a request's listener to the operation that waits for it. */
public interface SubscribeHandler {
    void setListener(RequestListener requestListener);
}
