package app.delegate

import android.content.Context
import app.data.repository.GroupRepository
import app.music2.MusicState
import app.music2.PlayState
import app.music2.PlayState2
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.VideoSlideShowDatabaseNew

/** App-wide helpers: the shared group repository on the app's database, and music state checks. */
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

    /** True when the track's playback state is the given one. */
    @JvmStatic
    fun hasState(state: MusicState?, expected: PlayState2): Boolean =
        state is PlayState && state.state == expected
}
