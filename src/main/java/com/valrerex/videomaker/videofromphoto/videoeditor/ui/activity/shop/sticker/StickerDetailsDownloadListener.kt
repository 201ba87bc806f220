/*
 * Receives download callbacks for the sticker details screen and applies them to
 * StickerDetailsActivity. showLoading and hideLoading switch the download overlay, and
 * updateProgress writes the percentage into the overlay title. When the download completes, the
 * activity's groupSticker is marked downloaded, with its folder, size, creation time and item
 * thumbnail paths set. The group is then passed to the shared GroupRepository, a success message
 * is shown, and the download button is refreshed last so that it sees the updated group.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.sticker

import android.view.View
import com.google.android.gms.internal.measurement.k1_2
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.VideoSlideShowDatabaseNew
import callback.OverlayAdapter
import app.files.SlideshowFileUtils
import java.io.File
import java.util.Locale
import app.data.repository.GroupRepository

class StickerDetailsDownloadListener(val activity: StickerDetailsActivity) :
    OverlayAdapter {
    override fun updateProgress(i: Int) {
        if (activity.tvTitleDialog != null) {
            // For i = 7 the title reads the downloading string followed by " 7 %".
            activity.tvTitleDialog!!.text = String.format(
                Locale.getDefault(), "%s %d %s", activity.getString(R.string.downloading), i, '%'
            )
        }
    }

    override fun onDownloadComplete(str: String?) {
        activity.groupSticker.downloaded = true
        activity.groupSticker.rootUrl = str
        // Size is computed from the downloaded folder, so the path in str must be non-null.
        activity.groupSticker.size = SlideshowFileUtils.getDirectorySize(File(str))
        activity.groupSticker.timeCreate = k1_2.u()
        for (item in activity.groupSticker.listItem) {
            // For example, an item named "b.png" gets the thumbnail path "/b.png".
            item.urlThumb = "/" + item.name
        }
        // Lazily creates the shared repository before storing the downloaded group
        if (GroupRepository.instance == null) {
            val repository = GroupRepository()
            if (repository.database == null) {
                repository.database = VideoSlideShowDatabaseNew.getInstance()
            }
            GroupRepository.instance = repository
        }
        val groupRepository = GroupRepository.instance
        // The !! holds because the repository was created above whenever instance was null.
        groupRepository!!.removeGroupItem(activity.groupSticker)
        activity.showMessage(R.string.download_successful)
        // Runs after the downloaded flag and repository update, so the button reflects the
        // finished download.
        activity.updateDownloadButton()
    }

    override fun hideLoading() {
        if (activity.viewDownload != null) {
            activity.viewDownload!!.visibility = View.GONE
        }
    }

    override fun showLoading() {
        if (activity.viewDownload != null) {
            activity.viewDownload!!.visibility = View.VISIBLE
        }
    }

}
