/*
 * Holds the photo picker's LiveData and loads device images off the main thread. loadAlbums runs
 * an ImageAlbumLoader query on the io scheduler, delivers the result on the main thread into
 * images, and hands the subscription to MyApplication.postEvent. On its first call it also
 * registers a MediaChangeObserver for external image content, including descendant URIs, and
 * onCleared unregisters it.
 */
package app.pickphoto;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.app.Application;
import android.os.Handler;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.gallery.MediaChangeObserver;
import app.pickphoto.PickMode;

import com.valrerex.videomaker.videofromphoto.videoeditor.MyApplication;

public final class GalleryViewModel extends AndroidViewModel {

    public final MutableLiveData albums;
    public MutableLiveData images;
    public MediaChangeObserver observer;
    public int maxPhoto;
    public PickMode pickMode;
    public final MutableLiveData events;

    public GalleryViewModel(@NonNull Application application) {
        super(application);
        images = new MutableLiveData();
        albums = new MutableLiveData();
        events = new MutableLiveData();
    }

    public final void loadAlbums() {

        Observable<Object> observable =
                Observable.create(new ImageAlbumLoader(this))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());

        // A second loader instance acts as the consumer, writing the emitted album list into
        // images.
        Disposable subscriber = observable.subscribe(new ImageAlbumLoader(this));
        MyApplication.postEvent(subscriber);

        // The null check stops repeated loadAlbums calls from registering more than one observer.
        if (observer == null) {
            observer = new MediaChangeObserver(this, new Handler(), 1);
            getApplication().getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
        }
    }

    @Override
    protected void onCleared() {
        if (observer != null) {
            getApplication().getContentResolver().unregisterContentObserver(observer);
            // Clearing the field means a later null check sees that nothing is registered.
            observer = null;
        }
        super.onCleared();
    }
}
