/*
 * Holds the shared database handle. It uses that handle to build a live query over GroupFrame and
 * to run the item update on a background thread.
 */
package app.data.repository

import android.annotation.SuppressLint
import app.db.group.GroupFrameQuery
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.VideoSlideShowDatabaseNew
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupItem
import androidx.room.RoomSQLiteQuery
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

@SuppressLint("StaticFieldLeak")
class GroupRepository {

    /**
     * Must be set before groupFrames or removeGroupItem is used, since each of them dereferences
     * it with !!.
     */
    var database: VideoSlideShowDatabaseNew? = null

    val groupFrames
        get() = run {
            val frameDao = database!!.groupFrameDao()
            val query = RoomSQLiteQuery.acquire("SELECT * FROM GroupFrame", 0)
            // Each read builds a new LiveData that reruns the query whenever GroupFrame changes.
            frameDao.database.invalidationTracker.createLiveData(arrayOf("GroupFrame"), GroupFrameQuery(frameDao, query, 1))
        }

    fun removeGroupItem(groupItem: GroupItem?) {
        // Kind 0 makes GroupItemCheck run its update branch; nothing consumes the boolean it
        // emits.
        val observable = Observable.create(GroupItemCheck(groupItem, this, 0))
        val scheduler = Schedulers.io()
        // The same io scheduler runs the work and delivers its result.
        observable.subscribeOn(scheduler).observeOn(scheduler).subscribe()
    }

    companion object {
        @JvmField
        var instance: GroupRepository? = null
    }
}
