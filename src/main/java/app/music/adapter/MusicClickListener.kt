/*
 * Handles a tap on an online music row in one of two modes, fixed by which constructor is used:
 * the (adapter, music, position, holder) order gives mode 0 and the (adapter, holder, music,
 * position) order gives mode 1. Both modes first check connectivity, using NetworkCapabilities
 * from API 29 up and NetworkInfo below it. With no network, both call f1.q with the owner's
 * context and stop, except that mode 0 still goes on for an already downloaded track. Mode 0 keeps
 * the adapter's selectedMusic in step with the tapped row and passes play or download to the
 * TabMusicOnline host. Mode 1 queues a file download through ActivityHolder and reports its state
 * through LiveData kept in the host's view model.
 */
package app.music.adapter

import android.net.ConnectivityManager
import android.os.Build
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.state.StateMatcher
import app.files.SlideshowFileUtils
import app.music2.DownloadState
import app.music2.PlayState
import app.music2.PlayState2
import app.music2.MusicStateLambda
import app.preview.FunctionObserver
import app.callback.OpenHelperCallback
import app.download.core.ActivityHolder
import app.download.request.DownloadRequest
import app.download.request.DownloadRequestBuilder
import com.google.android.gms.internal.measurement.f1
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Music
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.music.TabMusicOnline
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.music.adapter.AdapterMusicOnline.MusicOnlineViewHolder
import java.io.File

// Click handler for online music rows: mode 0 toggles preview playback, mode 1 downloads or applies the track.
class MusicClickListener : View.OnClickListener
{
    // Only ever 0 or 1, as set by the constructors; any value other than 0 takes the download
    // branch in onClick.
    val mode: Int
    val owner: MusicListAdapter
    val music: Music
    val position: Int
    // Used only to pass to updateOnlinePlayback when the selected track is paused, and to show its
    // progressDownload view in mode 1.
    val holder: MusicOnlineViewHolder

    constructor(
        adapter: MusicListAdapter,
        music: Music,
        position: Int,
        holder: MusicOnlineViewHolder
    )
    {
        this.mode = 0
        this.owner = adapter
        this.music = music
        this.position = position
        this.holder = holder
    }

