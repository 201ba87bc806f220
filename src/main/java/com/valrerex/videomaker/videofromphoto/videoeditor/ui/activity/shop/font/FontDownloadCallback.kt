/*
 * Receives the progress and completion events of a font download and shows them on
 * FontDetailsActivity. It toggles viewDownload and writes the percentage into tvTitleDialog. On
 * completion it marks the font and group as downloaded, saves the group through GroupWriter on the
 * io scheduler, and refreshes the adapter. It depends on the selection fields that onItemClick
 * stored.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.font

import app.data.repository.GroupWriter
import callback.OverlayAdapter
import com.google.android.gms.internal.measurement.k1_2
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.VideoSlideShowDatabaseNew
import app.data.repository.GroupRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import android.view.View

import java.util.Locale

class FontDownloadCallback(val activity: FontDetailsActivity): OverlayAdapter {
    override fun showLoading() {
        if (activity.viewDownload != null) activity.viewDownload!!.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        if (activity.viewDownload != null) activity.viewDownload!!.visibility = View.GONE
    }

    /**
     * Progress 42 yields the downloading text followed by "42 %", with spaces between the parts.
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
            selectedGroup.downloaded = true
            selectedGroup.timeCreate = k1_2.u()
            selectedFont.isDownloaded = true
            selectedFont.fileDownloaded = path
            // Puts the updated font back into the group's list at its original position; a
            // selectedIndex of -1 would throw.
            selectedGroup.listItem[selectedIndex] = selectedFont

            // Create the shared repository on first use
            if (GroupRepository.instance == null) {
                val created = GroupRepository()
                if (created.database == null) {
                    created.database = VideoSlideShowDatabaseNew.getInstance()
                }
                GroupRepository.instance = created
            }
            val repository = GroupRepository.instance!!
            val scheduler = Schedulers.io()
            // The write is fire-and-forget on io with no error handler, so the success message and
            // adapter refresh below run without waiting for it.
            Observable.create(GroupWriter(repository, listOf(selectedGroup), 2)).subscribeOn(scheduler)
                .observeOn(scheduler)
                .subscribe()
            showMessage(R.string.shop_font_download_success)
            adapter?.notifyItemsChanged()
        }
    }
}
