/*
 * Exposes the frames of the GroupRepository singleton to the UI. If no singleton exists yet, it
 * creates one and attaches the database instance first.
 */
package app.createvideo

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.data.repository.GroupRepository
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.VideoSlideShowDatabaseNew

class VideoRepositoryViewModel(application: Application) : AndroidViewModel(application) {
    // Creates the shared repository on first use, then reads its frames
    val repository = run {
        if (GroupRepository.instance == null) {
            val groupRepository = GroupRepository()
            // The database instance is attached only when the new repository has none.
            if (groupRepository.database == null) {
                groupRepository.database = VideoSlideShowDatabaseNew.getInstance()
            }
            GroupRepository.instance = groupRepository
        }
        GroupRepository.instance!!.groupFrames
    }
}
