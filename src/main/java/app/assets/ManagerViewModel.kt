package app.assets

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.room.RoomSQLiteQuery
import app.billing.tasks.MultiTask
import app.data.repository.GroupRepository
import app.db.group.DatabaseHolder
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.VideoSlideShowDatabaseNew
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Frame
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupFrame
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupSticker
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.network.response.GroupFontResponse
import model.FontItem
import shopmanager.FrameDownloadedItem

/**
 * What the downloads manager lists, kept in step with the database: the number of downloaded
 * sticker packs, the downloaded frames and fonts (each with its pack) and the sticker packs.
 */
class ManagerViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = GroupRepository.instance ?: GroupRepository().also {
        it.database = VideoSlideShowDatabaseNew.getInstance()
        GroupRepository.instance = it
    }
    private val database = repository.database!!

    val stickers: LiveData<Any?> = run {
        val dao = database.groupStickerDao() as DatabaseHolder
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM GroupSticker WHERE isDownloaded = ?", 1)
        query.bindLong(1, 1)
        dao.database.invalidationTracker.createLiveData(arrayOf("GroupSticker"), false, MultiTask(dao, 4, query))
    }

    @Suppress("UNCHECKED_CAST")
    val frames: LiveData<List<FrameDownloadedItem>> = Transformations.map(repository.groupFrames as LiveData<List<GroupFrame>>) { groups ->
        groups.flatMap { group -> (group.listItem as List<Frame>).filter { it.downloaded }.map { FrameDownloadedItem(group, it) } }
    }

    @Suppress("UNCHECKED_CAST")
    val fonts: LiveData<List<FontItem>> = Transformations.map(database.groupFontDao().allLiveDataGroupFont) { groups ->
        groups.flatMap { group -> (group.listItem as List<GroupFontResponse.Font>).filter { it.isDownloaded }.map { FontItem(group, it) } }
    }

    val packages: LiveData<List<GroupSticker>> = Transformations.map(database.groupStickerDao().liveDataSticker) { groups -> groups.filter { it.isDownloaded } }
}
