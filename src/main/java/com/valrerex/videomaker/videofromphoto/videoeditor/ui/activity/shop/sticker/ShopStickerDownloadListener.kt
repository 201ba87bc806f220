/*
 * Receives download callbacks for the sticker shop screen and reflects them on
 * AllStickerInShopActivity. showLoading and hideLoading toggle the download overlay, and
 * updateProgress writes the percentage into its title. onDownloadComplete marks the activity's
 * groupSticker as downloaded, records its folder, size and creation time, rewrites each item's
 * thumbnail path, and then hands the group to the shared GroupRepository before confirming with a
 * message.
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

class ShopStickerDownloadListener(val activity: AllStickerInShopActivity) :
    OverlayAdapter {
    override fun updateProgress(i: Int) {
        if (activity.tvTitleDialog != null) {
            // With i = 42 the title becomes the downloading string followed by " 42 %"; the
            // percent sign is passed as a Char argument for the last %s.
            activity.tvTitleDialog!!.text = String.format(
                Locale.getDefault(), "%s %d %s", activity.getString(R.string.downloading), i, '%'
            )
        }
    }

    override fun onDownloadComplete(str: String?) {
        activity.groupSticker.downloaded = true
        activity.groupSticker.rootUrl = str
        // The size is measured from the directory at the completed download path, so str is
        // expected to be non-null here.
        activity.groupSticker.size = SlideshowFileUtils.getDirectorySize(File(str))
        activity.groupSticker.timeCreate = k1_2.u()
        for (item in activity.groupSticker.listItem) {
            // Each thumbnail path is built from the item name alone; for example, the name "a.png"
            // gives "/a.png".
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
        // By this point instance is non-null, because the block above created it if it was
        // missing.
        groupRepository!!.removeGroupItem(activity.groupSticker)
        activity.showMessage(R.string.download_successful)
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
