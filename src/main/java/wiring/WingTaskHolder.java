package wiring;

import android.os.Handler;
import android.os.Looper;

import exec.HandlerExecutor;
import ump.consent.ConsentProvider;

/**
 * Kind 20 makes the main thread's Handler; any other kind makes an Executor that posts to the
 * Handler made by [target].
 */
public final class WingTaskHolder extends ConsentProvider {
    public final Object target;
    public final int kind;

    public WingTaskHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 20) {
            return new Handler(Looper.getMainLooper());
        }
        return new HandlerExecutor((Handler) ((ConsentProvider) target).get(), 4);
    }
}
