/*
 * Lists the user's saved videos and lets the user sort them, open them, and start a new video from
 * photos. setUp wires the toolbar, asks the view model to load albums and observes three LiveData
 * streams through VideoAlbumLambda with codes 0 to 2. It also creates the adapter, restores the
 * sort order from preferences and sets up the banner. The view model is shared with
 * BottomDialogMoreOptions, which reads currentItem from it. onActivityResult reads currentItem and
 * selectedItems back to finish the rename and pick flows. The click handler checks the media
 * permission for the running Android version before opening the photo picker.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.videoalbum

import analytics.AnalyticsLogger
import android.Manifest
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import butterknife.BindView
import com.core.adslib.sdk.important.BannerAdsManager
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.core.adslib.sdk.viewcustom.OneBannerContainer
import com.facebook.appevents.l_2
import com.google.android.material.appbar.MaterialToolbar
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.VideoShareActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.main.MainActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview.CustomLinearLayoutManager
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview.EmptyRecyclerView
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.selectimage.PickPhotoActivity
import app.gallery.AlbumActionListener
import app.gallery.MultiModeAdapter
import app.gallery.ShimmerToggle
import app.gallery.SortMenuCallback
import app.gallery.SortOrder
import app.gallery.VideoAlbumClickListener
import app.gallery.VideoAlbumLambda
import app.gallery.VideoAlbumViewModel
import app.model.VideoAlbumItem
import app.holder.IntentBuilder
import app.pickphoto.PickMode
import app.preview.FunctionObserver
import theme.CreateVideoState

class VideoAlbumActivity : BaseActivity(), AlbumActionListener, View.OnClickListener {

    @BindView(R.id.materialToolbar)
    lateinit var materialToolbar: MaterialToolbar

    @BindView(R.id.rvVideoAlbum)
    lateinit var rvVideoAlbum: EmptyRecyclerView

    @BindView(R.id.llViewEmpty)
    lateinit var llViewEmpty: RelativeLayout

    @BindView(R.id.createNew)
    lateinit var createNew: LinearLayout

    @BindView(R.id.oneBannerContainer)
    lateinit var oneBannerContainer: OneBannerContainer

    /**
     * Set in setUp from whether the launching intent carried EXTRA_FROM_VIDEO. onBackPressed reads
     * it to decide whether to relaunch the home screen.
     */
    private var fromVideoExtra: Boolean = false
    /**
     * This is only the starting value. setUp replaces it with the code stored under
     * KEY_INDEX_SORT_VIDEO.
     */
    var sortOrder: SortOrder = SortOrder.SORT_BY_DATE_MODIFY
    var moreOptionsDialog: BottomDialogMoreOptions? = null
    /**
     * Both request codes are matched in onActivityResult together with the result code.
     */
    val REQUEST_PICK_PHOTOS = 199
    val REQUEST_RENAME_ALBUM = 200
    val viewModel by viewModels<VideoAlbumViewModel>()
    lateinit var videoAlbumAdapter : MultiModeAdapter

    /**
     * Registered as a property initializer so the launcher exists before the activity starts,
     * which the Activity Result API requires.
     */
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions: Map<String, Boolean?> ->
            permissions.all { it.value == true }.let { allGranted ->
                if (allGranted)
                    openPhotoPicker()
            }
        }

    override fun setUp() {
        fromVideoExtra = intent.hasExtra("EXTRA_FROM_VIDEO")
        materialToolbar.setNavigationOnClickListener(VideoAlbumClickListener(this, 0))
        materialToolbar.setOnMenuItemClickListener(SortMenuCallback(this))
        val itemSelect = materialToolbar.menu.findItem(R.id.action_select)
        // The select action is hidden only on Android 10 (Q). onActivityResult also treats Q
        // specially for a single picked item.
        itemSelect.isVisible = Build.VERSION.SDK_INT != Build.VERSION_CODES.Q
        // LiveData delivers its latest value to an observer once that observer becomes active, so
        // a load that finishes before the observers below are added is not lost.
        viewModel.loadAlbums()
        viewModel.albumsLiveData.observe(
            this,
            FunctionObserver(VideoAlbumLambda(this, 1), 1))
        viewModel.visibilityLiveData.observe(
            this, FunctionObserver(
                VideoAlbumLambda(this, 2), 1
            )
        )
        rvVideoAlbum.layoutManager = CustomLinearLayoutManager(1)
        videoAlbumAdapter = MultiModeAdapter(this, this)
        rvVideoAlbum.adapter = videoAlbumAdapter

        val prefs: SharedPreferences = com.facebook.appevents.h.a
        // Defaults to 0 when no value has been stored, and SortOrder.fromCode maps the stored int
        // back to an order.
        val value = prefs.getInt("KEY_INDEX_SORT_VIDEO", 0)
        sortOrder = SortOrder.fromCode(value)
        viewModel.videoAlbums.observe(
            this,
            FunctionObserver(
                VideoAlbumLambda(this, 0), 1
            )
        )
        // Exactly one sort item ends up checked: date when the order is SORT_BY_DATE_MODIFY, and
        // name for any other order.
        val isSortByDate = sortOrder === SortOrder.SORT_BY_DATE_MODIFY
        materialToolbar.menu.findItem(R.id.action_sort_date).isChecked = isSortByDate
        materialToolbar.menu.findItem(R.id.action_sort_name).isChecked = !isSortByDate

        // Users with the in-app purchase get no banner and the container is hidden. Everyone else
        // gets the first entry of the home banner list, with ShimmerToggle codes 0 and 1 as its
        // two callbacks.
        if (!AdsTestUtils.isInAppPurchase(this)){
            val bannerAds = AdsTestUtils.getBannerHomeAds(this)
            BannerAdsManager(this,
                bannerAds[0],
                oneBannerContainer.frameContainer,
                true).initBannerCallBack(ShimmerToggle(this, 0), ShimmerToggle(this, 1))
        }else{
            oneBannerContainer.visibility = View.GONE
        }

        l_2.x(this,createNew)
    }

    override fun getLayoutView(): Int = R.layout.activity_video_album


    /**
     * Every click routed here starts video creation from photos; the view that was clicked is not
     * checked.
     */
    override fun onClick(view: View?) {
        AnalyticsLogger.logEvent(this,"CLICK_CREATE_VIDEO_FROM_MY_VIDEO")
        val stateHolder = CreateVideoState.holder
        val createVideoState = stateHolder.get() as CreateVideoState
        // Both template fields on the shared CreateVideoState are cleared before picking starts.
        createVideoState.isTemplate = false
        (stateHolder.get() as CreateVideoState).template = null
        val permission = when {
            // From Android 13 the photos permission, above P the read permission, on P and below
            // the write permission is requested.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            Build.VERSION.SDK_INT > Build.VERSION_CODES.P -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            else -> arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        // Permission is requested only if one is missing. When all are granted the picker opens at
        // once and the launcher callback is not involved.
        var allGranted = true
        for (permissionGranted in permission) {
            if (ContextCompat.checkSelfPermission(
                    this, permissionGranted) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false
                break
            }
        }
        if (allGranted) {
            openPhotoPicker()
        } else {
            permissionLauncher.launch(permission)
        }
    }

    fun openPhotoPicker() {
        val builder = IntentBuilder.builder()
        // The picker allows at most 80 photos in COLLAGE mode. The builder's extras are copied
        // onto the intent after its target class is set.
        builder.maxPhoto = 80
        builder.pickMode = PickMode.COLLAGE
        val intent = builder.intent
        intent.setClass(this@VideoAlbumActivity, PickPhotoActivity::class.java)
        intent.putExtras(builder.extras)
        startActivity(intent)
        // This call must come after startActivity so it applies to that transition.
        overridePendingTransition(R.anim.intent_2_1, android.R.anim.fade_out)
    }

    override fun showVideoDetails(videoAlbum: VideoAlbumItem?) {
        // The item's uri is passed as DATA_RESULT, with TAG_DATA false and MY_VIDEO as the source
        // screen. An exception from starting the activity is only printed.
        AnalyticsLogger.logEvent(this,"ACTION_SHOW_DETAILS_VIDEO_ALBUMS")
        val directoryPath = videoAlbum!!.uri
        try {
            val intent = Intent(this, VideoShareActivity::class.java)
            intent.putExtra("TAG_DATA", false)
            intent.putExtra("DATA_RESULT", directoryPath)
            intent.putExtra("OPEN_FROM_SCREEN","MY_VIDEO")
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBackPressed() {
        // super runs first. When the screen was opened from a video, home is then started in a new
        // task that clears the current one, with EXTRA_BACK_TO_HOME set.
        super.onBackPressed()
        if (fromVideoExtra) {
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("EXTRA_BACK_TO_HOME", true)
            startActivity(intent)
            finish()
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After a successful rename, the view model's currentItem, if it is still set, is passed
        // to updateAlbum. A null item is skipped.
        if (requestCode == REQUEST_RENAME_ALBUM && resultCode == RESULT_OK) {
            val layoutItem = viewModel.currentItem

            layoutItem?.let {
                viewModel.updateAlbum(it)
            }
        } else if (requestCode == REQUEST_PICK_PHOTOS && resultCode == RESULT_OK) {
            val items: List<VideoAlbumItem>? = viewModel.selectedItems
            if (items != null) {
                if (items.isNotEmpty()) {
                    // For example, one item on Android 10 goes to onSingleItemPicked, while two
                    // items, or one item on any other version, go to onItemsPicked.
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q && items.size == 1) {
                        viewModel.onSingleItemPicked(items[0])
                    } else {
                        viewModel.onItemsPicked(items)
                    }
                    // Cleared so a later result cannot reuse the same items. A null or empty list
                    // is left untouched.
                    viewModel.selectedItems = null
                }
            }
        } else if (requestCode == 11111) {
            // A cancelled result for this request code resets the shared CreateVideoState.
            if (resultCode == RESULT_CANCELED) {
                (CreateVideoState.holder.get() as CreateVideoState).reset()
            }
        }
    }
}
