/*
 * Drives the rewarded-ad unlock and download for one template at one list position in
 * TemplateFragment. Unlocking starts the download, and the progress callbacks show in the
 * fragment's loading view. On completion the template is written into the fragment's group, the
 * list is refreshed, the group is saved off the main thread and the template dialog opens. Ad
 * failures either offer a retry or fall back to a direct download.
 */
package app.preview

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import androidx.appcompat.app.AlertDialog
import callback.OverlayAdapter
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import handlers.DismissDialogListener
import com.core.adslib.sdk.RewardedVideoListener
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupTemplate
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Template
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.template.TemplateFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TemplateRewardListener(
    val fragment: TemplateFragment,
    val template: Template,
    val position: Int
) : RewardedVideoListener,
    OverlayAdapter {

    override fun onUnlockFeatures() {
        fragment.downloadTemplate(template, position)
    }

    override fun showLoading() {
        fragment.run { showLoading(getString(R.string.text_downloading)) }
    }

    override fun hideLoading() {
        fragment.run { hideLoading() }
    }

    override fun updateProgress(
        progress: Int
    ) {
        // For progress 40, the loading text becomes the downloading string followed by " 40%".
        fragment.run {
            showLoading(String.format("%s %s", getString(R.string.text_downloading), "$progress%"))
        }
    }

    override fun onDownloadComplete(folderUnzipped: String?) {
        val o = this.template
        o.downloaded = true
        // For assets_download ending in "/themes/love.zip" and folderUnzipped "/data/t", rootPath
        // becomes "/data/t/love".
        val f = o.assets_download
        // The archive's file name without extension is the template's root folder
        o.rootPath =
            folderUnzipped + "/" + f.substring(f.lastIndexOf("/") + 1, f.lastIndexOf("."))
        val f2 = this.fragment
        // The group's content list is changed in place, so the group saved below already holds the
        // downloaded template at its position.
        val content = f2.groupTemplate.content!! as MutableList<Template>
        content[position] = o
        f2.templateAdapter.submitList(f2.groupTemplate.content)
        // notifyDataSetChanged redraws every row, since the submitted list is the same object
        // whose element was just replaced.
        f2.templateAdapter.notifyDataSetChanged()
        val tempGr: GroupTemplate = f2.groupTemplate

        val action = SaveGroupTemplateAction(tempGr)

        // The save runs on the IO dispatcher in the fragment's lifecycle scope, keeping the
        // transaction off the main thread; the dialog below does not wait for it.
        f2.lifecycleScope.launch(Dispatchers.IO) {
            action.save()
        }

        f2.showTemplateDialog(o)
    }

    override fun onRetryVideoReward() {
        val p0 = this.fragment
        val context = p0.context
        // With no context, no retry dialog is shown.
        if (context != null) {
            val lookAdsDialog = AlertDialog.Builder(context).create()
            val message = p0.getString(R.string.text_watch_ads_dialog)
            lookAdsDialog.setMessage(message)
            lookAdsDialog.setButton(
                DialogInterface.BUTTON_POSITIVE,
                p0.getString(R.string.text_yes),
                PurchaseDialogClickListener(p0, template, position)
            )
            lookAdsDialog.setButton(
                DialogInterface.BUTTON_NEGATIVE,
                p0.getString(R.string.text_no),
                DismissDialogListener(lookAdsDialog, 1)
            )
            lookAdsDialog.show()
        }
    }

    override fun onRewardedVideoAdLoadedFail() {
        val f = this.fragment
        // Without a network, only the error is shown. With a network, the ad failure is reported
        // and the template downloads anyway.
        if (!f.isNetworkConnected()) {
            f.showMessage(R.string.error_network_not_connected)
        } else {
            f.showMessage(R.string.error_load_ads)
            f.downloadTemplate(template, position)
        }
    }

    /**
     * Both ad-loading callbacks are left empty, so no loading view is shown while the ad itself
     * loads.
     */
    override fun onVideoAdHideLoading() {}

    override fun onVideoAdLoading() {}
}
