package repository

import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Music
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.network.response.MusicResponse2
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import logging.DebugLog

/**
 * kind 1 turns the music catalogue into its tracks, each track's file under the catalogue's root;
 * kind 0 logs a failed music-group load.
 */
class AsyncNotifier(private val kind: Int) : Function<Any, Any>, Consumer<Throwable> {
    override fun apply(value: Any): Any {
        val response = value as MusicResponse2
        val musics = ArrayList<Music>()
        for (group in response.data) {
            for (music in group.musicList) {
                music.mp3File = response.urlRoot + music.mp3File
                musics.add(music)
            }
        }
        return musics
    }

    override fun accept(error: Throwable) {
        DebugLog.log("loadDataFromServer", kind, error.message)
    }
}
