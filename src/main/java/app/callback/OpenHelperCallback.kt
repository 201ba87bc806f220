package app.callback

import androidx.lifecycle.MutableLiveData
import app.music2.DownloadState
import app.music2.MusicState
import app.music2.MusicViewModel
import app.music2.PlayState2
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Music

/**
 * Hears how a track's download ended: a written file marks the track downloaded at outPath; either
 * way the new download state goes to the track's state LiveData.
 */
class OpenHelperCallback(
    val viewModel: MusicViewModel,
    val music: Music,
    val outPath: String,
    val position: Int,
    val data: MutableLiveData<MusicState>
) {
    fun onDownloadComplete() {
        music.isDownloaded = true
        music.path = outPath
        music.stateDownload = DownloadState(PlayState2.DOWNLOAD_SUCCESS)
        data.postValue(music.stateDownload)
    }

    fun onError() {
        music.stateDownload = DownloadState(PlayState2.DOWNLOAD_FAILED)
        data.postValue(music.stateDownload)
    }
}
