/*
 * Shows template groups as pages of a ViewPager2 with a matching tab strip, plus a banner ad
 * unless the in-app purchase check passes. setUp wires the toolbar, the banner and an initially
 * empty pager adapter. It then makes sure the shared GroupRepository has an instance with a
 * database. Finally it observes the GroupTemplate table through Room's invalidation tracker, so
 * each change reruns the query and passes the rows to FunctionObserver for as long as the
 * activity's lifecycle allows.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.template

import app.billing.tasks.MultiCallback
import app.billing.tasks.MultiTask

import androidx.room.RoomSQLiteQuery

import app.preview.ActionClickListener
import app.preview.AdCallback2
import app.preview.FunctionObserver
import app.preview.SwitchFunction

import app.ui.template.TemplateGroupAdapter

import app.data.repository.GroupRepository

import android.view.View

import androidx.viewpager2.widget.ViewPager2

import butterknife.BindView

import com.core.adslib.sdk.important.BannerAdsManager
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.core.adslib.sdk.viewcustom.OneBannerContainer
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.VideoSlideShowDatabaseNew
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseActivity

import com.google.android.material.tabs.TabLayoutMediator

class TemplateActivity : BaseActivity() {

    @BindView(R.id.toolbar)
    lateinit var toolbar: MaterialToolbar

    @BindView(R.id.tab_category)
    lateinit var tab_category: TabLayout

    @BindView(R.id.vp_template)
    lateinit var vp_template: ViewPager2


    override fun getLayoutView(): Int = R.layout.activity_template

    lateinit var pagerTemplateAdapter: TemplateGroupAdapter

    var bannerContainer: OneBannerContainer? = null

    /**
     * The adapter must be set on vp_template before TabLayoutMediator.attach(), because attach()
     * throws IllegalStateException when the ViewPager2 has no adapter yet.
     */
    override fun setUp() {
        bannerContainer = findViewById(R.id.bannerContainer)

        toolbar.setNavigationOnClickListener(ActionClickListener(this, 0))

        // With the purchase flag set the banner slot is hidden; otherwise a banner is loaded into
        // it with the first banner id; a missing bannerContainer skips both.
        if (AdsTestUtils.isInAppPurchase(this)) {
            bannerContainer?.visibility = View.GONE
        } else {
            bannerContainer?.let {
                val bannerId = AdsTestUtils.getBannerHomeAds(this)[0]
                BannerAdsManager(this, bannerId, it.frameContainer, true)
                    .initBannerCallBack(AdCallback2(it, 0), AdCallback2(it, 1))
            }
        }

        // The pager starts with no pages; rows reach it only through the table observer below.
        pagerTemplateAdapter = TemplateGroupAdapter(this, arrayListOf())

        vp_template.adapter = pagerTemplateAdapter

        TabLayoutMediator(
            tab_category, vp_template, MultiCallback(this, 7))
            .attach()

        // Lazily create the shared repository
        if (GroupRepository.instance == null) {
            // The repository is built only when no instance exists, and a database is attached
            // only if it has none, so later activities reuse the same instance.
            val repository = GroupRepository()
            if (repository.database == null) {
                repository.database = VideoSlideShowDatabaseNew.getInstance()
            }
            GroupRepository.instance = repository
        }

        // Observe the group templates table
        GroupRepository.instance!!.database?.groupTemplateDao()?.let { dao ->
            val query = RoomSQLiteQuery.acquire("SELECT * FROM GroupTemplate", 0)
            // The LiveData is created with inTransaction false and a query with zero bind
            // arguments; observing with this activity as owner stops delivery once it is
            // destroyed, and a null dao means nothing is observed.
            dao.database.invalidationTracker
                .createLiveData(arrayOf("GroupTemplate"), false, MultiTask(dao, 5, query))
                .observe(this, FunctionObserver(SwitchFunction(this, 0)))
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }


}
