/*
 * Keeps a shared state value and a set of listeners under one lock, and leaves how the state is
 * read and watched to subclasses through getState, startTracking and stopTracking. setState stores
 * a changed value, then hands a copy of the listeners, with this tracker, to a task run on the
 * task executor's background executor. The caller's thread is therefore not the one that runs that
 * task.
 */
package app.constraints;

import logging.Logger;

import app.db.group.TaskExecutorImpl;

import concurrent.SerialExecutor;

import listeners.ConstraintListener;

import tasks.TaskExecutor;

import android.content.Context;

import com.google.android.gms.internal.ads.Wx;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public abstract class ConstraintTracker {
    public final Context appContext;
    public final TaskExecutor taskExecutor;
    public static final String TRACKER_TAG;

    static {
        TRACKER_TAG = Logger.createTag("ConstraintTracker");
    }

    /**
     * Guards both listeners and state; removeListener and setState each synchronize on it.
     */
    public final Object lock = new Object();
    public final LinkedHashSet<ConstraintListener> listeners = new LinkedHashSet();
    public Object state;

    public ConstraintTracker(Context context, TaskExecutor taskExecutor) {
        // Keeps the application context rather than the one passed in, so the tracker holds no
        // shorter-lived context such as an activity.
        this.appContext = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }

    // Stops tracking once the last listener has been removed.
    public final void removeListener(ConstraintListener workConstraintsListener) {
        Object object = this.lock;
        synchronized (object) {
            // Stops only when this call really removed an entry, so removing a listener that was
            // never added, even to an empty set, does not call stopTracking again.
            if (this.listeners.remove(workConstraintsListener) && this.listeners.isEmpty()) {
                this.stopTracking();
            }
            return;
        }
    }

    public abstract Object getState();

    public abstract void startTracking();

    public abstract void stopTracking();

    // Ignores updates that leave the state unchanged.
    public final void setState(final Object object) {
        Object object2 = this.lock;
        synchronized (object2) {
            // The identity test skips the same reference and the both-null case; the equals test
            // then skips an equal but distinct value, while a null stored state with a non-null
            // new value goes through.
            if (this.state != object) {
                if (this.state != null && this.state.equals(object)) return;
                this.state = object;
                // The copy is taken inside the lock, so the background task gets a fixed snapshot
                // even if listeners are added or removed afterwards.
                ArrayList<ConstraintListener> arrayList = new ArrayList(this.listeners);
                final int n = 27;
                ((SerialExecutor) ((TaskExecutorImpl) this.taskExecutor).backgroundExecutor).execute(new Wx(n, this, arrayList, false));
            }
        }
    }
}
