/*
 * Process-wide executor singleton. getInstance hands out one shared TaskExecutor, created on first
 * use unless prepare installed one earlier. Each instance owns a DefaultTaskExecutor holding the
 * disk pool and the main-thread Handler. diskIOExecutor routes work to that pool through the
 * singleton.
 */
package app.threading;

import android.content.Context;
import android.os.Looper;

import com.facebook.appevents.h;
import com.valrerex.videomaker.videofromphoto.videoeditor.MyApplication;

public final class TaskExecutor extends h {
    /**
     * Volatile so the unlocked read in getInstance sees a fully built instance.
     */
    public static volatile TaskExecutor instance;
    public static final DispatchExecutor diskIOExecutor = new DispatchExecutor(0);
    public final DefaultTaskExecutor delegate;

    public TaskExecutor() {
        delegate = new DefaultTaskExecutor();
    }

    /** The application's executor (MyApplication.executor, kind 13); it also hands out the app's context. */
    public TaskExecutor(int kind) {
        this();
    }

    public Context getAppContext() {
        return MyApplication.getContext();
    }

    public Context context() {
        return getAppContext();
    }

    /** Makes this the executor that getInstance hands out. */
    public void prepare() {
        synchronized (TaskExecutor.class) {
            // If getInstance has already created an instance, prepare does nothing and this object
            // never becomes the singleton.
            if (instance == null) {
                instance = this;
            }
        }
    }

    public static TaskExecutor getInstance() {
        // Double-checked locking on the class: the fast path skips the lock once set, and the
        // inner check stops two threads from each creating one.
        if (instance != null) {
            return instance;
        }
        synchronized (TaskExecutor.class) {
            if (instance == null) {
                instance = new TaskExecutor();
            }
            return instance;
        }
    }

    final public boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    final public void postToMainThread(Runnable runnable) {
        DefaultTaskExecutor defaultTaskExecutor = this.delegate;
        // Same double-checked pattern on the delegate's lock, so the Handler is created once, on
        // the first post.
        if (defaultTaskExecutor.mainHandler == null) {
            synchronized (defaultTaskExecutor.lock) {
                if (defaultTaskExecutor.mainHandler == null) {
                    defaultTaskExecutor.mainHandler = DefaultTaskExecutor.createAsyncHandler(Looper.getMainLooper());
                }
            }
        }
        // Works from any thread; the runnable is queued and runs later on the main thread, even
        // when this is called from it.
        defaultTaskExecutor.mainHandler.post(runnable);
    }
}
