/*
 * Runs the sticker shop screen, which holds a ViewPager2 with a circle indicator, a recycler list
 * of sticker groups and a download overlay whose title shows progress. setUp binds
 * StickerListObserver to the stickerGroups LiveData of GroupViewModel, so the views are filled
 * whenever that list is emitted. While a download runs, ShopStickerDownloadListener reads
 * groupSticker, tvTitleDialog and viewDownload straight from this activity. handler and timer are
 * not set anywhere in this class; onDestroy is the only place that clears them.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.sticker

import android.os.Handler
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import butterknife.BindView
import butterknife.OnClick
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupSticker
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.sticker.adapter.StickerGroupAdapter
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.sticker.adapter.TopStickerPagerAdapter
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseActivity
import java.util.Timer
import me.relex.circleindicator.CircleIndicator3
import app.shop.GroupViewModel

class AllStickerInShopActivity : BaseActivity() {

    @JvmField var handler: Handler? = null
    @JvmField var timer: Timer? = null

    @BindView(R.id.vpFontDetails)
    lateinit var vpFontDetails: ViewPager2

    @BindView(R.id.indicator3)
    lateinit var indicator3: CircleIndicator3

    @BindView(R.id.rvStickerData)
    lateinit var rvStickerData: RecyclerView

    /**
     * Must be assigned before a download finishes, because ShopStickerDownloadListener writes to
     * it; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var groupSticker: GroupSticker

    /**
     * Nullable, so the download listener checks it for null before showing or hiding the overlay.
     */
    @BindView(R.id.viewDownload)
    @JvmField var viewDownload: RelativeLayout? = null

    @BindView(R.id.frAdsNative)
    lateinit var frLoadingAd: FrameLayout

    /**
     * Overlay title that the download listener rewrites with the progress percentage; nullable, so
     * it is checked before each write.
     */
    @BindView(R.id.tvTitleDialog)
    @JvmField var tvTitleDialog: TextView? = null

    @JvmField var groupAdapter: TopStickerPagerAdapter? = null
    @JvmField var stickerAdapter: StickerGroupAdapter? = null

    @JvmField var selectedIndex = 0
    @JvmField var lastIndex = 0

    override fun loadAds() {
        super.loadAds()
        AdsTestUtils.isInAppPurchase(this)
    }

    override fun setUp() {
        // The view model is scoped to this activity, so a configuration change returns the same
        // instance, and the observer only receives updates while the activity's lifecycle is
        // active.
        ViewModelProvider(this)[GroupViewModel::class.java].stickerGroups.observe(
            this, StickerListObserver(this)
        )
    }

    override fun getLayoutView(): Int {
        return R.layout.activity_all_sticker_shop
    }

    @OnClick
    fun onClickBack() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending callback and message, so none of them run against a
        // destroyed activity.
        handler?.removeCallbacksAndMessages(null)
        // Stops any tasks scheduled on the timer.
        timer?.cancel()
    }


    companion object {
        const val defaultPosition = 0
    }
}
