package app.pickphoto;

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
    public int selectedIndex;
    public PickMode selectedAlbum;
    public final MutableLiveData events;

    public GalleryViewModel(@NonNull Application application) {
        super(application);
        new MutableLiveData();
        albums = new MutableLiveData();
        events = new MutableLiveData();
    }

    /**
     * Each call starts a new load. The content observer is registered only on the first call.
     */
    public final void loadAlbums() {

        f3.i_2 observable =
                new h9.c_2(new ImageAlbumLoader(this))
                        .q(D9.f_2.a)
                        .q(Z8.b_2.a());

        // The consumer is a second ImageAlbumLoader, so results go through its accept.
        g9.c_2 subscriber = new g9.c_2(new ImageAlbumLoader(this), e9.a_2.d);
        observable.D(subscriber);
        MyApplication.postEvent(subscriber);

        if (observer == null) {
            observer = new MediaChangeObserver(this, new Handler(), 1);
            // true also reports changes to URIs below the images collection.
            getApplication().getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
        }
    }
}