    override fun onClick(view: View)
    {
        when (this.mode)
        {
            0 ->
            {
                val viewType = MusicOnlineViewHolder.VIEW_TYPE
                // The !! makes a null owner context throw here rather than skip the check.
                val cm = owner.context?.let { ctx ->
                    ctx.getSystemService(
                        "connectivity"
                    ) as ConnectivityManager
                }!!
                if (Build.VERSION.SDK_INT >= 29)
                {
                    val networkCapabilities = cm.getNetworkCapabilities(cm.activeNetwork)
                    // A network counts as usable only if it reports transport 1, 3 or 0; a null
                    // capabilities object, meaning no active network, counts as offline.
                    if (networkCapabilities == null || !(networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(
                            3
                        ) || networkCapabilities.hasTransport(0))
                    )
                    {
                        // Offline is allowed when the file is already local, so a downloaded track
                        // can still be toggled.
                        if (!music.isDownloaded) {
                            f1.q(owner.context)
                            return
                        }
                    }
                }
                else
                {
                    val activeNetwork: android.net.NetworkInfo? = cm.activeNetworkInfo
                    val isConnected = activeNetwork?.isConnectedOrConnecting == true
                    if (!isConnected) {
                        if (!music.isDownloaded) {
                            f1.q(owner.context)
                            return
                        }
                    }
                }
                if (owner.selectedMusic == null)
                {
                    // A track that is neither paused nor playing has nothing loaded yet, so its
                    // row goes to PREPARE and the host is asked to fetch it; otherwise the host
                    // resumes it directly.
                    if (!StateMatcher.matchesPlayback(music.state, PlayState2.PAUSE) && !StateMatcher.matchesPlayback(
                            music.state,
                            PlayState2.PLAYING
                        )
                    )
                    {
                        owner.updateOnlinePlayback(null, PlayState(PlayState2.PREPARE), position)
                        val tabHost = owner.host as TabMusicOnline?
                        tabHost?.onMusicDownload(music, position)
                    }
                    else
                    {
                        val tabHost = owner.host as TabMusicOnline?
                        tabHost?.onMusicPlay(music)
                    }
                }
                else if (owner.selectedMusic == music)
                {
                    music.state = PlayState(PlayState2.PAUSE)
                    val tabHost = owner.host as TabMusicOnline?
                    tabHost?.onMusicPlay(music)
                    // indexOf gives -1 if the selected track is no longer in currentList; that
                    // value goes to updateOnlinePlayback as is.
                    val lastIndex = owner.currentList.indexOf(owner.selectedMusic)
                    owner.selectedMusic = null
                    owner.updateOnlinePlayback(holder, music.state, lastIndex)
                    return
                }
                else
                {
                    // Another track was selected: its old row, say index 3, gets STOP before the
                    // tapped row, say 5, is fetched, and selectedMusic then moves to the new
                    // track.
                    val lastIndex = owner.currentList.indexOf(owner.selectedMusic)
                    owner.updateOnlinePlayback(null, PlayState(PlayState2.STOP), lastIndex)
                    val tabHost = owner.host as TabMusicOnline?
                    tabHost?.onMusicDownload(music, position)
                }
                owner.selectedMusic = music
                return
            }

            else ->
            {
                val viewType = MusicOnlineViewHolder.VIEW_TYPE
                // A null context makes this cast to a non-null type throw, so no early return
                // happens here.
                val cm = owner.context?.getSystemService("connectivity") as ConnectivityManager
                if (Build.VERSION.SDK_INT >= 29)
                {
                    val networkCapabilities = cm.getNetworkCapabilities(cm.activeNetwork)
                    if (networkCapabilities == null || !(networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(
                            3
                        ) || networkCapabilities.hasTransport(0))
                    )
                    {
                        // Unlike mode 0, there is no exemption for downloaded tracks: any offline
                        // tap stops here.
                        f1.q(owner.context)
                        return
                    }
                }
                else
                {
                    val networkInfo = cm.activeNetworkInfo
                    if (networkInfo == null || !networkInfo.isConnectedOrConnecting) {
                        f1.q(owner.context)
                        return
                    }
                }
                // The spinner is shown and the tapped view hidden before the host lookup, so a
                // null host returns with that state left in place.
                holder.progressDownload.visibility = View.VISIBLE
                view.visibility = View.GONE
                val tabHost: TabMusicOnline = owner.host as TabMusicOnline? ?: return
                if (!music.isDownloaded) {
                    val viewModel = tabHost.viewModel
                    val str = music.mp3File
                    // The file name is the trimmed name plus the id, e.g. nameMusic " Rain " with
                    // idMusic 42 gives "Rain_42.mp3", which keeps tracks with the same name apart.
                    val musicName = "${music.nameMusic.trim()}_${music.idMusic}.mp3"
                    val currentTimeMillis = SlideshowFileUtils.tempDir
                    val context = viewModel.context
                    val filesDir = context.filesDir
                    val file = File(filesDir, "music_download")
                    if (!file.exists()) {
                        file.mkdirs()
                    }
                    val absolutePath = file.absolutePath
                    val outPath = File(absolutePath, musicName).absolutePath
                    music.stateDownload = DownloadState(PlayState2.DOWNLOADING)
                    // One LiveData per Music key is reused when present, so later clicks and the
                    // callback share the same state holder.
                    val data = viewModel.stateMap[music] as MutableLiveData? ?: MutableLiveData()
                    viewModel.stateMap[music] = data
                    // Posting DOWNLOADING before the observer below is attached still reaches it,
                    // since LiveData gives a new active observer its latest value.
                    data.postValue(music.stateDownload)
                    val builder = DownloadRequestBuilder(str, absolutePath, musicName)
                    builder.id = music.idMusic
                    val task = DownloadRequest(builder)
                    // The callback receives the full output path and the same LiveData, so it can
                    // report completion for this track and row.
                    task.listener = OpenHelperCallback(viewModel, music, outPath, position, data)
                    ActivityHolder.getInstance().enqueue(task)
                    (tabHost.viewModel.stateMap[music] as MutableLiveData<Any?>?)?.observe(
                        tabHost.viewLifecycleOwner,
                        FunctionObserver(
                            MusicStateLambda(
                                position,
                                0,
                                tabHost
                            ), 7
                        )
                    )
                    return
                }
                // An already downloaded track needs no network fetch and is handed straight to the
                // host.
                tabHost.applyMusic(music)
                return
            }
        }
    }

    constructor(
        adapter: MusicListAdapter,
        holder: MusicOnlineViewHolder,
        music: Music,
        position: Int
    )
    {
        // Same arguments as the first constructor in a different order; the order alone selects
        // the download mode.
        this.mode = 1
        this.owner = adapter
        this.holder = holder
        this.music = music
        this.position = position
    }
}
