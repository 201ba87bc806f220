/*
 * Hosts photo picking: an album list, an optional selected-photos strip, and a banner ad. setUp
 * reads the maximum photo count and the pick mode from the intent and passes both to an
 * activity-scoped GalleryViewModel, where DetailGalleryFragment reads them. It then starts the
 * album load and observes the images LiveData. The banner is loaded only for users without an
 * in-app purchase, and only when a network is available. Otherwise the banner container is hidden.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.selectimage

import app.billing.tasks.MultiCallback
import app.preview.FunctionObserver
import app.preview.SwitchFunction
import app.pickphoto.BannerShimmerToggle
import app.pickphoto.GalleryViewModel
import app.pickphoto.SelectionCallback
import app.pickphoto.PickMode
import app.ui.template.ItemDiffCallback
import theme.CreateVideoState

import android.content.Context
import android.view.View
import android.os.Build
import android.os.Bundle
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import analytics.AnalyticsLogger
import com.core.adslib.sdk.SpacesItemDecoration
import com.core.adslib.sdk.important.BannerAdsManager
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.core.adslib.sdk.openbeta.AppContext
import com.core.adslib.sdk.viewcustom.OneBannerContainer
import com.google.firebase.analytics.FirebaseAnalytics
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.selectimage.adapter.GalleryAdapter

class PickPhotoActivity : BaseActivity(), SelectionCallback {
    @BindView(R.id.rv_gallery)
    @JvmField
    var rvGallery: RecyclerView? = null

    lateinit var viewModel: GalleryViewModel
    lateinit var adapter: GalleryAdapter
    override fun getLayoutView(): Int = R.layout.activity_pick_photo

    @BindView(R.id.bannerAdsView)
    @JvmField
    var bannerAdsView: OneBannerContainer? = null
    var maxPhoto = 0
    var requestOption: PickMode? = null
    override fun setUp() {
        // The intent must carry extras; EXTRA_MAX_PHOTO defaults to 0 when absent.
        val bundle = intent.extras!!
        maxPhoto = bundle.getInt("EXTRA_MAX_PHOTO")
        requestOption = bundle.getSerializable("EXTRA_REQUEST_OPTION_SELECT")  as PickMode?
        if (requestOption == PickMode.ADD_MORE && supportFragmentManager.findFragmentById(
                R.id.fr_selected_photo) == null) {
            // The selected-photos fragment is added only in ADD_MORE mode, and only when the
            // container is empty, so a fragment already there is not replaced. It is added without
            // animation and without a back-stack entry, so Back does not remove it.
            replaceFragment(R.id.fr_selected_photo, SelectedPhotoFragment(), false)
        }
        AnalyticsLogger.logEvent(this, "open_activity", (CreateVideoState.holder.get() as CreateVideoState).openSource)
        // Scoped to this activity, so the fragments that request GalleryViewModel from
        // requireActivity() get this same instance.
        viewModel = ViewModelProvider(this).get(GalleryViewModel::class.java)


        viewModel.loadAlbums()

        // images is created on demand when the view model does not provide it, so the observer
        // below always has a LiveData to attach to.
        if (viewModel.images == null) {
            viewModel.images = MutableLiveData<Any?>()
        }
        viewModel.images!!.observe(this, FunctionObserver(SwitchFunction(this, 2), 0.toByte()))
        viewModel.maxPhoto = maxPhoto
        viewModel.pickMode = requestOption

        adapter = GalleryAdapter(ItemDiffCallback(1), this)
        FirebaseAnalytics.getInstance(this)
        rvGallery!!.addItemDecoration(SpacesItemDecoration(3))
        rvGallery!!.setLayoutManager(LinearLayoutManager(this))
        rvGallery!!.setAdapter(adapter)
        // ALLOW lets the RecyclerView restore its scroll position as soon as the adapter is
        // attached, without waiting for data.
        adapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.ALLOW)
        rvGallery!!.scheduleLayoutAnimation()
        adapter.onAddAdsItemCallBack = MultiCallback(this, 9)
        // Purchasers never see the banner. For others, the same transport check as NetworkReceiver
        // runs on the ads library's context, and a connected device gets the first home banner ID,
        // with BannerShimmerToggle callbacks for the two banner outcomes.
        if(!AdsTestUtils.isInAppPurchase(this)){
            val context: Context? = AppContext.get().context
            val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val isConnected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val network = connectivityManager.activeNetwork
                val capabilities     = connectivityManager.getNetworkCapabilities(network)

                capabilities != null &&
                        (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
            }else{
                val networkInfo = connectivityManager.activeNetworkInfo
                networkInfo != null && networkInfo.isConnectedOrConnecting()
            }
            if (isConnected){
                val idBanner = AdsTestUtils.getBannerHomeAds(this)[0]
                BannerAdsManager(this, idBanner, bannerAdsView!!.frameContainer, true)
                    .initBannerCallBack(BannerShimmerToggle(this, 0), BannerShimmerToggle(this, 1))
            }else{
                bannerAdsView!!.setVisibility(View.GONE)
            }
        }else{
            bannerAdsView!!.setVisibility(View.GONE)
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing the bundle after super discards all saved state, including fragment state.
        // After recreation, no fragment is restored into fr_selected_photo, and setUp adds a fresh
        // one.
        outState.clear()
    }

    @OnClick(R.id.iv_back)
    fun onClickBack(view:View?) {
        onBackPressed()
    }

    companion object {
        const val defaultValue = 0
    }
}
