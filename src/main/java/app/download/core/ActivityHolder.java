/*
 * Runs each download request on one background thread, in the order submitted, and reports each
 * outcome on the main thread.
 */
package app.download.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.download.request.DownloadRequest;

/** The download queue: requests run one at a time off the main thread; listeners hear on it. */
public final class ActivityHolder {
    private static ActivityHolder instance;
    /**
     * One worker thread: a second enqueue waits until the first request's run() returns, so
     * downloads never overlap.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized ActivityHolder getInstance() {
        // The queue is created on first use, and the synchronized method keeps two first callers
        // from building two queues.
        if (instance == null) {
            instance = new ActivityHolder();
        }
        return instance;
    }

    public void enqueue(DownloadRequest request) {
        executor.execute(() -> {
            boolean done = request.run();
            // The listener is read after the download ends. With none set, the outcome is dropped.
            if (request.listener != null) {
                mainHandler.post(() -> {
                    // done is run()'s result, which is false for any I/O failure and for a failed
                    // rename.
                    if (done) {
                        request.listener.onDownloadComplete();
                    } else {
                        request.listener.onError();
                    }
                });
            }
        });
    }
}
