/*
 * Relays download callbacks to a VideoCreateActivity held as an untyped payload, showing and
 * hiding its download view and writing progress into its title. On completion it marks the
 * selected frame downloaded with its path, stores it at index in the selected group's item list,
 * then hands that group to the shared GroupRepository.
 */
package app.dispatch

import android.view.View
import app.data.repository.GroupRepository
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.VideoSlideShowDatabaseNew
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.VideoCreateActivity
import callback.OverlayAdapter
import java.util.Locale

class TypedHolder(
    @JvmField var index: Int,
    @JvmField var payload: Any?,
) : OverlayAdapter {

    override fun showLoading() {
        (payload as VideoCreateActivity).viewDownload.visibility = View.VISIBLE
    }

    override fun updateProgress(progress: Int) {
        val ac = payload as VideoCreateActivity
        // Progress 40 renders as the download_still text, then "40 %", with the percent sign
        // passed as a char argument.
        ac.tvTitleDialog.text = String.format(
            Locale.getDefault(),
            "%s %d %s",
            ac.getString(R.string.download_still), progress, '%'
        )
    }

    override fun hideLoading() {
        (payload as VideoCreateActivity).let {
            it.backPressEnabled = true
            it.viewDownload.visibility = View.GONE
        }
    }

    override fun onDownloadComplete(path: String?) {
        (payload as VideoCreateActivity).let {
            it.selectedFrame!!.setDownloaded(true)
            it.selectedFrame!!.setUrlOriginal(path)
            // index must lie within listItem's bounds, since the updated frame replaces the entry
            // at that position.
            it.selectedGroupFrame!!.listItem[index] = it.selectedFrame
            it.selectedGroupFrame!!.setDownloaded(true)
            // Creates the repository on first use and sets its database only when it has none.
            if (GroupRepository.instance == null) {
                val created = GroupRepository()
                if (created.database == null) {
                    created.database = VideoSlideShowDatabaseNew.getInstance()
                }
                GroupRepository.instance = created
            }
            val repository = GroupRepository.instance
            repository!!.removeGroupItem(it.selectedGroupFrame)
        }
    }

    constructor() : this(0, null)

    constructor(payload: Any?, index: Int) : this(index, payload)
}
