package app.music

import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.MusicGroup

/** Hears which music category was picked on Home. */
interface MusicSelection {
    fun openMusicGroup(musicGroup: MusicGroup, groupPosition: Int)
}
