/*
 * Serves one TabMusicOnline page per music group, giving it the group's tracks and index as
 * arguments. Page ids carry a generation counter beside the position, so after setGroups the old
 * ids stop matching and FragmentStateAdapter builds fresh pages instead of keeping stale ones.
 */
package adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Music
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.MusicGroup
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.music.TabMusicOnline

/** One page of tracks per online music category; setGroups replaces the categories. */
class CategoryMusicAdapter(activity: FragmentActivity, private val groups: ArrayList<MusicGroup>) :
    FragmentStateAdapter(activity) {

    private var generation = 0L

    fun setGroups(newGroups: List<MusicGroup>) {
        generation++
        groups.clear()
        groups.addAll(newGroups)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = groups.size

    /**
     * The generation sits in the high 32 bits and the position in the low 32: generation 2,
     * position 3 gives (2 shl 32) or 3 = 8589934595.
     */
    override fun getItemId(position: Int): Long = (generation shl 32) or position.toLong()

    override fun containsItem(itemId: Long): Boolean =
        (itemId ushr 32) == generation && (itemId and 0xFFFFFFFFL) < groups.size

    override fun createFragment(position: Int): Fragment {
        val page = TabMusicOnline()
        page.arguments = Bundle().apply {
            // orEmpty turns a null track list into an empty page, and the tracks are copied into
            // the ArrayList that putParcelableArrayList needs.
            putParcelableArrayList("key_list_music", ArrayList<Music>(groups[position].listItem.orEmpty()))
            putInt("key_position", position)
        }
        return page
    }
}
