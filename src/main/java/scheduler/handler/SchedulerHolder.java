/*
 * Exposes the main-thread scheduler through a static field set once at class load. The static
 * block copies MainThreadSchedulers.MAIN_THREAD_SCHEDULER and passes any failure, a null value
 * included, through ErrorWrapper.wrap, so problems surface when this class first initializes.
 */
package scheduler.handler;

import errors.ErrorWrapper;

public abstract class SchedulerHolder {
    public static final HandlerScheduler mainThreadScheduler;

    static {
        HandlerScheduler handlerScheduler;
        try {
            handlerScheduler = MainThreadSchedulers.MAIN_THREAD_SCHEDULER;
            if (handlerScheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable th) {
            throw ErrorWrapper.wrap(th);
        }
        mainThreadScheduler = handlerScheduler;
    }

    public static HandlerScheduler getMainThreadScheduler() {
        HandlerScheduler handlerScheduler = mainThreadScheduler;
        if (handlerScheduler != null) {
            return handlerScheduler;
        }
        throw new NullPointerException("scheduler == null");
    }
}
