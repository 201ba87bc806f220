/*
 * Receives the progress and completion events of a frame download and shows them on
 * FrameDetailsActivity. It shows or hides viewDownload and writes the percentage into
 * tvTitleDialog. position is fixed at construction from startDownload's indexOf. On completion it
 * updates the selected frame, stores it back in its group, marks the group downloaded, and calls
 * the repository directly instead of through an Observable.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.frame

import callback.OverlayAdapter
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.VideoSlideShowDatabaseNew
import app.data.repository.GroupRepository

import android.view.View

import java.util.Locale

class FrameDownloadCallback(val activity: FrameDetailsActivity, val position: Int) :
    OverlayAdapter {

    override fun showLoading() {
        if (activity.viewDownload != null) activity.viewDownload!!.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        if (activity.viewDownload != null) activity.viewDownload!!.visibility = View.GONE
    }

    /**
     * Uses the same format as the font callback; progress 7 gives the downloading text followed by
     * "7 %".
     */
    override fun updateProgress(progress: Int) {
        if (activity.tvTitleDialog != null) {
            activity.tvTitleDialog!!.text = String.format(
                Locale.getDefault(), "%s %d %s",
                activity.getString(R.string.downloading),
                progress,
                '%'
            )
        }
    }

    override fun onDownloadComplete(path: String?) {
        with(activity) {
            selectedFrame.downloaded = true
            // urlOriginal is overwritten with the local path returned by the download.
            selectedFrame.urlOriginal = path
            // position comes from indexOf, so a value of -1 would throw here.
            selectedGroup.listItem[position] = selectedFrame
            selectedGroup.downloaded = true

            // Create the shared repository on first use
            if (GroupRepository.instance == null) {
                val created = GroupRepository()
                if (created.database == null) {
                    created.database = VideoSlideShowDatabaseNew.getInstance()
                }
                GroupRepository.instance = created
            }
            val repository = GroupRepository.instance!!
            // Runs on whichever thread delivers onDownloadComplete, after the repository has been
            // created if it did not exist yet.
            repository.removeGroupItem(selectedGroup)
        }
    }
}
