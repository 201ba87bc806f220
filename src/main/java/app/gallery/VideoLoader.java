/*
 * Loads the saved slideshow videos from MediaStore into the album view model. subscribe runs the
 * query, builds one VideoAlbumItem per readable row, emits the whole list once and then completes.
 * accept receives that list and stores it in the view model's album data, so one instance can act
 * as both source and consumer of the same RxJava Observable chain.
 */
package app.gallery;

import android.content.ContentUris;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import app.model.VideoAlbumItem;

import app.files.SlideshowFileUtils;

import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.core.ObservableEmitter;

import logging.DebugLog;

import views.ViewInflater;

import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public final class VideoLoader implements Consumer<Object>, ObservableOnSubscribe<Object> {
    public final VideoAlbumViewModel album;

    public VideoLoader(VideoAlbumViewModel album) {
        this.album = album;
    }

    @Override
    public void accept(Object obj) {
        // obj must be the List that subscribe emits; anything else makes the cast throw.
        final List albums = (List)obj;
        album.getVideoAlbums().setValue(albums);
    }

    @Override
    public void subscribe(ObservableEmitter<Object> callback) {
        VideoAlbumViewModel avModel = album;
        String selection;
        String[] selectionArgs;
        // From API 29 the folder is matched on the relative_path column under
        // DCIM/VideoMakerSlideshow. Older levels match the file path column against the absolute
        // output directory, using a LIKE pattern that ViewInflater.join builds from the folder and
        // "%".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            selectionArgs = new String[]{ViewInflater.join("%", Environment.DIRECTORY_DCIM.concat("/").concat("VideoMakerSlideshow"), "%")};
            selection = "relative_path like ? ";
        } else {
            selectionArgs = new String[]{ViewInflater.join("%", SlideshowFileUtils.INSTANCE.getOutputDir().getAbsolutePath(), "%")};
            selection = "_data like ? ";
        }

        List<VideoAlbumItem> videos = new ArrayList<>();

        // Only these columns are read, and the date_modified DESC sort puts the newest files
        // first.
        String[] projection = new String[]{"_data", "_id", "bucket_display_name", "duration", "title", "date_modified", "_display_name"};
        Cursor cursor = avModel.getApplication().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, "date_modified DESC");
        // Column indexes are looked up once, before the loop, and reused for every row.
        int idColumnIndex = cursor.getColumnIndex("_id");
        int durationColumnIndex = cursor.getColumnIndex("duration");
        int pathColumnIndex = cursor.getColumnIndex("_data");
        int fileNameColumnIndex = cursor.getColumnIndex("_display_name");
        int lastModifiedColumnIndex = cursor.getColumnIndex("date_modified");

        while (cursor.moveToNext()) {
            try {
                VideoAlbumItem item = new VideoAlbumItem();
                long itemId = cursor.getLong(idColumnIndex);
                Uri itemUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, itemId);
                item.id = itemId;
                // Above API 29 the duration comes straight from the cursor; at 29 and below it is
                // read from the file itself. API 29 therefore uses the relative_path filter but
                // still takes the metadata path.
                if (Build.VERSION.SDK_INT > 29) {
                    String durationString = cursor.getString(durationColumnIndex);
                    item.durationText = durationString;
                    // durationText holds the raw millisecond string here, while the other branch
                    // stores a formatted one.
                    item.duration = cursor.getLong(durationColumnIndex);

                } else {
                    // Videos whose duration cannot be read are skipped without logging
                    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                    try {
                        mmr.setDataSource(avModel.getApplication().getApplicationContext(), itemUri);
                        String durationInString = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        // A missing duration makes parseLong throw, and the catch below turns that
                        // into skipping the video.
                        long durationInLong = Long.parseLong(durationInString);
                        item.duration = durationInLong;
                        String durationFormatted = SlideshowFileUtils.INSTANCE.formatDuration(durationInLong);
                        item.durationText = durationFormatted;
                    } catch (Exception ignored) {
                        // continue still runs the finally block, so the retriever is released for
                        // skipped rows as well.
                        continue;
                    } finally {
                        try {
                            mmr.release();
                        } catch (Exception releaseError) {
                        }
                    }
                }

                item.path = cursor.getString(pathColumnIndex);
                item.displayName = cursor.getString(fileNameColumnIndex);
                item.dateModified = cursor.getLong(lastModifiedColumnIndex);
                item.uri = itemUri;
                videos.add(item);
            } catch (Exception error) {
                DebugLog.log(error);
            }
        }
        cursor.close();

        // The list is emitted once, even when it is empty, and the stream then completes.
        callback.onNext(videos);
        callback.onComplete();
    }

}
