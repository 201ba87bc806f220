/*
 * Keeps one lazily built loader and an int state, both guarded by lock, and loadAd returns the
 * result of the cached loader's n. A new loader is built through createLoader and stored when none
 * is cached or its AtomicInteger field o reads -1, and state is set to 2 first. When a loader is
 * cached and state is 0, loadAd first passes an r3_2 built from this loader to the cached loader's
 * m. The second constructor assigns every field directly from its arguments.
 */
package ads;

import app.billing.tasks.BillingTask;

import android.content.Context;

import androidx.recyclerview.widget.f_2;

import com.google.android.gms.ads.internal.util.zzbd;
import com.google.android.gms.internal.ads.E9_2;
import com.google.android.gms.internal.ads.Gt;
import com.google.android.gms.internal.ads.Hd;
import com.google.android.gms.internal.ads.Kt;
import com.google.android.gms.internal.ads.Ld;
import com.google.android.gms.internal.ads.Yz;
import com.google.android.gms.internal.ads.k_2;
import com.google.android.gms.internal.ads.r3_2;
import com.google.android.gms.internal.ads.th;
import com.google.android.gms.internal.ads.u9_2;
import com.google.android.gms.internal.ads.w9_2;
import com.google.android.gms.internal.ads.x9_2;

import java.util.concurrent.atomic.AtomicInteger;

public final class AdSdkLoader {
    /**
     * Guards state and cachedLoader; loadAd holds it for its whole body.
     */
    public final Object lock;
    /**
     * Starts at 1 in the first constructor and is set to 2 before each build; 0 is only read here.
     */
    public int state;
    public final String key;
    public final Object appContext;
    public final Object request;
    public final Object callback;
    public final Object executor;
    public final Object scheduler;
    /**
     * Null until loadAd first builds a loader; loadAd casts it to x9_2 on every read.
     */
    public Object cachedLoader;

    public AdSdkLoader(Context context, Hd request, String key, Kt callback) {
        // Both come from static fields of E9_2 rather than from the caller; only scheduler is read
        // later, by createLoader.
        Yz executor = E9_2.b;
        Yz scheduler = E9_2.c;
        this.lock = new Object();
        this.state = 1;
        this.key = key;
        // Only the application context is kept, not the context that was passed in.
        this.appContext = context.getApplicationContext();
        this.request = request;
        this.callback = callback;
        this.executor = executor;
        this.scheduler = scheduler;
    }

    public w9_2 loadAd() {
        synchronized(this.lock) {
            // Java monitors are reentrant, so taking the same lock again inside the outer block
            // cannot deadlock.
            synchronized(this.lock) {
                x9_2 loader = (x9_2)this.cachedLoader;
                if(loader != null && this.state == 0) {
                    r3_2 fMapFunction = new r3_2(this, 9);

                    loader.m(fMapFunction, k_2.G);
                }
            }

            x9_2 loader = (x9_2)this.cachedLoader;
            // A missing or failed loader is replaced by a fresh one
            if(loader == null || ((AtomicInteger) loader.o).get() == -1) {
                // State is set to 2 before the build, so it already reads 2 while createLoader
                // runs.
                this.state = 2;
                this.cachedLoader = this.createLoader();
                return ((x9_2)this.cachedLoader).n();
            }

            int current = this.state;
            if(current == 0) {
                return ((x9_2)this.cachedLoader).n();
            }

            if(current == 1) {
                this.state = 2;
                this.createLoader();
            }

            return ((x9_2)this.cachedLoader).n();
        }
    }

    /**
     * Builds a new x9_2 on the scheduler, posts an f_2 task holding this and the loader to Ld.e,
     * and passes two u9_2 objects to the loader's m. Each u9_2 is built from this, the loader and
     * the session from th.f. It does not store the loader; loadAd assigns cachedLoader itself.
     */
    public x9_2 createLoader() {
        Gt session = th.f((Context)this.appContext, 6);
        session.zzh();
        final x9_2 loader = new x9_2((zzbd)this.scheduler);
        Ld.e.execute(new f_2(10, this, loader, false));
        loader.m(new u9_2(this, loader, session), new u9_2(this, loader, session));
        return loader;
    }

    /**
     * Here lock is the String passed in, so loadAd synchronizes on that string object.
     */
    public  AdSdkLoader(String key, String lock, String appContext, String request, BillingTask cachedLoader, String callback, String executor, String scheduler, int state) {
        this.key = key;
        this.lock = lock;
        this.appContext = appContext;
        this.request = request;
        this.cachedLoader = cachedLoader;
        this.callback = callback;
        this.executor = executor;
        this.scheduler = scheduler;
        this.state = state;
    }
}
