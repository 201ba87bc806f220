/*
 * Reloads a media list when the observed content changes, with mode choosing the view model and
 * its reload call. The Handler passed to the superclass sets the thread that receives onChange.
 */
package app.gallery;

import android.database.ContentObserver;
import android.os.Handler;

import androidx.lifecycle.AndroidViewModel;

import app.pickphoto.GalleryViewModel;
import app.ui.list.VideoPickerViewModel;



public final class MediaChangeObserver extends ContentObserver {

    public final Object target;

    // Modes 0-2 refresh a view model
    public MediaChangeObserver(AndroidViewModel viewModel, Handler handler, int mode) {
        super(handler);
        this.mode = mode;
        this.target = viewModel;
    }

    @Override
    public final void onChange(boolean selfChange) {
        // Modes outside 0 to 2 match no case and ignore the change; target must be the view model
        // type that its mode casts to.
        switch (mode) {
            case 0:
                ((VideoAlbumViewModel)target).refresh();
                break;
            case 1:
                ((GalleryViewModel)target).loadAlbums();
                break;
            case 2:
                ((VideoPickerViewModel)target).loadVideos();
                break;
        }
    }

    public final int mode;
}
