/*
 * Writes a changed GroupTemplate back to the database. It first makes sure the shared
 * GroupRepository singleton exists with a database, then runs the update adapter on the group
 * inside one Room transaction.
 */
package app.preview

import app.data.repository.GroupRepository
import app.db.group.GroupTemplateUpdateAdapter
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.VideoSlideShowDatabaseNew
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupTemplate

class SaveGroupTemplateAction(
    val groupTemplate: GroupTemplate
) {

    fun save() {
        // The repository singleton is created on first use; a repository that is already set keeps
        // whatever database it has.
        if (GroupRepository.instance == null) {
            val created = GroupRepository()
            if (created.database == null) {
                created.database = VideoSlideShowDatabaseNew.getInstance()
            }
            GroupRepository.instance = created
        }
        val repository = GroupRepository.instance!!
        val dao = repository.database?.groupTemplateDao()
        val group = groupTemplate
        // Update the group inside a database transaction
        val roomDatabase = dao!!.database
        // Room throws here if this is called inside a suspending transaction, since this blocking
        // transaction would run outside it.
        roomDatabase.assertNotSuspendingTransaction()
        roomDatabase.beginTransaction()
        try {
            (dao.updateAdapter as GroupTemplateUpdateAdapter).handle(group)
            roomDatabase.setTransactionSuccessful()
        } finally {
            // endTransaction always runs. If handle throws, setTransactionSuccessful is never
            // reached, so the update is rolled back.
            roomDatabase.endTransaction()
        }
    }
}
