/*
 * Handles the end of a font download started from FontPickerFragment. On completion it marks the
 * captured font and its group as downloaded and records the file path. It then saves the group
 * through the shared GroupRepository on an IO thread, previews the typeface and refreshes the
 * adapter. showLoading puts a non-cancelable progress dialog in the fragment's loadingDialog
 * field, and hideLoading later cancels it from there, so the two methods meet only through that
 * field.
 */
package app.fontpicker

import android.app.ProgressDialog
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.data.repository.GroupRepository
import app.data.repository.GroupWriter
import app.files.SlideshowFileUtils
import logging.DebugLog
import callback.OverlayAdapter
import com.google.android.gms.internal.measurement.k1_2
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.VideoSlideShowDatabaseNew
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class FontDownloadCallback(val fragment: FontPickerFragment) : OverlayAdapter {

    // Selection taken when the download starts, so a later tap does not change where the result goes.
    private val startedGroup = fragment.selectedGroupFont
    private val startedFont = fragment.selectedFont
    private val startedPosition = fragment.selectedPosition

    override fun onDownloadComplete(data: String?) {
        // The !! calls assume a group and font were selected when this callback was constructed; a
        // null selection throws NullPointerException here before anything is saved.
        startedGroup!!.downloaded = true
        startedGroup!!.timeCreate = k1_2.u()
        startedFont!!.isDownloaded = true
        startedFont!!.fileDownloaded = data
        DebugLog.log("onDownloadSuccess", data)
        // The updated font object is written back at the captured index, so the group saved below
        // carries the downloaded state and file path.
        startedGroup!!.listItem[startedPosition] = startedFont!!

        // Lazily create the shared repository before saving the updated group
        if (GroupRepository.instance == null) {
            val newRepository = GroupRepository()
            if (newRepository.database == null) {
                newRepository.database = VideoSlideShowDatabaseNew.getInstance()
            }
            GroupRepository.instance = newRepository
        }
        val repository = GroupRepository.instance!!
        val scheduler = Schedulers.io()
        // Subscribing and observing both happen on the IO scheduler and no handlers are passed, so
        // the save runs off the main thread and its result is not observed here.
        Observable.create(GroupWriter(repository, listOf(startedGroup), 2))
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .subscribe()

        Toast.makeText(
            fragment.requireContext(),
            R.string.successfully, Toast.LENGTH_SHORT
        ).show()
        // A typeface that fails to load only shows a failure toast; the font and group stay marked
        // as downloaded.
        try {
            val typeface = SlideshowFileUtils.loadTypeface(
                fragment.requireContext(), fragment.selectedFont!!
                    .pathFileFont!!.absolutePath
            )
            fragment.previewText.typeface = typeface
        } catch (e: Exception) {
            Toast.makeText(
                fragment.requireContext(), R.string.failure, Toast.LENGTH_LONG
            ).show()
        }
        if (fragment.fontAdapter != null) {
            fragment.fontAdapter!!.notifyItemsChanged()
        }
    }

    /**
     * Progress values are ignored because the dialog built in showLoading is indeterminate.
     */
    override fun updateProgress(process: Int) {

    }

    override fun showLoading() {
        val context = fragment.requireContext()
        val message = fragment.getString(R.string.downloading)
        val dialog = ProgressDialog(context)
        // The dialog is shown first so that its window exists before setContentView replaces the
        // default progress layout.
        dialog.show()
        if (dialog.window != null) {
            // A colour value of 0 is fully transparent, so only the custom layout is visible.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        }
        dialog.setContentView(2131558825)
        val textView = dialog.findViewById<View>(2131363428) as TextView
        // An empty or null message hides the text view instead of showing a blank line.
        if (TextUtils.isEmpty(message)) {
            textView.visibility = View.GONE
        } else {
            textView.visibility = View.VISIBLE
            textView.text = message
        }
        dialog.isIndeterminate = true
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        fragment.loadingDialog = dialog
    }

    override fun hideLoading() {
        // The null check covers hideLoading running before showLoading has ever created a dialog.
        if (fragment.loadingDialog != null && fragment.loadingDialog!!.isShowing) {
            fragment.loadingDialog!!.cancel()
        }
    }
}
