package app.assets

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.room.RoomSQLiteQuery
import app.billing.tasks.MultiTask
import app.data.repository.GroupRepository
import app.db.group.StickerDao_Impl
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.VideoSlideShowDatabaseNew
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupSticker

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
        val dao = database.groupStickerDao() as StickerDao_Impl
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM GroupSticker WHERE isDownloaded = ?", 1)
        query.bindLong(1, 1)
        dao.database.invalidationTracker.createLiveData(arrayOf("GroupSticker"), false, MultiTask(dao, 4, query))
    }

    /** The downloaded frames and fonts, each with its pack, which ProductListObserver makes from the pack lists. */
    @JvmField val downloadedFrames = MutableLiveData<Any?>()
    @JvmField val downloadedFonts = MutableLiveData<Any?>()
    val frames: LiveData<Any?> get() = downloadedFrames
    val fonts: LiveData<Any?> get() = downloadedFonts
    private val frameGroups = repository.groupFrames as LiveData<Any?>
    private val fontGroups = database.groupFontDao().allLiveDataGroupFont as LiveData<Any?>
    private val frameObserver = ProductListObserver(this, 0)
    private val fontObserver = ProductListObserver(this, 1)

    init {
        frameGroups.observeForever(frameObserver)
        fontGroups.observeForever(fontObserver)
    }

    val packages: LiveData<List<GroupSticker>> = Transformations.map(database.groupStickerDao().liveDataSticker) { groups -> groups.filter { it.isDownloaded } }

    override fun onCleared() {
        frameGroups.removeObserver(frameObserver)
        fontGroups.removeObserver(fontObserver)
    }
}
