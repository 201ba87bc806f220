/*
 * Builds seven constraint controllers on trackers from ConstraintTrackers and answers whether a
 * given work spec is blocked by any of them. replace changes the work specs each controller
 * watches and points every controller's callback at this object. reset clears the watched ids and
 * removes controllers from their trackers' listeners. All three public operations run under one
 * lock, so they never interleave.
 */
package app.work.constraints;

import app.constraints.BatteryLevelTracker;
import app.constraints.ChargingStateTracker;
import app.constraints.ConstraintTrackers;
import app.constraints.FunctionCallback;
import app.constraints.NetworkStateTracker;
import app.work.controllers.ConstraintCallback;
import app.work.controllers.ConstraintListener;
import app.work.controllers.NetworkConstraintController;
import app.work.controllers.NetworkStatusConstraintController;
import app.work.controllers.SimpleConstraintController;
import app.work.executor.TaskExecutor;
import app.work.logging.Logger;

import android.content.Context;

import java.util.ArrayList;

public final class WorkConstraintsTracker implements ConstraintCallback {
    public static final String TAG;
    public final WorkConstraintsCallback listener;
    public final Object lock;
    /**
     * Slots follow the constructor: controllers over batteryNotLowTracker, batteryChargingTracker
     * and storageNotLowTracker in 0 to 2, then four controllers over networkStateTracker in 3 to
     * 6. canSchedule checks them in this order.
     */
    public final ConstraintListener[] trackers;

    static {
        String logger = Logger.tag("WorkConstraintsTracker");
        TAG = logger;
    }

    public WorkConstraintsTracker(Context context, TaskExecutor taskExecutor, WorkConstraintsCallback listener) {
        // ConstraintTrackers.getInstance receives the application context, not the caller's.
        Context applicationContext = context.getApplicationContext();
        this.listener = listener;
        ConstraintListener[] constraintListenerArr = new ConstraintListener[7];

        /* construct with specific trackers */
        BatteryLevelTracker batteryNotLowTracker =
                (BatteryLevelTracker) ConstraintTrackers.getInstance(applicationContext, taskExecutor).batteryNotLowTracker;
        constraintListenerArr[0] = new SimpleConstraintController(batteryNotLowTracker, 0);

        ChargingStateTracker batteryChargingTracker =
                (ChargingStateTracker) ConstraintTrackers.getInstance(applicationContext, taskExecutor).batteryChargingTracker;
        constraintListenerArr[1] = new SimpleConstraintController(batteryChargingTracker, 1);

        FunctionCallback storageNotLowTracker =
                (FunctionCallback) ConstraintTrackers.getInstance(applicationContext, taskExecutor).storageNotLowTracker;
        constraintListenerArr[2] = new SimpleConstraintController(storageNotLowTracker, 4);

        NetworkStateTracker networkConnectedTracker =
                (NetworkStateTracker) ConstraintTrackers.getInstance(applicationContext, taskExecutor).networkStateTracker;
        constraintListenerArr[3] = new SimpleConstraintController(networkConnectedTracker, 2);

        // Each network controller reads networkStateTracker again from getInstance instead of
        // reusing the local, so each gets the tracker that call returns.
        networkConnectedTracker =
                (NetworkStateTracker) ConstraintTrackers.getInstance(applicationContext, taskExecutor).networkStateTracker;
        constraintListenerArr[4] = new SimpleConstraintController(networkConnectedTracker, 3);

        networkConnectedTracker =
                (NetworkStateTracker) ConstraintTrackers.getInstance(applicationContext, taskExecutor).networkStateTracker;
        constraintListenerArr[5] = new NetworkConstraintController(networkConnectedTracker);

        networkConnectedTracker =
                (NetworkStateTracker) ConstraintTrackers.getInstance(applicationContext, taskExecutor).networkStateTracker;
        constraintListenerArr[6] = new NetworkStatusConstraintController(networkConnectedTracker);

        this.trackers = constraintListenerArr;
        Object lock = new Object();
        this.lock = lock;
    }

    /**
     * Returns false at the first controller whose current value is non-null, which isConstrained
     * accepts, and whose watched ids include this one. For example, if slot 1 holds an accepted
     * value and lists "a", canSchedule("a") logs and returns false, while "b" returns true. A null
     * currentValue never blocks.
     */
    public final boolean canSchedule(String workSpecId) {
        synchronized (this.lock) {
            ConstraintListener[] listeners = this.trackers;
            for (ConstraintListener tracker : listeners) {
                Object obj = tracker.currentValue;
                if (obj != null && tracker.isConstrained(obj) && tracker.workSpecIds.contains(workSpecId)) {
                    Logger tag = Logger.get();
                    String logTag = WorkConstraintsTracker.TAG;
                    String className = tracker.getClass().getSimpleName();
                    tag.debug(logTag, new StringBuilder().append("Work ").append(workSpecId).append(" constrained by ").append(className).toString());
                    return false;
                }
            }
        }

        // Also reached when no controller watches the id.
        return true;
    }

    /**
     * Works in three passes: clear callbacks, swap the watched specs, then attach this object
     * again. No controller holds this tracker as its callback while its spec set changes.
     */
    public final void replace(Iterable workSpecs) {
        synchronized (this.lock) {
            ConstraintListener[] currentTrackers = this.trackers;
            for (ConstraintListener sourceCandidate : currentTrackers) {
                // Only controllers that have a callback are touched; each one is told through
                // updateCallback with null and its current value.
                if (sourceCandidate.callback != null) {
                    sourceCandidate.callback = null;
                    sourceCandidate.updateCallback(null, sourceCandidate.currentValue);
                }
            }

            ConstraintListener[] trackerArray2 = this.trackers;
            for (ConstraintListener tracker : trackerArray2) {
                tracker.replace(workSpecs);
            }

            ConstraintListener[] listeners3 = this.trackers;
            for (ConstraintListener tracker2 : listeners3) {
                // Controllers already pointing at this object are skipped, so updateCallback runs
                // only when the callback actually changes.
                if (tracker2.callback != this) {
                    tracker2.callback = this;
                    tracker2.updateCallback(this, tracker2.currentValue);
                }
            }
        }
    }

    public final void reset() {
        synchronized (this.lock) {
            ConstraintListener[] constraintMonitors = this.trackers;
            for (ConstraintListener monitor : constraintMonitors) {
                // Only controllers that watch at least one id are cleared and removed from their
                // tracker's listeners; the rest are skipped.
                ArrayList workSpecIds = monitor.workSpecIds;
                if (!workSpecIds.isEmpty()) {
                    workSpecIds.clear();
                    monitor.tracker.removeListener(monitor);
                }
            }
        }
    }
}
