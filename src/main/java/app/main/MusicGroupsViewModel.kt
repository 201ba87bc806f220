package app.main

import B0.p
import B0.t_2
import B0.w_2
import androidx.lifecycle.g0_2
import app.billing.tasks.MultiTask
import app.data.repository.GroupRepository
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.VideoSlideShowDatabaseNew

class MusicGroupsViewModel : g0_2() {
    val musicGroups: w_2?

    init {
        // Creates the shared repository only once, setting its database before the instance is
        // published.
        if (GroupRepository.instance == null) {
            val repository = GroupRepository()
            if (repository.database == null) {
                repository.database = VideoSlideShowDatabaseNew.getInstance()
            }
            GroupRepository.instance = repository
        }
        val serviceRepositoryA = GroupRepository.instance!!
        val frameDao = serviceRepositoryA.database?.groupFrameDao()
        val ioTaskDispatcherA: w_2?
        if (frameDao != null) {
            // Lists only groups not marked gone; the query observes the MusicGroup table, so
            // results follow its changes.
            val queryB = t_2.d(0, "SELECT * FROM MusicGroup WHERE isGone=0")
            ioTaskDispatcherA = (frameDao.database as p).e.b(
                arrayOf("MusicGroup"),
                MultiTask(frameDao, 3, queryB)
            )
        } else {
            // Without a DAO, musicGroups stays null.
            ioTaskDispatcherA = null
        }
        this.musicGroups = ioTaskDispatcherA
    }
}
