/*
 * Shows the font shop screen and downloads the font the user picks. setUp reads the "DATA_RESULT"
 * extra and makes sure the shared GroupRepository exists. It then runs GroupItemLoader on the io
 * scheduler and hands the results to FontDetailsCallback on the main thread. A tap goes through
 * onItemClick, which stores selectedGroup, selectedFont and selectedIndex before it shows a
 * message, shows a membership dialog or starts the download. FontDownloadCallback reads those
 * three fields later, so they must be set before any download starts.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.font

import analytics.AnalyticsLogger
import app.main.ClickHandler
import dialog.DialogUtils
import app.fonts.FontPagerAdapter
import app.createvideo.OnItemClickListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import app.preview.VideoTaskDispatcher
import app.data.repository.GroupItemLoader
import app.data.repository.GroupRepository
import io.reactivex.rxjava3.schedulers.Schedulers

import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import butterknife.BindView
import butterknife.OnClick

import com.core.adslib.sdk.OneRewardInterstitialAdsUtils
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.VideoSlideShowDatabaseNew
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupFont
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.ItemType
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.network.response.GroupFontResponse
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview.RecyclerTabLayout

open class FontDetailsActivity : BaseActivity(), OnItemClickListener {
    @JvmField
    @BindView(R.id.vpFontDetails)
    var vpFontDetails: ViewPager? = null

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
    @JvmField var adapter: FontPagerAdapter? = null
    /**
     * Holds the "DATA_RESULT" intent extra, or 0 when the extra is absent.
     */
    @JvmField var dataResult = DEFAULT_VALUE

    /**
     * Assigned only in onItemClick; startDownload and FontDownloadCallback read it, so reaching
     * either before a tap throws UninitializedPropertyAccessException.
     */
    lateinit var selectedFont: GroupFontResponse.Font
    lateinit var selectedGroup: GroupFont
    /**
     * Stays -1 until a font is tapped; FontDownloadCallback uses it as the index into
     * selectedGroup.listItem.
     */
    var selectedIndex = -1
    /**
     * Only loadAds assigns this, and only for non-premium users; showDownloadAd dereferences it
     * with !!.
     */
    var rewardAds: OneRewardInterstitialAdsUtils? = null

    override fun getLayoutView(): Int = R.layout.activity_font_details

    override fun setUp() {
        dataResult = intent.getIntExtra("DATA_RESULT", DEFAULT_VALUE)

        // Create the shared repository on first use
        if (GroupRepository.instance == null) {
            val created = GroupRepository()
            // The database is assigned only when the new repository does not already have one.
            if (created.database == null) {
                created.database = VideoSlideShowDatabaseNew.getInstance()
            }
            GroupRepository.instance = created
        }
        val repository = GroupRepository.instance!!
        // The work subscribes on io and is observed on the main thread, so FontDetailsCallback can
        // update views. Errors go to RxJava's default error consumer, and the returned Disposable
        // is not kept.
        Observable.create(GroupItemLoader(repository, 0))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                FontDetailsCallback(this),
                Functions.ERROR_CONSUMER,
            )
    }

    /**
     * The checks run in order: already downloaded shows a message, non-premium shows the dialog
     * with ClickHandler(this, 6), otherwise the download starts. The selection fields are
     * overwritten in every case.
     */
    override fun onItemClick(group: Any, position: Int, item: Any) {
        // Both casts throw ClassCastException if the caller passes any other types.
        selectedGroup = (group as GroupFont)
        selectedFont = (item as GroupFontResponse.Font)
        selectedIndex = position

        if (item.isDownloaded) {
            showMessage(R.string.shop_item_downloaded)
        } else if (!isPremium) {
            DialogUtils.showConfirmDialog(
                this,
                getString(R.string.registered_member),
                getString(R.string.notification_register_member),
                ClickHandler(this, 6),
            )
        } else {
            startDownload()
        }
    }

    @OnClick
    fun onClickBack() {
        finish()
    }

    fun showDownloadAd() {
        if (isPremium) startDownload()
        if (frLoadingAd != null) frLoadingAd!!.visibility = View.VISIBLE
        rewardAds!!.loadAndShowNow(FontDetailsCallback(this))
    }

    fun startDownload() {
        tvTitleDialog!!.setText(R.string.downloading)
        // The event name ends with the group's eventId; for example, eventId 3 logs
        // "CLICK_FONT_DOWNLOAD_SHOP_3".
        AnalyticsLogger.logEvent(this, "CLICK_FONT_DOWNLOAD_SHOP_" + selectedGroup.eventId)

        val task = VideoTaskDispatcher(5)
        task.activity = this
        task.downloadCallback = FontDownloadCallback(this)
        task.type = ItemType.FONT
        // Plain concatenation adds no separator, so rootUrl and zipFile must already join with
        // exactly one slash.
        task.url = selectedGroup.rootUrl + selectedFont.zipFile
        task.eventName = selectedGroup.eventName
        task.execute()
    }

    override fun loadAds() {
        if (!isPremium) {
            rewardAds = OneRewardInterstitialAdsUtils(this, this.lifecycle)
            rewardAds!!.init()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
