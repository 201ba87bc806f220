/*
 * Shows the frame shop screen and downloads the frame the user picks. setUp observes
 * GroupViewModel's settings LiveData through FrameDetailsObserver, bound to this activity's
 * lifecycle. onItemClick stores the selection only for frames that are not yet downloaded.
 * AdsTestUtils.isInAppPurchase then decides between a direct download and the confirm dialog with
 * ClickHandler(this, 7). startDownload builds the URL and gives FrameDownloadCallback the frame's
 * index in its group.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.frame

import analytics.AnalyticsLogger
import app.main.ClickHandler
import dialog.DialogUtils
import frames.FramePagerAdapter
import app.createvideo.OnItemClickListener
import app.preview.VideoTaskDispatcher
import app.shop.GroupViewModel

import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import butterknife.BindView
import butterknife.OnClick

import com.core.adslib.sdk.OneRewardInterstitialAdsUtils
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Frame
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupFrame
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.ItemType
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview.RecyclerTabLayout

open class FrameDetailsActivity : BaseActivity(), OnItemClickListener {
    @JvmField
    @BindView(R.id.vpFrameDetails)
    var vpFrameDetails: ViewPager? = null

    @JvmField
    @BindView(R.id.viewDownload)
    var viewDownload: RelativeLayout? = null

    @JvmField
    @BindView(R.id.tvTitleDialog)
    var tvTitleDialog: TextView? = null

    @JvmField
    @BindView(R.id.frLoadingAd)
    var frLoadingAd: FrameLayout? = null

    @JvmField
    @BindView(R.id.recyclerTabLayout)
    var mRecyclerTabLayout: RecyclerTabLayout? = null
    @JvmField var adapter: FramePagerAdapter? = null
    @JvmField var dataResult = DEFAULT_VALUE

    lateinit var selectedFrame: Frame
    lateinit var selectedGroup: GroupFrame
    var rewardAds: OneRewardInterstitialAdsUtils? = null

    override fun getLayoutView(): Int = R.layout.activity_frame_details

    override fun setUp() {
        dataResult = intent.getIntExtra("DATA_RESULT", DEFAULT_VALUE)

        // Passing this as the LifecycleOwner stops updates once the activity is destroyed.
        ViewModelProvider(this).get(GroupViewModel::class.java).settings.observe(
            this,
            FrameDetailsObserver(this),
        )
    }

    override fun onItemClick(group: Any, position: Int, item: Any) {
        val frameGroup = group as GroupFrame
        val frame = item as Frame

        // Only an exact true skips the download; in that case selectedGroup and selectedFrame keep
        // their previous values.
        if (frame.downloaded == true) {
            showMessage(R.string.shop_frame_downloaded)
        } else {
            selectedGroup = frameGroup
            selectedFrame = frame
            if (AdsTestUtils.isInAppPurchase(this)) startDownload()
            else DialogUtils.showConfirmDialog(
                this,
                getString(R.string.registered_member_frame),
                getString(R.string.notification_register_member_frame),
                ClickHandler(this, 7),
            )
        }
    }

    @OnClick
    fun onClickBack() {
        finish()
    }

    fun showDownloadAd() {
        if (isPremium) startDownload()
        if (frLoadingAd != null) frLoadingAd!!.visibility = View.VISIBLE
        rewardAds!!.loadAndShowNow(FrameDetailsRewardListener(this))
    }

    fun startDownload() {
        tvTitleDialog!!.setText("")
        AnalyticsLogger.logEvent(this, "CLICK_FRAME_DOWNLOAD_SHOP_" + selectedGroup.eventId)

        // indexOf compares with equals and returns -1 when the frame is not in the list;
        // FrameDownloadCallback later writes at this index.
        val index: Int = selectedGroup.listItem.indexOf(selectedFrame)
        val url = selectedGroup.rootUrl + selectedFrame.urlOriginal
        // The file name is the last path segment of the URL
        val fileName = url.substring(url.lastIndexOf("/") + 1)
        val task = VideoTaskDispatcher(5)
        task.activity = this
        task.downloadCallback = FrameDownloadCallback(activity = this, index)
        task.type = ItemType.FRAME
        task.url = url
        task.eventName = fileName
        // The key joins id and name with no separator; for example, id 12 and name "Gold" give
        // "12Gold".
        task.executor("${selectedFrame.id}${selectedFrame.name}")
    }

    override fun loadAds() {
        // The reward ad helper exists only for users without the in-app purchase, the same
        // condition onItemClick uses.
        if (!AdsTestUtils.isInAppPurchase(this)) {
            rewardAds = OneRewardInterstitialAdsUtils(this, this.lifecycle)
            rewardAds!!.init()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
