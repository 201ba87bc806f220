package app.music.adapter

import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Music

/** A music tab that hosts a MusicListAdapter: it plays, downloads and applies the tracks the list hands it. */
interface MusicPlayerListener {
    fun onMusicApply(music: Music)
    fun onMusicPlay(music: Music)
    fun onMusicDownload(music: Music, position: Int)
}
