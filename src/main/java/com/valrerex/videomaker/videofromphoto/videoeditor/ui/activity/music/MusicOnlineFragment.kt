/*
 * Shows the online music categories as tabs, each backed by a page of a ViewPager2 fed by
 * CategoryMusicAdapter. On view creation it links the tabs to the pager and writes each shown
 * page's index back to the shared view model. It also shows a loading dialog through the host,
 * which must be a MusicActivity, and starts loadMusicOnline. When musicGroups delivers a list, the
 * groups replace the adapter's data and the pager jumps to the category index that was saved
 * before the swap.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.music

import adapters.CategoryMusicAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.MusicGroup
import app.music2.MusicViewModel
import app.ui.listener.LayoutChangeListener

class MusicOnlineFragment : Fragment() {

    private val viewModel: MusicViewModel by activityViewModels()

    @BindView(R.id.tab_category)
    lateinit var tab_category: TabLayout

    @BindView(R.id.vp_music_online)
    lateinit var vp_music_online: ViewPager2

    private lateinit var adapterCategoryMusic: CategoryMusicAdapter

    /**
     * Local copy of the latest groups; the tab configurator reads each tab's title from it.
     */
    private val musicList = ArrayList<MusicGroup>()

    // Tab icon per category position
    private val iconResIds = mapOf(
        0 to R.drawable.ic_cate_recommended,
        1 to R.drawable.ic_cate_best_of_the_week,
        2 to R.drawable.ic_cate_best_of_month,
        3 to R.drawable.ic_cate_pop,
        4 to R.drawable.ic_cate_rock,
        5 to R.drawable.ic_cate_country,
        6 to R.drawable.ic_cate_chill,
        7 to R.drawable.ic_cate_party,
        8 to R.drawable.ic_cate_romantic,
        9 to R.drawable.ic_cate_funny,
        10 to R.drawable.ic_cate_on_fire,
        11 to R.drawable.ic_cate_party_2,
        12 to R.drawable.ic_cate_chill_2
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapterCategoryMusic = CategoryMusicAdapter(requireActivity(), arrayListOf())
        vp_music_online.adapter = adapterCategoryMusic

        // Titles are looked up by position with getOrNull, so a tab without a matching group gets
        // a null title instead of an exception.
        TabLayoutMediator(tab_category, vp_music_online) { tab, position ->
            tab.text = musicList.getOrNull(position)?.albumName
            // Positions with no entry, 13 and above, get a tab without an icon.
            iconResIds[position]?.let { tab.setIcon(it) }
        }.attach()

        vp_music_online.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Each page change overwrites currentIndex, which is the index the observer below
                // reads.
                viewModel.currentIndex = position
            }
        })

        (requireActivity() as MusicActivity).showLoadingWithTitle(getString(R.string.txt_loading_music))
        // The categories read by loadMusicOnline become the tabs and their pages.
        viewModel.musicGroups.observe(viewLifecycleOwner) { groups ->
            // The category the screen was opened on (Home's tapped one) is shown once its page exists.
            val opened = viewModel.currentIndex
            // The index was captured first because the page callback above rewrites currentIndex
            // whenever the pager changes page.
            musicList.clear()
            musicList.addAll(groups)
            adapterCategoryMusic.setGroups(groups)
            // Passing false jumps without animation. ViewPager2 clamps an index past the last
            // group to the last page.
            vp_music_online.setCurrentItem(opened, false)
        }
        view.addOnLayoutChangeListener(LayoutChangeListener(this, 2))

        // Deferred until started, so the load begins after the musicGroups observer above is
        // registered.
        lifecycleScope.launchWhenStarted {
            viewModel.loadMusicOnline()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_music_online, container, false)
        ButterKnife.bind(this, rootView)
        return rootView
    }

}
