/*
 * Exposes the visible music groups as LiveData that Room reruns whenever the MusicGroup table
 * changes. On creation it builds the shared GroupRepository when none exists and fills in a
 * missing database before building the query.
 */
package app.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.room.RoomSQLiteQuery
import app.billing.tasks.MultiTask
import app.data.repository.GroupRepository
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.VideoSlideShowDatabaseNew

@Suppress("UNCHECKED_CAST")
class MusicGroupsViewModel : ViewModel() {
    /**
     * This is null when the repository has no database, so observers must handle a missing stream.
     */
    val musicGroups: LiveData<List<Any>>?

    init {
        if (GroupRepository.instance == null) {
            val repository = GroupRepository()
            if (repository.database == null) {
                repository.database = VideoSlideShowDatabaseNew.getInstance()
            }
            GroupRepository.instance = repository
        }
        val serviceRepositoryA = GroupRepository.instance!!
        val musicGroupDao = serviceRepositoryA.database?.musicGroupDao()
        val ioTaskDispatcherA: LiveData<List<Any>>?
        if (musicGroupDao != null) {
            // Only rows with isGone=0 are returned, and the query has no bind arguments, hence the
            // 0.
            val queryB = RoomSQLiteQuery.acquire("SELECT * FROM MusicGroup WHERE isGone=0", 0)
            ioTaskDispatcherA = musicGroupDao.database.invalidationTracker.createLiveData(
                arrayOf("MusicGroup"),
                MultiTask(musicGroupDao, 3, queryB)
            ) as LiveData<List<Any>>
        } else {
            ioTaskDispatcherA = null
        }
        this.musicGroups = ioTaskDispatcherA
    }
}
