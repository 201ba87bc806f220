package frames

import android.view.View
import app.data.repository.GroupRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import shopmanager.FrameDownloadedItem
import java.io.File

/** "Remove" on a downloaded frame: its file is deleted and its pack stored with the frame no longer downloaded. */
class FrameDeleteListener(val frameItem: FrameDownloadedItem?) : View.OnClickListener {
    override fun onClick(view: View) {
        val item = frameItem ?: return
        item.sticker.urlOriginal?.let { File(it).delete() }
        item.sticker.downloaded = false
        val dao = GroupRepository.instance!!.database!!.groupFrameDao()
        Completable.fromAction {
            dao.database.runInTransaction { dao.updateAdapter.handle(item.root) }
        }.subscribeOn(Schedulers.io()).subscribe()
    }
}
