/*
 * Wraps a task so that it can run from a Handler message and also be cancelled as a Disposable.
 * dispose removes this wrapper's pending posts from its handler but does not stop a run already in
 * progress.
 */
package scheduler.handler;

import android.os.Handler;

import io.reactivex.rxjava3.disposables.Disposable;

public final class ScheduledRunnable implements Runnable, Disposable {
    public final Handler handler;
    public final Runnable task;

    public ScheduledRunnable(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.task = runnable;
    }

    @Override
    public final void dispose() {
        this.handler.removeCallbacks(this);
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            // Throwables from the task are caught and handed to com.bumptech.glide.c_2.X instead
            // of propagating out of run on the handler's thread.
            this.task.run();
        } catch (Throwable th) {
            com.bumptech.glide.c_2.X(th);
        }
    }
}
