/*
 * Builds each frame-group page on demand as a four-column grid of that group's frames with nothing
 * selected, and keeps the grid's adapter in pages under its position until the page is destroyed.
 * The lateinit pages, context and groups must be set before the pager first asks for a count or
 * page. The listener is assigned to each page adapter when that page is made, so a later change to
 * it reaches only pages made afterwards.
 */
package adapters

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import app.createvideo.OnItemClickListener
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupFrame
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.adapter.AdapterForItemPager

/**
 * The frame panel's pages, one per frame group: each is a grid of the group's frames whose clicks
 * go to [listener]. The page adapters on show are kept in [pages] by position.
 */
class FrameAdapter : PagerAdapter() {
    lateinit var pages: SparseArray<AdapterForItemPager>
    lateinit var context: Context
    lateinit var groups: MutableList<GroupFrame>
    var listener: OnItemClickListener? = null

    override fun getCount(): Int = groups.size

    override fun getPageTitle(position: Int): CharSequence? = groups[position].eventName

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val group = groups[position]
        val adapter = AdapterForItemPager(context, group.listItem)
        adapter.groupItem = group
        adapter.listener = listener
        // Setting both to -1 starts every new page with no frame selected.
        adapter.selectedPosition = -1
        adapter.previousPosition = -1
        pages.put(position, adapter)
        val grid = RecyclerView(context)
        grid.layoutManager = GridLayoutManager(context, 4)
        grid.adapter = adapter
        container.addView(grid)
        return grid
    }

    override fun destroyItem(container: ViewGroup, position: Int, page: Any) {
        container.removeView(page as View)
        pages.remove(position)
    }

    /**
     * instantiateItem returns the grid view itself as the page object, so an identity check is
     * enough.
     */
    override fun isViewFromObject(view: View, page: Any): Boolean = view === page

    /**
     * POSITION_NONE makes notifyDataSetChanged rebuild every page instead of keeping old grids, so
     * changes to groups show.
     */
    override fun getItemPosition(page: Any): Int = POSITION_NONE
}
