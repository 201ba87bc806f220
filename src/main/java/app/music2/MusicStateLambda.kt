/*
 * Callback that forwards a MusicState to the row view holder at a fixed adapter position, choosing
 * the list and the adapter update by type. Types 0 and 1 cast the owner to TabMusicOnline, and any
 * other type casts it to MusicOfflineFragment. An owner of the wrong class throws
 * ClassCastException.
 */
package app.music2

import androidx.fragment.app.Fragment
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.music.MusicOfflineFragment
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.music.TabMusicOnline
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.music.adapter.AdapterMusicOffline.MusicOfflineViewHolder
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.music.adapter.AdapterMusicOnline.MusicOnlineViewHolder

class MusicStateLambda(
    private val position:Int,
    private val type:Int,
    private val owner: Fragment
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The value must be a MusicState; null or any other type throws here.
        val state = value as MusicState
        when(type) {
            // Type 0 passes every state except PlayState to updateDownloadState, so playback
            // changes never reach the download UI.
            0 -> {
                if (state !is PlayState) {
                    with(owner as TabMusicOnline) {
                        val viewHolder =
                            rv_music_online.findViewHolderForAdapterPosition(position)
                        // findViewHolderForAdapterPosition returns null when the row is not laid
                        // out, and the safe cast keeps that null, so the adapter may receive a
                        // null holder along with the position.
                        val holder = viewHolder as? MusicOnlineViewHolder
                        adapter?.updateDownloadState(
                            holder,
                            state,
                            position
                        )
                    }
                }
            }
        1-> {
                // Type 1 forwards every state except DownloadState to updateOnlinePlayback.
                if (state !is DownloadState) {
                    with(owner as TabMusicOnline) {
                        val viewHolder =
                            rv_music_online.findViewHolderForAdapterPosition(position)
                        val holder = viewHolder as? MusicOnlineViewHolder
                        adapter?.updateOnlinePlayback(
                            holder,
                            state,
                            position
                        )
                    }
                }
            }
        else-> {
                // Every other type sends all states, unfiltered, to the offline adapter.
                with(owner as MusicOfflineFragment) {
                    val viewHolder =
                        rv_music_offline.findViewHolderForAdapterPosition(position)
                    val holder = viewHolder as? MusicOfflineViewHolder
                    adapterMusicOffline.updateOfflinePlayback(holder, state, position)
                }
        }
        }
    }
}
