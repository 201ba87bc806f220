package app.music

import android.view.View
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.MusicGroup

// Click listener for a music group's cover (mode 0) and its "more" view (mode 1); both open the group
class CategoryMusicClickListener(
    @JvmField val adapter: CategoryMusicAdapter,
    @JvmField val musicGroup: MusicGroup,
    @JvmField val position: Int,
    @JvmField val mode: Int
) : View.OnClickListener {
    /**
     * Both modes make the same call, and nothing happens while the adapter's listener is null.
     */
    override fun onClick(v: View?) {
        if (mode == 0) {
            adapter.listener?.openMusicGroup(musicGroup, position)
        } else {
            adapter.listener?.openMusicGroup(musicGroup, position)
        }
    }
}
