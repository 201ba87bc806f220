/*
 * Rx worker that posts tasks to a Handler and tags each message with the worker, so dispose can
 * remove all of its pending messages at once. The volatile disposed flag is checked both before
 * and after posting, so a dispose racing with schedule either prevents the post or removes it.
 */
package scheduler.handler;

import reactive.FunctionCallback;

import io.reactivex.rxjava3.disposables.Disposable;

import internaldisposables.NoOpDisposable;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

public final class HandlerWorker extends FunctionCallback {
    public final Handler handler;
    public final boolean async;

    public volatile boolean disposed;

    public HandlerWorker(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    /**
     * A disposed worker accepts nothing and returns a no-op.
     */
    @Override
    public final Disposable schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
        if (runnable == null) {
            throw new NullPointerException("run == null");
        } else if (timeUnit == null) {
            throw new NullPointerException("unit == null");
        } else {
            if (this.disposed) {
                return NoOpDisposable.INSTANCE;
            }
            Handler handler = this.handler;
            ScheduledRunnable scheduledRunnable = new ScheduledRunnable(handler, runnable);
            Message obtain = Message.obtain(handler, scheduledRunnable);
            // This tag is what removeCallbacksAndMessages(this) matches in dispose.
            obtain.obj = this;
            if (this.async) {
                // Asynchronous messages are not held back by the looper's synchronization
                // barriers.
                obtain.setAsynchronous(true);
            }
            this.handler.sendMessageDelayed(obtain, timeUnit.toMillis(delay));
            // Disposed while posting: take the runnable back off the queue
            if (!this.disposed) {
                return scheduledRunnable;
            }
            this.handler.removeCallbacks(scheduledRunnable);
            return NoOpDisposable.INSTANCE;
        }
    }

    @Override
    public final void dispose() {
        // The flag is set before removal, so a schedule running between the two steps either sees
        // it or has its message removed afterwards.
        this.disposed = true;
        // Removes only messages whose obj is this worker; tasks posted through
        // HandlerScheduler.scheduleDirect carry no tag and stay queued.
        this.handler.removeCallbacksAndMessages(this);
    }
}
