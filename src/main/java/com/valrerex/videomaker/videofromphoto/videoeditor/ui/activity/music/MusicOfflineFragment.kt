/*
 * Lists music found on the device for the picker's offline page and handles the row actions the
 * list adapter reports through MusicPlayerListener. It starts the local load in the shared
 * MusicViewModel, shows the results from liveData with an empty-state frame, and redraws the rows
 * on each musicLiveData change. Play and download requests go to the view model; a download also
 * watches that track's state. Applying a track stores it as JSON, then either opens collage photo
 * picking or returns the track to the caller, and finishes the activity.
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
import android.widget.FrameLayout
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.facebook.appevents.h
import com.google.gson.Gson
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Music
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.selectimage.PickPhotoActivity
import app.ui.widgets.BetweenSpacesItemDecoration
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.music2.MusicViewModel
import app.music2.fetchLocalMusic
import app.holder.IntentBuilder
import app.pickphoto.PickMode
import theme.CreateVideoState

class MusicOfflineFragment : Fragment(), MusicPlayerListener {
    lateinit var adapterMusicOffline: MusicListAdapter
    private val viewModel: MusicViewModel by activityViewModels()

    @BindView(R.id.fr_no_data)
    lateinit var fr_no_data: FrameLayout

    @BindView(R.id.rv_music_offline)
    lateinit var rv_music_offline: RecyclerView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_music_offline, container, false)
        ButterKnife.bind(this, rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapterMusicOffline = MusicListAdapter(requireContext(), 0)
        // Started before the observers are attached; LiveData hands its latest value to an
        // observer when it registers, so an early result is still shown.
        getAllMusicOffline()
        viewModel.liveData.observe(viewLifecycleOwner) { musics ->
            adapterMusicOffline.submitList(musics)
            // A null or empty list shows the no-data frame, and any non-empty list hides it.
            fr_no_data.visibility = if (musics.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.musicLiveData.observe(viewLifecycleOwner) {
            // The emitted value is not used here; any change simply redraws every row.
            adapterMusicOffline.notifyDataSetChanged()
        }

        adapterMusicOffline.host = this

        rv_music_offline.adapter = adapterMusicOffline
        rv_music_offline.addItemDecoration(BetweenSpacesItemDecoration(10, 0, 0))
    }

    private fun getAllMusicOffline() {
        // Runs in the view model's scope, so the load is not cancelled when this fragment's view
        // is destroyed, only when the view model is cleared. The empty handler catches any
        // exception from fetchLocalMusic and drops it instead of letting it crash the app.
        viewModel.viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            fetchLocalMusic(viewModel)
        }
    }

    override fun onMusicApply(music: Music) {
        AnalyticsLogger.logEvent(
            requireContext(), "apply_music_offline",
            viewModel.isPreparing
        )

        // Remembers the applied track as the top selection
        val sharedPrefs = h.a
        val gson = Gson()
        // The whole Music object is turned into JSON with Gson and stored under
        // "KEY_TOP_MUSIC_SELECTED", replacing any earlier value.
        val jsonMusic = gson.toJson(music)
        sharedPrefs.edit {
            putString("KEY_TOP_MUSIC_SELECTED", jsonMusic)
        }

        // The track goes into the shared CreateVideoState holder, marked as changed and as coming
        // from collage. Photo picking then opens in collage mode with a limit of 80 photos, and
        // this screen closes.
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
            requireActivity().finish()
        } else {
            // The track goes back as a RESULT_OK extra under "key_music_selected". The collage
            // flag is cleared after finish() is called; finish() does not stop this method, so the
            // line still runs.
            val intent = Intent()
            intent.putExtra("key_music_selected", music)
            requireActivity().setResult(Activity.RESULT_OK, intent)
            requireActivity().finish()
            CreateVideoState.holder.get().fromCollage = false
        }
    }

    override fun onMusicPlay(music: Music) {
        viewModel.togglePlayback(music)
    }

    override fun onMusicDownload(music: Music, position: Int) {
        viewModel.prepareMusic(music)
        // Waits until the view is at least started; the row then shows each playback state of the
        // track.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // If the view model has no entry for this track, nothing is observed; otherwise the
            // observer carries the row position that was tapped.
            viewModel.stateMap[music]?.observe(viewLifecycleOwner, FunctionObserver(MusicStateLambda(position, 2, this@MusicOfflineFragment), 6))
        }
    }
}
