/*
 * Holds the threads behind TaskExecutor: a four-thread disk pool and a main-thread Handler.
 * TaskExecutor.postToMainThread creates that Handler lazily under lock, so the field is volatile.
 */
package app.threading;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.facebook.appevents.h;

import threads.NamedThreadFactory;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DefaultTaskExecutor extends h {
    public final Object lock;
    public final ExecutorService diskExecutor;
    public volatile Handler mainHandler;

    public DefaultTaskExecutor() {
        this.lock = new Object();
        this.diskExecutor = Executors.newFixedThreadPool(4, new NamedThreadFactory(1));
    }

    /**
     * Returns a Handler whose messages are asynchronous. API 28 and up use Handler.createAsync.
     * Older versions call the (Looper, Callback, boolean) constructor by reflection with true, and
     * if that fails fall back to a plain Handler whose messages are not asynchronous.
     */
    public static Handler createAsyncHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler.createAsync(looper);
        }
        try {
            Class[] clsArr = new Class[3];
            clsArr[0] = Looper.class;
            clsArr[1] = Handler.Callback.class;
            clsArr[2] = Boolean.TYPE;
            return (Handler) Handler.class.getDeclaredConstructor(clsArr).newInstance(looper, null, true);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            return new Handler(looper);
        } catch (InvocationTargetException unused) {
            return new Handler(looper);
        }
    }
}
