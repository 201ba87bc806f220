/*
 * Queries MediaStore for external images, newest first, and groups them into Album objects by
 * bucket. subscribe does the query and emits the finished list once, then completes; accept
 * receives that list and stores it in the view model's images LiveData.
 */
package app.pickphoto;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import model.Album;
import model.PhotoItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Serves as both the emitting source (subscribe) and the consumer of the result (accept).
 */
public final class ImageAlbumLoader implements ObservableOnSubscribe<Object>, Consumer<Object> {

    public final GalleryViewModel viewModel;


    public ImageAlbumLoader(GalleryViewModel galleryViewModel) {
        this.viewModel = galleryViewModel;
    }

    @Override
    public final void accept(Object obj) {
        List<Album> list = (List) obj;
        viewModel.images.setValue(list);
    }

    @Override
    public final void subscribe(ObservableEmitter<Object> observableEmitter) {
        String[] projection;

        GalleryViewModel model = viewModel;
        // getClass works only as a null check on the view model.
        model.getClass();
        List list = (List) new ArrayList<Album>();

        projection = new String[6];
        projection[0] = "_id";
        projection[1] = "bucket_id";
        projection[2] = "_display_name";
        projection[3] = "bucket_display_name";
        projection[4] = "date_added";
        projection[5] = "_data";
        // With no matching rows the loop below doesn't run and an empty list is emitted.
        Cursor query = model.getApplication().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                "date_added DESC");
        // getColumnIndexOrThrow throws IllegalArgumentException if any projected column is missing
        // from the cursor.
        int idColumn = query.getColumnIndexOrThrow("_id");
        int bucketIdColumn = query.getColumnIndexOrThrow("bucket_id");
        int dateAddedColumn = query.getColumnIndexOrThrow("date_added");
        int nameColumn = query.getColumnIndexOrThrow("_display_name");
        int bucketNameColumn = query.getColumnIndexOrThrow("bucket_display_name");
        int pathColumn = query.getColumnIndexOrThrow("_data");
        while (query.moveToNext()) {
            long imageId = query.getLong(idColumn);
            long bucketId = query.getLong(bucketIdColumn);
            long dateAdded = query.getLong(dateAddedColumn);
            // date_added is read as seconds and converted to milliseconds for Date, e.g. 1,000
            // becomes 1,000,000.
            Date date = new Date(TimeUnit.SECONDS.toMillis(dateAdded));
            String displayName = query.getString(nameColumn);
            String bucketName = query.getString(bucketNameColumn);
            Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId);
            Long id = imageId;
            PhotoItem photoItem = new PhotoItem();
            photoItem.id = id;
            photoItem.displayName = displayName;
            photoItem.uri = uri;
            photoItem.path = query.getString(pathColumn);

            // A fresh Album is built for every row and used as a lookup key, so contains and
            // indexOf find an existing bucket only through Album's equals on the fields set here.
            Album album = new Album();
            album.photos = new ArrayList<>();
            album.bucketId = bucketId;
            album.bucketName = bucketName;
            if (!list.contains(album)) {
                // Because rows arrive newest first, the first image seen in a bucket becomes its
                // cover and supplies its date string; later images there are only appended.
                album.coverUri = uri;
                album.dateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
                album.photos.add(photoItem);
                list.add(album);
            } else {
                ((Album) list.get(list.indexOf(album))).photos.add(photoItem);
            }

            Log.v("queryImages", "Added image:" + photoItem);
        }
        query.close();
        Log.v("queryImages", "Found :" + list.size() + " albums");
        // The whole list goes out in a single onNext, so the consumer gets nothing until every row
        // has been read.
        observableEmitter.onNext(list);
        observableEmitter.onComplete();
    }
}
