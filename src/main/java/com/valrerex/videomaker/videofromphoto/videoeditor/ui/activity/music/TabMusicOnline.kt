/*
 * Shows one online category's tracks, taken from the "key_list_music" arguments, in a vertical
 * list, and handles its row actions through MusicPlayerListener. Play and download requests go to
 * the shared MusicViewModel; a download also observes that track's state, and any musicLiveData
 * change redraws every row. Applying a track stores it as JSON, then either opens collage photo
 * picking or returns the track as the activity result. The activity is finished in both cases.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.music

import app.music2.MusicStateLambda
import app.preview.FunctionObserver
import app.music.adapter.MusicListAdapter
import app.music.adapter.MusicPlayerListener
import analytics.AnalyticsLogger
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.facebook.appevents.h
import com.google.gson.Gson
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Music
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.selectimage.PickPhotoActivity
import app.ui.widgets.BetweenSpacesItemDecoration
import app.music2.MusicViewModel
import app.holder.IntentBuilder
import app.pickphoto.PickMode
import theme.CreateVideoState

class TabMusicOnline : Fragment(), MusicPlayerListener {
    /**
     * Set in onViewCreated; calls below use ?. so they do nothing while it is still null.
     */
    var adapter: MusicListAdapter? = null

    @BindView(R.id.rv_music_online)
    lateinit var rv_music_online: RecyclerView
    val viewModel: MusicViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.tab_music_online, container, false)
        ButterKnife.bind(this, rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireArguments throws if the fragment was created without arguments.
        val list = requireArguments().getParcelableArrayList<Music>("key_list_music")
        val position = requireArguments().getInt("key_position")

        val musicAdapter = MusicListAdapter(requireContext(), 1)
        adapter = musicAdapter
        musicAdapter.submitList(list)
        adapter?.host = this
        // A LinearLayoutManager built with only a context lays the rows out vertically.
        rv_music_online.layoutManager = LinearLayoutManager(requireContext())
        rv_music_online.adapter = adapter
        rv_music_online.addItemDecoration(BetweenSpacesItemDecoration(10, 0, 0))

        viewModel.musicLiveData.observe(viewLifecycleOwner) {
            // The emitted value is not used; any change redraws all rows.
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Shared apply path; onMusicApply only forwards here.
     */
    fun applyMusic(music: Music) {
        AnalyticsLogger.logEvent(
            requireContext(), "apply_music_online",
            viewModel.isPreparing
        )

        // Remembers the applied track as the top selection
        val sharedPrefs = h.a
        val gson = Gson()
        // The full Music object is stored as Gson JSON under "KEY_TOP_MUSIC_SELECTED", replacing
        // any earlier value.
        val jsonMusic = gson.toJson(music)
        sharedPrefs.edit {
            putString("KEY_TOP_MUSIC_SELECTED", jsonMusic)
        }

        // The track is put in the CreateVideoState holder, marked as changed and as coming from
        // collage, and collage photo picking opens with at most 80 photos.
        if (viewModel.isPreparing) {
            val manageData = CreateVideoState.holder.get()
            manageData.music = music
            manageData.isMusicChanged = true
            manageData.fromCollage = true
            val builder = IntentBuilder.builder()
            builder.setMaxPhoto(80)
            builder.setPickMode(PickMode.COLLAGE)
            val activity = requireActivity()
            val pickIntent = builder.intent
            pickIntent.setClass(activity, PickPhotoActivity::class.java)
            pickIntent.putExtras(builder.extras)
            activity.startActivity(pickIntent)
        } else {
            // Clears the collage flag, then hands the track back under "key_music_selected" with
            // RESULT_OK.
            CreateVideoState.holder.get().fromCollage = false
            val intent = Intent()
            intent.putExtra("key_music_selected", music)
            requireActivity().setResult(Activity.RESULT_OK, intent)
        }
        // Runs on both branches; in the preparing case it comes after startActivity, so the picker
        // opens first.
        requireActivity().finish()
    }

    override fun onMusicApply(music: Music) {
        applyMusic(music)
    }

    override fun onMusicPlay(music: Music) {
        viewModel.togglePlayback(music)
    }

    override fun onMusicDownload(music: Music, position: Int) {
        viewModel.prepareMusic(music)
        // Deferred until the view is started; the row then shows each playback state of the track.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Nothing is observed when stateMap has no entry for this track; otherwise the
            // observer receives the tapped row's position.
            viewModel.stateMap[music]?.observe(viewLifecycleOwner, FunctionObserver(MusicStateLambda(position, 1, this@TabMusicOnline), 7))
        }
    }
}
