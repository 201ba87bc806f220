/*
 * Holds the picker's video list: loadVideos queries MediaStore on an io thread and posts the
 * result to videoList on the main thread, while a content observer registered at creation watches
 * the video collection until onCleared unregisters it and drops pending loads.
 */
package app.ui.list

import android.app.Application
import android.content.ContentUris
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.gallery.MediaChangeObserver
import app.model.VideoAlbumItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

/** The video picker's list: every video on the device, newest first, loaded again when the videos change. */
class VideoPickerViewModel(application: Application) : AndroidViewModel(application) {
    val videoList = MutableLiveData<List<VideoAlbumItem>>()
    private val disposables = CompositeDisposable()
    private val observer = MediaChangeObserver(this, Handler(Looper.getMainLooper()), 2)

    init {
        // Passing true also watches descendant URIs, so a change to a single video's entry is
        // reported, not only changes to the collection URI itself.
        application.contentResolver.registerContentObserver(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, observer)
    }

    fun loadVideos() {
        // Each load is kept in disposables so onCleared can stop it before it writes to videoList;
        // a query error is only printed, leaving the last list in place.
        disposables.add(
            Single.fromCallable { queryVideos() }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ videoList.value = it }, { it.printStackTrace() })
        )
    }

    private fun queryVideos(): List<VideoAlbumItem> {
        val videos = ArrayList<VideoAlbumItem>()
        val projection = arrayOf("_id", "_data", "_display_name", "duration", "date_modified")
        // A null cursor gives an empty list; the column indexes below follow projection's order,
        // so 0 is _id and 4 is date_modified.
        getApplication<Application>().contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, "date_modified DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val item = VideoAlbumItem()
                item.id = cursor.getLong(0)
                item.uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, item.id)
                item.path = cursor.getString(1)
                item.displayName = cursor.getString(2)
                item.duration = cursor.getLong(3)
                item.dateModified = cursor.getLong(4)
                videos.add(item)
            }
        }
        return videos
    }

    override fun onCleared() {
        getApplication<Application>().contentResolver.unregisterContentObserver(observer)
        disposables.clear()
    }
}
