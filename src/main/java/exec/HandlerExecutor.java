/*
 * Adapts an Android Handler to Executor: each task is posted to the handler's queue and runs later
 * on its looper thread, never inline on the caller.
 */
package exec;

import android.os.Handler;

import java.util.concurrent.Executor;

/** Runs each task by posting it to [handler]. */
public final class HandlerExecutor implements Executor {
    public final Handler handler;
    public final int kind;

    public HandlerExecutor(Handler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable runnable) {
        handler.post(runnable);
    }
}
