// Out of the build (see README): the kinds of MediaChangeObserver that are copies of library internals
// (a measurement content observer, and the loader's force-load observer that also hears its own
// changes). They reach into private members of those libraries and nothing in the app constructs
// these kinds; the app's own kinds stay in MediaChangeObserver.java.
package app.gallery;

import android.database.ContentObserver;
import android.os.Handler;

import app.loader.LoadTask;
import app.media.MediaWatcher;
import com.google.android.gms.internal.ads.RC;
import com.google.android.gms.internal.measurement.h1_2;

import java.util.Iterator;

public final class MediaChangeObserver extends ContentObserver {
    public final Object target;
    public final int mode;

    /**
     * With no Handler, onChange runs on a binder thread rather than a Looper.
     */
    public MediaChangeObserver(h1_2 observerHost) {
        super(null);
        this.mode = 3;
        this.target = observerHost;
    }
    public MediaChangeObserver(MediaWatcher mediaWatcher) {
        // new Handler() binds to the calling thread's Looper, so this constructor must run on a
        // thread that has one.
        super(new Handler());
        this.mode = 4;
        this.target = mediaWatcher;

    }

    @Override
    public boolean deliverSelfNotifications() {
        // Only mode 4 is also told of changes it caused itself.
        switch (mode) {
            case 4:
                return true;
            default:
                return super.deliverSelfNotifications();
        }
    }

    @Override
    public final void onChange(boolean selfChange) {
        switch (mode) {
            case 3:
                h1_2 b = (h1_2) target;
                synchronized (b.e) {
                    b.f = null;
                    b.c.run();
                }

                synchronized (b) {
                    Iterator<?> iterator = b.g.iterator();
                    while (iterator.hasNext()) {
                        RC.y(iterator.next());
                        throw null;
                    }

                }
                break;
            case 4:
                MediaWatcher b2 = (MediaWatcher) target;
                // A ready watcher restarts with a new LoadTask. Otherwise the change is only
                // flagged as pending.
                if (b2.ready) {
                    b2.stop();
                    b2.listener = new LoadTask(b2);
                    b2.start();
                } else {
                    b2.pending = true;
                }
        }
    }
}
