/*
 * Runs the music picker screen as a two-page pager: online music is page 0 and offline music is
 * page 1. Pages are switched only from the bottom bar, and a banner ad sits above them. setUp
 * reads the launch extras, builds the pages and keeps the bottom bar and the pager in step both
 * ways. It then stores the preparing flag and the starting category index in the activity-scoped
 * MusicViewModel, which both fragments share. On destroy it stops and releases the player held by
 * MusicComponentHolder.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.music

import adapters.MusicPagerAdapter
import analytics.AnalyticsLogger
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import butterknife.BindView
import com.core.adslib.sdk.important.BannerAdsManager
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.core.adslib.sdk.viewcustom.OneBannerContainer
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseActivity
import music.MusicComponentHolder
import app.music2.MusicViewModel
import app.music2.ShimmerToggleAction

class MusicActivity : BaseActivity() {

    private val viewModel: MusicViewModel by viewModels()

    /**
     * Page to open at start; setUp replaces it with the "key_type_music_selected" extra, which
     * also falls back to 0, the online page.
     */
    private var selectedPosition : Int = DEFAULT_SELECTION

    @BindView(R.id.bottom_view)
    lateinit var bottom_view: BottomNavigationView

    @BindView(R.id.fr_banner_home)
    lateinit var fr_banner_home: OneBannerContainer

    @BindView(R.id.toolbar)
    lateinit var toolbar: MaterialToolbar

    @BindView(R.id.vp_music)
    lateinit var vp_music: ViewPager2

    private val pagerAdapter: MusicPagerAdapter by lazy {
        MusicPagerAdapter(this)
    }

    override fun getLayoutView(): Int {
        return R.layout.activity_music
    }

    override fun setUp() {
        // Copied to viewModel.isPreparing at the end of setUp. When a track is applied, the
        // fragments use it to choose between going on to photo picking and returning the track as
        // this activity's result.
        val isPreparing = intent.getBooleanExtra("EXTRA_FROM_MAIN", false)
        selectedPosition = intent.getIntExtra("key_type_music_selected", 0)

        toolbar.setNavigationOnClickListener {
            finish()
        }

        BannerAdsManager(
            this@MusicActivity,
            AdsTestUtils.getBannerHomeAds(this@MusicActivity)[0],
            fr_banner_home.frameContainer,
            true,
        ).initBannerCallBack(
            {
                ShimmerToggleAction(this, 0)()
            },
            {
                ShimmerToggleAction(this, 1)()
            }
        )

        val offlineMusicFragment = MusicOfflineFragment()
        val onlineMusicFragment = MusicOnlineFragment()

        val onlineTitle = getString(R.string.online)
        // Insertion order fixes the page indices: online is 0 and offline is 1. This must match
        // the bottom bar mapping below and the bar's menu item order, because onPageSelected
        // indexes the menu by position. fragmentList and titleList are filled together so each
        // title stays at its page's index.
        pagerAdapter.fragmentList.add(onlineMusicFragment)
        pagerAdapter.titleList.add(onlineTitle)
        val offlineTitle = getString(R.string.offline)
        pagerAdapter.fragmentList.add(offlineMusicFragment)
        pagerAdapter.titleList.add(offlineTitle)
        vp_music.adapter = pagerAdapter

        // With swiping off, pages change only through the bottom bar or setCurrentItem.
        vp_music.isUserInputEnabled = false

        bottom_view.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.itemOnline -> vp_music.currentItem = 0
                R.id.itemOffline -> vp_music.currentItem = 1
            }
            // Returning true lets the tapped item show as selected.
            true
        }

        vp_music.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                bottom_view.menu.getItem(position).isChecked = true
            }
        })
        // Called after the callback is registered, so starting on page 1 also checks the matching
        // bottom item.
        vp_music.setCurrentItem(selectedPosition)

        AnalyticsLogger.logEvent(this, "open_activity", isPreparing)

        val musicPosition = intent.getIntExtra("POSITION_MUSIC", 0)
        viewModel.isPreparing = isPreparing
        viewModel.currentIndex = musicPosition
    }

    override fun onDestroy() {
        // Stops and releases the shared music player before the screen goes away
        val holder = MusicComponentHolder.get(this)
        holder.player?.stop()
        holder.player?.release()
        // Clearing the field keeps later users of the holder from reaching a released player.
        holder.player = null
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_SELECTION = 0
    }
}
