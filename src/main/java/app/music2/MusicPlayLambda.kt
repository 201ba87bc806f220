/*
 * Callback that takes a Music item, ignores null, and makes it the view model's playingMusic.
 * Before switching, it marks the previously playing entry in musicList as stopped and refreshes
 * that row in the adapter.
 */
package app.music2

import logging.DebugLog
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Music
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.music.TabMusicOnline

class MusicPlayLambda(
    private val tab: TabMusicOnline,
    private val musicList: ArrayList<Music>?,
    private val position: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        with(value as Music?) {
            if(this==null) return
            val playing = tab.viewModel.playingMusic
            // A local item stops the previous entry even when it is this same item, and it clears
            // the adapter's selection. If the previous entry is not in musicList, playingMusic
            // stays unchanged. musicList must be non-null whenever something is playing, or the !!
            // throws.
            if (isLocal && playing != null) {
                val indexOf = musicList!!.indexOf(playing)
                if (indexOf != -1) {
                    musicList[indexOf].state = PlayState(PlayState2.STOP)
                    tab.adapter?.notifyItemChanged(indexOf)
                    tab.adapter?.selectedMusic = null
                    tab.viewModel.playingMusic = this
                    DebugLog.log("Current Music",position,nameMusic,indexOf,">>>>>")
                }
            } else if (playing != null && playing != this) {
                val indexOf = musicList!!.indexOf(playing)
                if (indexOf != -1) {
                    musicList[indexOf].state = PlayState(PlayState2.STOP)
                    tab.adapter?.notifyItemChanged(indexOf)
                    tab.viewModel.playingMusic = this
                    DebugLog.log("Current Music",position,nameMusic,indexOf,">>>>>")
                }else{
                    DebugLog.log("Current Music",position,nameMusic,indexOf)
                }
            } else {
                // Reached when nothing is playing, or when an online item equals the one already
                // playing.
                tab.viewModel.playingMusic = this
                DebugLog.log("Current Music",position,nameMusic,">>>>>")
            }
        }
    }
}
