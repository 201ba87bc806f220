/*
 * Builds three horizontal lists that start empty. ShopListBinder observers then fill them from
 * GroupViewModel's LiveData, and the observers are tied to this activity's lifecycle. Each click
 * reaches the lambda given to list with both the item and its position: the frame and font rows
 * use the position, and the sticker row uses the item. loadAds sets up the banner and, only when
 * the intent asks for it, an interstitial.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.shop.GroupViewModel
import app.shop.ShopAdsCallback
import app.shop.ShopListBinder
import app.shop.ShopNavigationAction
import app.ui.list.ShopListAdapter
import com.core.adslib.sdk.important.BannerAdsManager
import com.core.adslib.sdk.important.InterstitialAdsManager
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.core.adslib.sdk.viewcustom.OneBannerContainer
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupSticker
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.font.FontDetailsActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.frame.FrameDetailsActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.manager.ManagerPackageActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.sticker.AllStickerInShopActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.sticker.StickerDetailsActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.template.TemplateActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseAdapter

/**
 * The shop: the frame, font and sticker packs from the database in three rows. A frame or font
 * pack opens its details screen at that pack, a sticker pack its own screen; the tabs open the
 * downloaded items, each kind's full list and the templates.
 */
class ShopActivity : BaseActivity() {
    @JvmField var rvFrame: RecyclerView? = null
    @JvmField var rvSticker: RecyclerView? = null
    @JvmField var rvFont: RecyclerView? = null
    @JvmField var oneBannerContainer: OneBannerContainer? = null
    var frameListAdapter: ShopListAdapter? = null
    var fontListAdapter: ShopListAdapter? = null
    var stickerListAdapter: ShopListAdapter? = null
    var interstitialAdsManager: InterstitialAdsManager? = null
    var adsCallback: AdsCallback? = null

    /** Told when the shop asks for its interstitial. */
    interface AdsCallback {
        fun onInterAdsRequested()
    }

    override fun getLayoutView(): Int = R.layout.activity_shop

    override fun setUp() {
        // Frames pass 0 and fonts pass 1 as the second argument, with the same position and
        // activity; the built action is invoked at once.
        frameListAdapter = list(rvFrame) { _, position -> ShopNavigationAction(position, 0, this)() }
        fontListAdapter = list(rvFont) { _, position -> ShopNavigationAction(position, 1, this)() }
        // The sticker row hands over the tapped item itself, cast to GroupSticker. Its elements
        // must therefore be GroupSticker, or the tap throws ClassCastException.
        stickerListAdapter = list(rvSticker) { item, _ ->
            startActivity(Intent(this, StickerDetailsActivity::class.java).putExtra("TAG_DATA", item as GroupSticker))
        }
        // ViewModelProvider(this) scopes the view model to this activity, so the same instance
        // survives a configuration change and the new observers get its current values.
        val viewModel = ViewModelProvider(this)[GroupViewModel::class.java]
        viewModel.settings.observe(this, Observer(ShopListBinder(this, 0)))
        viewModel.fontGroups.observe(this, Observer(ShopListBinder(this, 1)))
        viewModel.stickerGroups.observe(this, Observer(ShopListBinder(this, 2)))
    }

    /**
     * When the RecyclerView is null, the adapter is still made and returned but is shown nowhere.
     */
    private fun list(view: RecyclerView?, click: (Any, Int) -> Unit): ShopListAdapter {
        val adapter = ShopListAdapter(this, ArrayList(), 1)
        adapter.setOnItemAdapterClick(BaseAdapter.OnItemAdapterClick { item, position -> click(item, position) }, null)
        view?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        view?.adapter = adapter
        return adapter
    }

    override fun loadAds() {
        // Without the banner container there are no ads at all, because the interstitial setup
        // below is skipped too.
        val banner = oneBannerContainer ?: return
        // A purchaser gets no banner and, because of the early return, no interstitial either.
        if (AdsTestUtils.isInAppPurchase(this)) {
            banner.visibility = View.GONE
            return
        }
        // Uses the first of the home banner keys, so an empty key list fails here with an index
        // error. The first callback starts the shimmer and the second hides it.
        BannerAdsManager(this, AdsTestUtils.getBannerHomeAds(this)[0], banner.frameContainer, true)
            .initBannerCallBack({ banner.shimer.startShimmer() }, { banner.shimer.visibility = View.GONE })
        // Opened from Home's menu, the shop prepares an interstitial.
        if (intent.getBooleanExtra("TAG_DATA", false)) {
            // The extra is read as a boolean that defaults to false, so a shop opened without it
            // never creates an interstitial.
            interstitialAdsManager = InterstitialAdsManager(this, AdsTestUtils.getKeyInter1(this)[0])
            ShopAdsCallback(this)()
        }
    }

    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.iv_back -> onBackPressed()
            // The Downloaded and Library tabs open the same screen, and an id not listed here is
            // ignored.
            R.id.tvTabDownloaded, R.id.tvTabLibrary -> startActivity(Intent(this, ManagerPackageActivity::class.java))
            R.id.btnTabFonts -> startActivity(Intent(this, FontDetailsActivity::class.java))
            R.id.btnTabFrames -> startActivity(Intent(this, FrameDetailsActivity::class.java))
            R.id.btnTabStickers -> startActivity(Intent(this, AllStickerInShopActivity::class.java))
            R.id.btnTabTransitions -> startActivity(Intent(this, TemplateActivity::class.java))
        }
    }
}
