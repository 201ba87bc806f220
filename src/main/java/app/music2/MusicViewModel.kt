package app.music2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.player.EmptyStateCallback
import app.preview.SwitchFunction
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Music
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.MusicGroup

class MusicViewModel(application: Application) : AndroidViewModel(application) {
    private val tag = "MusicViewModel"

    val musicLiveData = MutableLiveData<Music>()
    /**
     * One state LiveData per Music, keyed by Music's equals and hashCode.
     */
    val stateMap = hashMapOf<Music, MutableLiveData<MusicState>>()

    private val musicExtensions = listOf(".m4a", ".wav", ".3gpp", ".3gp", ".amr", ".mp3", ".wav")

    var musicGroup: MusicGroup? = null
    var currentIndex = 0

    val mutableLiveData = MutableLiveData<MutableList<Music>>()

    val liveData: LiveData<MutableList<Music>> = mutableLiveData

    var playingMusic: Music? = null
    var isPreparing = false

    /**
     * When components exist, the music argument is unused and R1 gets the negation of A1. Without
     * components, play starts it with an empty callback.
     */
    fun togglePlayback(music: Music) {
        val player = MusicPlayer.getPlayer(getApplication<Application>().applicationContext)
        val components = player.components
        if (components != null) {
            components.R1(!components.A1())
        } else {
            player.play(music, EmptyStateCallback())
        }
    }

    fun prepareMusic(music: Music) {
        musicLiveData.value = music
        // An existing LiveData is reused so observers registered earlier keep receiving states.
        val stateLiveData = stateMap[music] ?: MutableLiveData()
        stateMap[music] = stateLiveData
        // PREPARE is set before play, so observers see it ahead of anything the callback posts.
        stateLiveData.value = PlayState(PlayState2.PREPARE)
        val player = MusicPlayer.getPlayer(getApplication<Application>().applicationContext)
        player.play(music, SwitchFunction(stateLiveData, 20))
    }
}
