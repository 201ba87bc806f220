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

    /**
     * The bitrate, in bits per second, a reverse export is expected to have: the encoder's 2,097,152
     * b/s video target, or the source's own rate when that is lower, plus its 48,000 b/s of sound.
     * Both reverse modes (6 and 7) encode the sound at that rate.
     */
    @JvmStatic
    fun estimateBitrate(mode: Int, sourceBitrate: Long): Long = minOf(sourceBitrate, 2097152L) + 48000L
}
