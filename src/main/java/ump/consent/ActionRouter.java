package ump.consent;

import java.util.concurrent.Executor;

/** Where the consent form page's actions are dispatched. */
public final class ActionRouter {
    public final Executor executor;

    public ActionRouter(Executor executor) {
        this.executor = executor;
    }
}
