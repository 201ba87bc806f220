/*
 * Runs the home screen of a video maker. setUp wires the drawer, toolbar, music-category list and
 * ads, and copies one watermark asset into internal storage once; it stops early when the package
 * name does not match. A click on a home card stores an action code in the shared pendingAction
 * and then calls requestPermissionsAndOpen. That method either asks for missing media and camera
 * permissions or continues to the ad step. openSelectedScreen turns the stored code into a
 * destination activity, so the code must be set before that method runs.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.main

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.core.adslib.sdk.important.InterstitialAdsManager
import com.core.adslib.sdk.important.NativeAdsManager
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.core.adslib.sdk.viewcustom.OneNativeMediumContainer
import com.facebook.appevents.h
import com.facebook.appevents.l_2
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.valrerex.videomaker.videofromphoto.videoeditor.MyApplication
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.GroupEditVideoActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.template.TemplateActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.videoalbum.VideoAlbumActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.selectimage.PickPhotoActivity
import app.delegate.CoroutineFailures
import app.holder.IntentBuilder
import app.main.LoadAdsAction
import app.main.MainAdsCloseListener
import app.main.MainDrawerToggle
import app.main.MainMenuListener
import app.main.MainNetworkReceiver
import app.main.ClickHandler
import app.main.MusicGroupClickHandler
import app.main.MusicGroupsViewModel
import app.main.ShowAdsAction
import app.music.CategoryMusicAdapter
import app.ui.template.ItemDiffCallback
import app.files.SlideshowFileUtils
import app.network.ValueHolder
import app.pickphoto.PickMode
import theme.CreateVideoState
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * onClick picks the action by the clicked view's id, so only views that have this activity as
 * their click listener take part.
 */
class MainActivity : BaseActivity(), View.OnClickListener {

    /**
     * Assigned in setUp after the package check, so it is still uninitialized if setUp finished
     * the activity early.
     */
    lateinit var mActToggle: MainDrawerToggle

    @BindView(R.id.btnIap)
    lateinit var btnIap: ImageView

    @BindView(R.id.btn_my_videos)
    lateinit var btn_my_videos: MaterialCardView

    @BindView(R.id.btn_template)
    lateinit var btn_template: MaterialCardView

    @BindView(R.id.drawer_layout)
    lateinit var drawer_layout: DrawerLayout

    @BindView(R.id.navigation_view)
    lateinit var navigation_view: NavigationView

    @BindView(R.id.rv_category_music)
    lateinit var rv_category_music: RecyclerView

    @BindView(R.id.linearStart)
    lateinit var linearStart: MaterialCardView

    @BindView(R.id.linearVideoEditor)
    lateinit var linearVideoEditor: MaterialCardView

    @BindView(R.id.textPrivacyPolicy)
    lateinit var textPrivacyPolicy: TextView

    @BindView(R.id.tool_bar)
    lateinit var tool_bar: MaterialToolbar

    @BindView(R.id.id_fr_native_ads)
    lateinit var fr_native_ads: OneNativeMediumContainer

    /**
     * Non-premium setup creates this manager with the first interstitial key; showInterstitialThen
     * reuses it, or creates one with the third key when it is still null, which is the case for
     * premium users.
     */
    var interstitialAdsManager: InterstitialAdsManager? = null

    override fun getLayoutView(): Int {
        return R.layout.activity_main
    }

