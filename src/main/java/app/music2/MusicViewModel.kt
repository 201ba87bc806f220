/*
 * Holds the music screen's state: the local track list, the online categories, the track being
 * played, and one MutableLiveData of MusicState per Music in stateMap. prepareMusic sets the
 * current track, marks its state as preparing, and starts playback through the shared player
 * holder, handing it that LiveData. togglePlayback only flips playWhenReady once a player exists.
 */
package app.music2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.preview.SwitchFunction
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.VideoSlideShowDatabaseNew
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Music
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.MusicGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import music.MusicComponentHolder

class MusicViewModel(application: Application) : AndroidViewModel(application) {
    private val tag = "MusicViewModel"

    val musicLiveData = MutableLiveData<Music>()
    /**
     * Keyed by Music, so lookups rely on Music's equals and hashCode. An entry is created the
     * first time a track is prepared and reused afterwards.
     */
    val stateMap = hashMapOf<Music, MutableLiveData<MusicState>>()

    private val musicExtensions = listOf(".m4a", ".wav", ".3gpp", ".3gp", ".amr", ".mp3", ".wav")

    var musicGroup: MusicGroup? = null
    var currentIndex = 0

    val mutableLiveData = MutableLiveData<MutableList<Music>>()

    val liveData: LiveData<MutableList<Music>> = mutableLiveData

    var playingMusic: Music? = null
    var isPreparing = false

    /** The online music categories, as last read by loadMusicOnline. */
    val musicGroups = MutableLiveData<List<MusicGroup>>()

    val context: Application
        get() = getApplication()

    /**
     * When a player exists, the music argument is unused and playback is paused or resumed.
     * Without one, play starts it with an empty callback.
     */
    fun togglePlayback(music: Music) {
        val holder = MusicComponentHolder.get(getApplication<Application>().applicationContext)
        val components = holder.player
        if (components != null) {
            components.playWhenReady = !components.playWhenReady
        } else {
            holder.play(music, IgnoreStateAction)
        }
    }

    /** Reads the categories that are not hidden from the database into musicGroups. */
    suspend fun loadMusicOnline() {
        val groups = withContext(Dispatchers.IO) {
            // The DAO read runs on IO, and the result is then set through value on the caller's
            // thread, which must be the main thread.
            VideoSlideShowDatabaseNew.getInstance().musicGroupDao().all.filter { !it.gone }
        }
        musicGroups.value = groups
    }

    fun prepareMusic(music: Music) {
        musicLiveData.value = music
        // Reusing the track's existing LiveData keeps observers attached by earlier calls
        // receiving the new states.
        val stateLiveData = stateMap[music] ?: MutableLiveData()
        stateMap[music] = stateLiveData
        stateLiveData.value = PlayState(PlayState2.PREPARE)
        val player = MusicComponentHolder.get(getApplication<Application>().applicationContext)
        player.play(music, SwitchFunction(stateLiveData, 20))
    }
}
