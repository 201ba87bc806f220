/*
 * Holds the single scheduler that posts to the main looper, created when this class loads.
 */
package scheduler.handler;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThreadSchedulers {
    public static final HandlerScheduler MAIN_THREAD_SCHEDULER = new HandlerScheduler(new Handler(Looper.getMainLooper()));
}
