/*
 * Handles a button of the watch-ads dialog for a template. If the in-app purchase check passes,
 * the template downloads at once. Otherwise a rewarded ad is loaded and shown with a
 * TemplateRewardListener that holds the same template and position.
 */
package app.preview

import android.content.DialogInterface
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Template
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.template.TemplateFragment

class PurchaseDialogClickListener(
    val fragment: TemplateFragment,
    val template: Template,
    val position: Int
) : DialogInterface.OnClickListener {

    override fun onClick(
        dialog: DialogInterface,
        which: Int
    ){
        val f = this.fragment
        if (AdsTestUtils.isInAppPurchase(f.context)) {
            f.downloadTemplate(template, position)
        } else
            f.rewardAdsUtils!!.loadAndShowNow(TemplateRewardListener(f, template, position))
    }
}
