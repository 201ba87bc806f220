package app.fonts

import android.view.View
import app.data.repository.GroupRepository
import app.data.repository.GroupWriter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import model.FontItem

/** "Remove" on a downloaded font: its file (not its pack's folder) is deleted and its pack stored with the font no longer downloaded. */
class FontDeleteListener(val fontItem: FontItem?) : View.OnClickListener {
    override fun onClick(view: View) {
        val item = fontItem ?: return
        item.font.pathFileFont?.delete()
        item.font.isDownloaded = false
        item.font.fileDownloaded = null
        Observable.create(GroupWriter(GroupRepository.instance!!, listOf(item.group), 2))
            .subscribeOn(Schedulers.io()).subscribe()
    }
}
