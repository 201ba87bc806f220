/*
 * Ties a constraint tracker's start and stop to registering and unregistering one receiver object
 * on the application context, using the intent filter each subclass supplies. The receiver is
 * built once in the constructor from this tracker and 4, so the very instance that was registered
 * is the one later unregistered.
 */
package app.constraints;

import logging.Logger;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import tasks.TaskExecutor;

public abstract class BroadcastReceiverConstraintTracker extends ConstraintTracker {
    public static final String RECEIVER_TAG;
    public final com.facebook.internal.c_2 receiver;

    static {
        RECEIVER_TAG = Logger.createTag("BrdcstRcvrCnstrntTrckr");
    }

    public BroadcastReceiverConstraintTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
        this.receiver = new com.facebook.internal.c_2(this, 4);
    }

    public abstract IntentFilter getIntentFilter();

    public abstract void onBroadcastReceive(Intent intent);

    @Override
    public final void startTracking() {
        Logger.get().debug(RECEIVER_TAG, this.getClass().getSimpleName().concat(": registering receiver"), new Throwable[0]);
        this.appContext.registerReceiver(this.receiver, this.getIntentFilter());
    }

    @Override
    public final void stopTracking() {
        Logger.get().debug(RECEIVER_TAG, this.getClass().getSimpleName().concat(": unregistering receiver"), new Throwable[0]);
        // Must follow a matching startTracking, because Android throws IllegalArgumentException
        // when unregistering a receiver that is not registered.
        this.appContext.unregisterReceiver(this.receiver);
    }
}
