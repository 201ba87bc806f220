/*
 * Shows a vertical list of the device's videos for the edit tool passed in the intent, once the
 * media read permission is granted. setUp must run first: it reads the tool from
 * "EXTRA_VIDEO_FEATURE", logs an analytics event and picks the permission by SDK level. If the
 * permission is already granted it asks the view model to load videos; otherwise it shows an
 * explanation dialog first. The adapter starts empty and is filled by an observer on the view
 * model's videoList. startActivityWithVideo passes a picked item to the next screen, and loadAds
 * shows a banner unless the user has an in-app purchase.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.videopicker

import app.ui.cropratio.VideoEditTool
import app.model.VideoAlbumItem
import app.ui.list.ShopListAdapter
import app.ui.list.VideoPickerViewModel
import app.ui.list.VideoPickerCallback
import app.ui.list.PermissionDialogListener
import app.ui.list.CancelListener
import app.preview.AdCallback2
import app.preview.SwitchFunction
import app.preview.FunctionObserver
import app.preview.ActionClickListener

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.core.adslib.sdk.important.BannerAdsManager
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.core.adslib.sdk.viewcustom.OneBannerContainer
import com.google.android.material.appbar.MaterialToolbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseActivity

import java.util.ArrayList

import org.jetbrains.annotations.Nullable

class VideoPickerAndMyAlbumActivity : BaseActivity() {
    @BindView(R.id.rvAllVideo)
    @JvmField
    @Nullable
    var rvAllVideo: RecyclerView? = null

    @BindView(R.id.toolbar)
    @JvmField
    @Nullable
    var toolbar: MaterialToolbar? = null

    @BindView(R.id.frBannerHome)
    @JvmField
    @Nullable
    var frBannerHome: OneBannerContainer? = null
    /**
     * Created in setUp with an empty list; its contents come only from the videoList observer.
     */
    var videoAdapter: ShopListAdapter? = null
    /**
     * Set from the intent in setUp and non-null after setUp returns normally; setUp finishes the
     * activity when the extra is absent.
     */
    var videoFeature: VideoEditTool? = null
    var viewModel: VideoPickerViewModel? = null

    // Launcher whose result is handled by VideoPickerCallback
    val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(), VideoPickerCallback(this))

    /**
     * Puts the item under "EXTRA_VIDEO_DATA", so the target activity must read that same key.
     */
    fun startActivityWithVideo(activityClass: Class<*>, videoUri: VideoAlbumItem) {
        val intent: Intent = Intent()
        intent.setClass(this, activityClass)
        intent.putExtra("EXTRA_VIDEO_DATA", videoUri)
        startActivity(intent)
    }

    /**
     * Hiển thị dialog giải thích lý do xin permission
     */
    fun showPermissionDialog(permission: String?) {
        // OK hands the permission string to PermissionDialogListener; Cancel only gets a
        // CancelListener, so declining leaves the list empty.
        AlertDialog.Builder(this)
            .setTitle("Permission Needed")
            .setMessage("This permission is needed to access your media files for video processing.")
            .setPositiveButton("OK", PermissionDialogListener(this, permission))
            .setNegativeButton("Cancel", CancelListener())
            .create()
            .show()
    }

    override fun getLayoutView(): Int {
        return R.layout.activity_video_picker
    }

    /**
     * Users with a purchase get the banner container hidden; everyone else gets a banner loaded
     * with the first placement from getBannerDetailTheme, which therefore must be non-empty.
     */
    override fun loadAds() {
        if (!AdsTestUtils.isInAppPurchase(this)) {
            val frBannerHome = this.frBannerHome
            if (frBannerHome != null) {
                val namePlacement: String = AdsTestUtils.getBannerDetailTheme(this)[0]
                val sizeBanner: ViewGroup = frBannerHome.getFrameContainer()
                val bannerAdsManager = BannerAdsManager(this, namePlacement, sizeBanner, true)
                bannerAdsManager.initBannerCallBack(AdCallback2(frBannerHome,
                    16),
                    AdCallback2(frBannerHome,
                        17))
            }
        } else {
            val frBannerHome = this.frBannerHome
            if (frBannerHome != null) {
                frBannerHome.setVisibility(View.GONE)
            }
        }
    }

    override fun setUp() {
        // Without the tool extra the activity closes, and the return skips the rest of setup, so
        // no views or observers are wired up.
        if (!getIntent().hasExtra("EXTRA_VIDEO_FEATURE")) {
            finish()
            return
        }
        // Throws ClassCastException if the extra holds anything other than a VideoEditTool.
        videoFeature = getIntent().getSerializableExtra(
            "EXTRA_VIDEO_FEATURE") as VideoEditTool
        // The tool's name is appended to the event name; a tool named X logs
        // "scr_video_picker_open_X".
        val TAG = "scr_video_picker_open_"+videoFeature!!.name
        val bundle: Bundle = Bundle()
        FirebaseAnalytics.getInstance(this).logEvent(TAG, bundle)
        viewModel = ViewModelProvider(this).get(
            VideoPickerViewModel::class.java)
        // xử lý permission
        if (Build.VERSION.SDK_INT >= 33) {
            val permission: String = "android.permission.READ_MEDIA_VIDEO"
            if (ContextCompat.checkSelfPermission(this, permission) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                showPermissionDialog(permission)
            } else {
                viewModel!!.loadVideos()
            }
        } else {
            val permission: String = "android.permission.READ_EXTERNAL_STORAGE"
            if (ContextCompat.checkSelfPermission(this, permission) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                showPermissionDialog(permission)
            } else {
                viewModel!!.loadVideos()
            }
        }
        // Videos may already be loading by this point; LiveData hands its latest value to the
        // observer added below, so nothing loaded earlier is lost.
        rvAllVideo!!.setLayoutManager(LinearLayoutManager(this,
            LinearLayoutManager.VERTICAL, false))
        videoAdapter = ShopListAdapter(this, ArrayList(),
            DEFAULT_INDEX)
        rvAllVideo!!.setAdapter(videoAdapter)
        // Bắt sự kiện click item
        videoAdapter!!.setOnItemAdapterClick(VideoPickerCallback(this),
            null)
        // The observer is tied to this activity's lifecycle, so updates arrive only while it is
        // active.
        viewModel!!.videoList
            .observe(this,
                FunctionObserver(SwitchFunction(this, 13), 0))
        toolbar!!.setNavigationOnClickListener(ActionClickListener(this,
            22))
    }

    /**
     * The toolbar's home item leaves the same way the back button does.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(menuItem)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
