package app.gallery

import android.app.Application
import android.app.RecoverableSecurityException
import android.content.ContentValues
import android.content.IntentSender
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.model.VideoAlbumItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The My Videos screen's data: the exported videos (VideoLoader, reloaded when MediaStore
 * changes), the item the options sheet acts on, and its rename and delete. Where Android asks the
 * user first, the request goes out through [albumsLiveData] (rename) or [visibilityLiveData]
 * (delete) and the screen calls back with the answer.
 */
class VideoAlbumViewModel(application: Application) : AndroidViewModel(application) {
    val videoAlbums = MutableLiveData<List<VideoAlbumItem>>()
    val albumsLiveData = MutableLiveData<IntentSender>()
    val visibilityLiveData = MutableLiveData<IntentSender>()
    var currentItem: VideoAlbumItem? = null
    /** The videos waiting for the user to allow their deletion. */
    var selectedItems: List<VideoAlbumItem>? = null
    private val disposables = CompositeDisposable()
    private val observer = MediaChangeObserver(this, Handler(Looper.getMainLooper()), 0)

    init {
        application.contentResolver.registerContentObserver(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, observer)
    }

    fun loadAlbums() {
        val loader = VideoLoader(this)
        disposables.add(
            Observable.create(loader).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(loader)
        )
    }

    fun refresh() = loadAlbums()

    /** Renames [item] to its tag (the name typed in the rename dialog). */
    fun onOptionSelected(item: VideoAlbumItem) {
        currentItem = item
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, item.tag + ".mp4")
        try {
            getApplication<Application>().contentResolver.update(item.uri, values, null, null)
            loadAlbums()
        } catch (e: RecoverableSecurityException) {
            albumsLiveData.value = e.userAction.actionIntent.intentSender
        }
    }

    /** The user allowed the rename of [item]: it is done again. */
    fun updateAlbum(item: VideoAlbumItem) = onOptionSelected(item)

    /** Android 10 deletes one video at a time, asking the user when the video is not the app's. */
    fun deleteItem(item: VideoAlbumItem?) {
        if (item == null) return
        try {
            getApplication<Application>().contentResolver.delete(item.uri, null, null)
            loadAlbums()
        } catch (e: RecoverableSecurityException) {
            selectedItems = listOf(item)
            visibilityLiveData.value = e.userAction.actionIntent.intentSender
        }
    }

    fun deleteItems(items: List<VideoAlbumItem>) {
        val resolver = getApplication<Application>().contentResolver
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            selectedItems = items
            visibilityLiveData.value = MediaStore.createDeleteRequest(resolver, items.map { it.uri }).intentSender
        } else {
            try {
                for (item in items) resolver.delete(item.uri, null, null)
            } catch (e: RecoverableSecurityException) {
                selectedItems = items
                visibilityLiveData.value = e.userAction.actionIntent.intentSender
            }
            loadAlbums()
        }
    }

    fun deleteVideoAlbums(items: List<*>?) = deleteItems(items.orEmpty().filterIsInstance<VideoAlbumItem>())

    fun onSingleItemPicked(item: VideoAlbumItem) = deleteItem(item)

    /** The user allowed the deletion: from Android 11 the system has done it. */
    fun onItemsPicked(items: List<VideoAlbumItem>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) loadAlbums() else deleteItems(items)
    }

    override fun onCleared() {
        getApplication<Application>().contentResolver.unregisterContentObserver(observer)
        disposables.clear()
    }
}