    /**
     * The viewModels delegate scopes the model to this activity, so it outlives configuration
     * changes while the adapter is rebuilt.
     */
    private val viewModel: MusicGroupsViewModel by viewModels()
    val categoryAdapter: Lazy<CategoryMusicAdapter> = lazy { CategoryMusicAdapter(ItemDiffCallback(5)) }
    private val connectivityReceiver: Lazy<MainNetworkReceiver> = lazy { MainNetworkReceiver(this) }
    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity is started; its callback receives the grant results.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), MainMenuListener(this))
    var lifecycleHelper: ValueHolder? = null

    override fun setUp() {
        val context: Context = applicationContext
        CoroutineFailures.initialize(context)
        val intentFilter = IntentFilter()
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        // Reading true with a default of true means the flag has never been written, and the write
        // below makes later launches read false.
        if (h.a.getBoolean("KEY_IS_FIRST_APP", true)) {
            h.a.edit {
                putBoolean(
                    "KEY_IS_FIRST_APP", false
                )
            }
        }
        // The receiver is created lazily on first access here, so every later use of
        // connectivityReceiver.value returns this same registered instance.
        registerReceiver(connectivityReceiver.value, intentFilter)
        // Close when running under another package name
        val expectedPackage = String(
            charArrayOf(
                'c', 'o', 'm', '.', 's', 'l', 'i', 'd', 'e', 's', 'h', 'o', 'w', '.', 'v',
                'i', 'd', 'e', 'o', 'm', 'a', 'k', 'e', 'r', '.', 'v', 'i', 'd', 'e', 'o', 'f', 'r', 'o', 'm', 'p',
                'h', 'o', 't', 'o', '.', 'v', 'i', 'd', 'e', 'o', 'e', 'd', 'i', 't', 'o', 'r'
            )
        )
        // Returning here also skips all view binding and ad setup below, so nothing else in setUp
        // runs for a mismatched package.
        if (packageName != expectedPackage) {
            finish()
            return
        }
        l_2.x(
            this,
            btn_my_videos,
            linearStart,
            linearVideoEditor,
            textPrivacyPolicy,
            btn_template
        )
        // When the extra is absent, openSelectedScreen runs directly with the current
        // pendingAction. Its initial value 1 opens nothing, but a code left from an earlier click
        // in the same process reopens that screen once permissions are granted.
        if (!intent.hasExtra("EXTRA_BACK_TO_HOME")) {
            requestPermissionsAndOpen(openScreen = false)
        }
        mActToggle = MainDrawerToggle(this, drawer_layout, tool_bar)
        drawer_layout.addDrawerListener(mActToggle)
        // Called after the listener is added so the toggle's indicator matches whether the drawer
        // is currently open.
        mActToggle.syncState()
        if (isPremium) {
            // 8 and 0 are the values of View.GONE and View.VISIBLE, so premium users never see the
            // purchase button.
            btnIap.setVisibility(8)
        } else {
            btnIap.setVisibility(0)
        }
        // Set after syncState, so this icon is the one last applied to the toolbar.
        tool_bar.setNavigationIcon(R.drawable.ic_menu)

        tool_bar.setOnMenuItemClickListener(MainMenuListener(this))
        btnIap.setOnClickListener(ClickHandler(this, 0))
        navigation_view.setNavigationItemSelectedListener(MainMenuListener(this))
        rv_category_music.adapter = categoryAdapter.value
        rv_category_music.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val categoryMusicAdapter = categoryAdapter.value
        categoryMusicAdapter.listener = MusicGroupClickHandler(this)
        // If musicGroups is null, no observer is attached and the category list stays empty.
        viewModel.musicGroups?.let {
            it.observe(
                this
            ) { categoryItems ->
                categoryAdapter.value.submitList(
                    categoryItems
                )
            }
        }
        lifecycleHelper = ValueHolder(this)
        if (!isPremium) {
            // The first callback shows the container and the second hides it, so a failed load
            // removes the space reserved for the ad.
            NativeAdsManager(this).setupNativeAdsAndCallBack(
                fr_native_ads.frameContainer,
                R.layout.ads_native_medium,
                AdsTestUtils.getNativeInApp1(this)[0],
                R.layout.ald_native_loading,
                { fr_native_ads.visibility = View.VISIBLE },
                { fr_native_ads.visibility = View.GONE }
            )
            interstitialAdsManager =
                InterstitialAdsManager(this, AdsTestUtils.getKeyInter1(this)[0])
            interstitialAdsManager!!.loadInterAds()
            // Made visible before any ad result arrives, so the loading layout shows until the
            // failure callback hides it.
            fr_native_ads.setVisibility(View.VISIBLE)
        } else {
            fr_native_ads.setVisibility(View.GONE)
        }
        SlideshowFileUtils.getProjectDirectory()
        MyApplication.executor.prepare()
        val str = filesDir.absolutePath
        var file = File(str)
        file?.let { fileObj ->
            if (!fileObj.exists()) {
                fileObj.mkdirs()
            }
        }
        // Its existence is the only guard, so the asset copy below runs only on launches where the
        // file is missing.
        val targetFile = File(str, "ic_watermark.png")
        if (targetFile.exists()) {
            return
        }
        // Copy the watermark image from the assets into the files directory
        val assetManager = assets
        var files: Array<String>? = null
        try {
            // Listing the asset root with an empty path returns top-level entries only; on
            // IOException files stays null and nothing is copied.
            val listFiles = assetManager.list("")
            files = listFiles
        } catch (e: IOException) {
            Log.e("tag", "Failed to get asset file list.", e)
        }
        files?.let { filesArray ->
            val length = filesArray.size
            for (i in 0 until length) {
                val filename = filesArray[i]
                // Case is ignored, and the copy is written under the asset's own spelling of the
                // name.
                val matches = filename.equals(targetFile.name, ignoreCase = true)
                if (matches == true) {
                    var inputStream: InputStream? = null
                    var outputStream: OutputStream? = null
                    try {
                        inputStream = assetManager.open(filename)
                        val outFile = File(str, filename)
                        outputStream = FileOutputStream(outFile)
                        // Copies in 1024-byte chunks; read returns -1 at end of stream, which ends
                        // the loop, and each write uses the count actually read.
                        val buffer = ByteArray(1024)
                        while (true) {
                            val read = inputStream.read(buffer)
                            if (read == -1) {
                                break
                            }
                            outputStream.write(buffer, 0, read)
                        }
                    } catch (e: IOException) {
                        Log.e("tag", "Failed to copy asset file: $filename", e)
                    } finally {
                        // Each stream is closed in its own try so a failure closing the input
                        // still lets the output close.
                        try {
                            inputStream?.close()
                        } catch (e: IOException) {
                        }
                        try {
                            outputStream?.close()
                        } catch (e: IOException) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the shared pendingAction: 2 opens the photo picker, 3 the video editor, 4 the album
     * and 5 the templates; any other value, including the initial 1, returns without starting
     * anything.
     */
    fun openSelectedScreen() {
        val intent: Intent
        when (pendingAction) {
            2 -> {
                FirebaseAnalytics.getInstance(this).logEvent("scr_main_create_video"
                    , Bundle()
                )
                // Clears the shared create-video state so the picker begins a fresh project that
                // is not based on a template.
                CreateVideoState.holder.get().also { it.isTemplate = false }
                CreateVideoState.holder.get().also { it.template = null }
                CreateVideoState.holder.get().also { it.isImagesCreated = false }
                val builder = IntentBuilder.builder()
                // The picker allows at most 80 photos in collage mode; its extras are copied onto
                // the intent because only the class is set here.
                builder.setMaxPhoto(80)
                builder.setPickMode(PickMode.COLLAGE)
                val pickIntent = builder.intent as Intent
                pickIntent.setClass(this, PickPhotoActivity::class.java)
                pickIntent.putExtras(builder.extras as Bundle)
                startActivity(pickIntent)
                // Only this branch returns before the final startActivity, so only the picker gets
                // the scale-in transition.
                overridePendingTransition(R.anim.scale_in, android.R.anim.fade_out)
                return
            }

            3 -> {
                FirebaseAnalytics.getInstance(this).logEvent("scr_main_edit_video"
                    , Bundle()
                )
                intent = Intent(this, GroupEditVideoActivity::class.java)
            }

            4 -> {
                FirebaseAnalytics.getInstance(this).logEvent("scr_main_my_video"
                    , Bundle()
                )
                SlideshowFileUtils.outputDir.listFiles()?.let { files ->
                    for (file in files) {
                        val name = file.name
                        if (name.endsWith(".mp4", false)) {
                            break
                        }
                    }
                }
                intent = Intent(this, VideoAlbumActivity::class.java)
            }

            5 -> {
                FirebaseAnalytics.getInstance(this).logEvent("scr_main_template"
                    , Bundle()
                )
                intent = Intent(this, TemplateActivity::class.java)
            }

            else -> {
                return
            }
        }
        // Reached only by cases 3 to 5, each of which assigned intent.
        startActivity(intent)
    }

    private fun requestPermissionsAndOpen(openScreen: Boolean) {
        // Permission sets by API level: 33 and up ask for image, video and camera access; 29 to 32
        // ask for read storage and camera; 28 and below also ask for write storage. For example,
        // API 30 gets two permissions.
        val permissions: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO",
                "android.permission.CAMERA"
            )
        } else if (Build.VERSION.SDK_INT > 28) {
            arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA")
        } else {
            arrayOf(
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CAMERA"
            )
        }
        for (permission in permissions) {
            // 0 is PackageManager.PERMISSION_GRANTED; at the first permission not granted, the
            // whole set is requested and this call ends, leaving the next step to the launcher's
            // callback.
            if (ContextCompat.checkSelfPermission(this, permission) != 0) {
                permissionLauncher.launch(permissions)
                return
            }
        }
        // Clicks pass true and go through the interstitial step, while setUp passes false and
        // opens the screen without an ad.
        if (openScreen) {
            showInterstitialThen(MainAdsCloseListener(this))
        } else {
            openSelectedScreen()
        }
    }

    fun showInterstitialThen(done: InterstitialAdsManager.OnAdsClose) {
        // Premium users get the close callback at once, so the same continuation runs with or
        // without ads.
        if (isPremium) {
            done.onAdsClose()
            return
        }
        if (interstitialAdsManager == null) {
            interstitialAdsManager =
                InterstitialAdsManager(this, AdsTestUtils.getKeyInter3(this)[0])
        }
        // The listener is set before initAndShowAds so it is in place before the ad step starts.
        interstitialAdsManager?.setOnAdsClose(done)
        interstitialAdsManager?.initAndShowAds(ShowAdsAction(this), LoadAdsAction(this))
    }

    override fun onBackPressed() {
        val fragmentManager: FragmentManager = supportFragmentManager
        // With an empty back stack this returns without calling super, so Back does not close the
        // home screen; otherwise it pops one fragment.
        if (fragmentManager.backStackEntryCount < 1) {
            return
        }
        supportFragmentManager.popBackStack()
    }

    override fun onClick(view: View?) {
        // A null view has no id, so the click is ignored.
        val id = view?.id ?: return
        when (id) {
            R.id.btn_template -> {
                // Each card only records its code here; the shared call after the when starts the
                // permission and ad step.
                pendingAction = 5
            }

            R.id.btn_my_videos -> {
                pendingAction = 4
            }

            R.id.linearStart -> {
                pendingAction = 2
            }

            R.id.linearVideoEditor -> {
                pendingAction = 3
            }

            R.id.textPrivacyPolicy -> {
                // ActivityNotFoundException is caught, so a device without a browser logs the
                // error instead of crashing.
                try {
                    startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("https://policy.example/privacy")
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
                // Returns so that opening the policy link does not trigger the permission request
                // or the interstitial.
                return
            }

            else -> {
                return
            }
        }
        requestPermissionsAndOpen(true)
    }

    companion object {
        /**
         * Lives in the companion, so one value is shared by every instance in the process and
         * survives recreation. 1 means no pending screen, and onClick writes 2 to 5.
         */
        var pendingAction: Int = 1
    }
}
