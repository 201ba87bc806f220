package app.gallery;

import android.database.ContentObserver;
import android.os.Handler;

import androidx.lifecycle.AndroidViewModel;

import app.loader.LoadTask;
import app.media.MediaWatcher;
import app.pickphoto.GalleryViewModel;
import app.thumbnail.ThumbnailViewModel;

import com.google.android.gms.internal.ads.RC;
import com.google.android.gms.internal.measurement.h1_2;

import java.util.Iterator;

/**
 * A content observer whose reaction depends on mode. target is cast to the matching type only
 * inside onChange.
 */
public final class MediaChangeObserver extends ContentObserver {

    public final Object target;

    // Modes 0-2 refresh a view model, 3 notifies h1_2, 4 reloads a MediaWatcher
    public MediaChangeObserver(AndroidViewModel viewModel, Handler handler, int mode) {
        super(handler);
        this.mode = mode;
        this.target = viewModel;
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
            case 0:
                ((VideoAlbumViewModel)target).refresh();
                break;
            case 1:
                ((GalleryViewModel)target).loadAlbums();
                break;
            case 2:
                ((ThumbnailViewModel)target).reload();
                break;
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
            default:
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
}
