/*
 * Lists the templates of one group, read from a GroupTemplate parcelable in the fragment
 * arguments, in a RecyclerView. A reward interstitial helper is created only when the purchase
 * check fails. Item clicks go to a VideoTaskDispatcher; showTemplateDialog opens a preview dialog
 * for one template, and downloadTemplate builds and runs a download task whose progress and result
 * go to a TemplateRewardListener.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.template


import app.preview.TemplatePreviewFragment
import app.preview.ActionClickListener3
import app.preview.TemplateRewardListener
import app.preview.VideoTaskDispatcher

import app.ui.template.TemplateListAdapter
import app.ui.template.ItemDiffCallback




import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.core.adslib.sdk.OneRewardInterstitialAdsUtils
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupTemplate
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.ItemType
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Template
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseFragment

import app.ui.widgets.BetweenSpacesItemDecoration

import logging.DebugLog

class TemplateFragment : BaseFragment() {

    companion object {
        /**
         * setUp reads the group under this key with !!, so arguments lacking it throw
         * NullPointerException.
         */
        const val BUNDLE_GROUP_TEMPLATE = "BUNDLE_GROUP_TEMPLATE"
    }

    lateinit var groupTemplate: GroupTemplate

    @BindView(R.id.rv_template)
    lateinit var rv_template: RecyclerView

    lateinit var templateAdapter: TemplateListAdapter

    override fun getLayoutRes(): Int = R.layout.fragment_template

    var rewardAdsUtils: OneRewardInterstitialAdsUtils? = null

    /**
     * Without arguments this returns early, leaving groupTemplate and templateAdapter
     * uninitialized, so any later access to them throws UninitializedPropertyAccessException.
     */
    override fun setUp(view: View) {
        if (arguments == null) return

        if (!AdsTestUtils.isInAppPurchase(context)) rewardAdsUtils =
            OneRewardInterstitialAdsUtils(activity, lifecycle).apply {
                init()
            }

        groupTemplate = requireArguments().getParcelable(BUNDLE_GROUP_TEMPLATE)!!

        // When the fragment has no context, no adapter is made and the list stays empty.
        context?.let { ctx ->
            templateAdapter = TemplateListAdapter(ItemDiffCallback(0), ctx)
            rv_template.adapter = templateAdapter
            rv_template.addItemDecoration(BetweenSpacesItemDecoration(20, 5, 0))

            // The group's content is submitted once here; nothing in this class submits a new list
            // later.
            templateAdapter.submitList(groupTemplate.content)
            templateAdapter.itemClickListener = VideoTaskDispatcher(this, 0, ctx)

        }

    }



    /**
     * show() commits its transaction asynchronously, so extraClickListener, set on the line after
     * it, is already in place before the dialog's views are created.
     */
    fun showTemplateDialog(item: Template) {
        DebugLog.log(item.effect)
        DebugLog.log(item.getEFFECT)
        val dialog = TemplatePreviewFragment()
        val bundle = Bundle()
        bundle.putParcelable("template",item)
        dialog.setArguments(bundle)
        dialog.show(childFragmentManager, "")
        dialog.extraClickListener = ActionClickListener3(item, 0, this)
    }

    var downloadRequest: VideoTaskDispatcher? = null

    /**
     * The file name is what follows the last slash: "a/b/c.zip" gives "c.zip", and a path with no
     * slash gives lastIndexOf -1, so substring(0) keeps the whole string.
     */
    fun downloadTemplate(item: Template, position: Int) {
        val tempListener = TemplateRewardListener(this, item, position)
        var ctx = context
        var key = item.assets_download
        // File name is the last segment of the download path
        var name = key.substring(key.lastIndexOf("/") + 1)
        var url = item.assets_download
        var listener = tempListener
        // This only drops the reference to an earlier request; nothing here stops it.
        downloadRequest?.let {
            downloadRequest = null
        }
        var dl = VideoTaskDispatcher(5)
        dl.activity = ctx
        dl.downloadCallback = listener
        dl.type = ItemType.TEMPLATE
        dl.url = url
        dl.eventName = name
        // Kept in a field so the running request stays reachable after this method returns.
        downloadRequest = dl
        // The loading state is shown before the download starts.
        listener.showLoading()
        dl.execute()
    }



}
