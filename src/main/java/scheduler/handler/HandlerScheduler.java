/*
 * RxJava scheduler backed by an Android Handler. Direct tasks are wrapped in ScheduledRunnable and
 * posted as delayed messages, and createWorker hands out HandlerWorker instances on the same
 * handler with asynchronous messages turned off.
 */
package scheduler.handler;

import reactive.FunctionCallback;
import io.reactivex.rxjava3.core.Scheduler;

import io.reactivex.rxjava3.disposables.Disposable;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends Scheduler {
    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final FunctionCallback createWorker() {
        // Workers share this scheduler's handler; false keeps their messages synchronous.
        return new HandlerWorker(this.handler, false);
    }

    /**
     * There is no disposed check and no obj tag, so only the returned disposable can remove the
     * post.
     */
    @Override
    public final Disposable scheduleDirect(Runnable runnable, long delay, TimeUnit timeUnit) {
        if (runnable == null) {
            throw new NullPointerException("run == null");
        } else if (timeUnit != null) {
            Handler handler = this.handler;
            ScheduledRunnable scheduledRunnable = new ScheduledRunnable(handler, runnable);
            // TimeUnit.toMillis truncates, so sub-millisecond delays become 0. The message's
            // callback is the wrapper, which runs the task when the handler processes it.
            this.handler.sendMessageDelayed(Message.obtain(handler, scheduledRunnable), timeUnit.toMillis(delay));
            return scheduledRunnable;
        } else {
            throw new NullPointerException("unit == null");
        }
    }
}
