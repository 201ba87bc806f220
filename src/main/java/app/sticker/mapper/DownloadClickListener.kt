/*
 * Deletes a downloaded sticker pack when its view is clicked. The fragment's current group is
 * marked not downloaded, and a GroupItemCheck built with the shared GroupRepository becomes the
 * source of an Observable. Each notification that is not an error removes the directory named by
 * the group's rootUrl. The work is subscribed on the IO scheduler and observed on the main thread,
 * and errors go to a TaskDispatcher of TYPE_FOR_ERROR.
 */
package app.sticker.mapper

import app.billing.tasks.MultiCallback
import app.data.repository.GroupItemCheck
import app.data.repository.GroupRepository
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.VideoSlideShowDatabaseNew
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupItem
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.manager.sticker.DetailStickerFragment
import android.view.View
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File

/**
 * Handles the delete button of a downloaded sticker pack: its files are removed and its row is
 * deleted through GroupItemCheck in mode 1.
 */
class DownloadClickListener(val currentFragment: DetailStickerFragment) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // The subscription goes into the fragment's composite, so disposing that composite also
        // disposes this deletion.
        val composite = currentFragment.compositeDisposable
        // On first use, a shared repository is created, given the database singleton if it has
        // none, and stored for later calls.
        if (GroupRepository.instance == null) {
            val repository = GroupRepository()
            if (repository.database == null) {
                repository.database = VideoSlideShowDatabaseNew.Companion.getInstance()
            }
            GroupRepository.instance = repository
        }
        val dataSource = GroupRepository.instance!!
        val group: GroupItem = currentFragment.groupSticker
        // The flag is cleared on the in-memory group right away, on the click thread, before any
        // row work starts.
        group.setDownloaded(false)
        val groupItemCheck =
            GroupItemCheck(
                group,
                dataSource,
                1
            )
        // The pack's unpacked stickers go with its row, once the row is deleted.
        val stickers: Observable<Any> =
            Observable.create(groupItemCheck).doOnEach { notification ->
                if (!notification.isOnError) {
                    // doOnEach runs for every onNext and for onComplete, so a successful stream
                    // may reach this more than once. A null rootUrl deletes nothing.
                    group.rootUrl?.let { File(it).deleteRecursively() }
                }
            }
        // Because of subscribeOn, GroupItemCheck and the file deletion run on an IO thread. Only
        // the callbacks come back to the main thread.
        val observable =
            stickers.subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
        composite.add(
            observable.subscribe(
                MultiCallback(
                    this,
                    3
                ), TaskDispatcher(TaskDispatcher.TYPE_FOR_ERROR)
            )
        )
    }
}
