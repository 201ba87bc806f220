/*
 * Lazy process-wide singleton over the shared preferences file com.google.android.gms.signin, with
 * string reads guarded by a per-instance lock.
 */
package auth.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import guards.ConfigGuard;

import java.util.concurrent.locks.ReentrantLock;

public final class SignInPrefsStore {
    public static SignInPrefsStore instance;
    public final SharedPreferences prefs;
    public static final ReentrantLock staticLock = new ReentrantLock();
    public final ReentrantLock lock = new ReentrantLock();

    public SignInPrefsStore(Context context) {
        this.prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    public static SignInPrefsStore getInstance(Context context) {
        // The context is checked before locking, and only its application context is kept, so the
        // singleton does not hold on to the caller's own context.
        ConfigGuard.checkNotNull(context);
        staticLock.lock();
        try {
            // Check and creation both happen under staticLock, so concurrent first calls build a
            // single instance; contexts passed on later calls are ignored.
            if (instance == null) {
                instance = new SignInPrefsStore(context.getApplicationContext());
            }
            return instance;
        } finally {
            staticLock.unlock();
        }
    }

    public final String getString(String key) {
        this.lock.lock();
        try {
            // A key that is absent yields null.
            return this.prefs.getString(key, null);
        } finally {
            this.lock.unlock();
        }
    }
}
