package app.delegate

import android.content.Context
import app.data.repository.GroupRepository
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.VideoSlideShowDatabaseNew

/** The shared group repository on the app's database. */
object CoroutineFailures {

    /** Home calls this first, so the repository and its database exist before any screen reads app(). */
    @JvmStatic
    fun initialize(context: Context) {
        if (GroupRepository.instance == null) {
            val repository = GroupRepository()
            repository.database = VideoSlideShowDatabaseNew.getInstance()
            GroupRepository.instance = repository
        }
    }

    @JvmStatic
    fun app(): GroupRepository = GroupRepository.instance!!
}
