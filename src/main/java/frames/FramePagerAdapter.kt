/*
 * Supplies a ViewPager with one page per frame pack in items, each a three-column RecyclerView
 * grid of that pack's frames. Pages are built on demand, recorded in pages by position and removed
 * from it when destroyed. Every page reports POSITION_NONE, so refresh makes the pager throw away
 * and rebuild all pages it shows.
 */
package frames

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import app.createvideo.OnItemClickListener
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupFrame
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.frame.FrameDetailAdapter
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseAdapter

/** The frame shop's pages: one grid of frames per frame pack, kept in [pages] by position; a tapped frame goes to [listener]. */
class FramePagerAdapter : PagerAdapter() {
    /**
     * Must be set by the caller; while null, pages are still built and shown but not recorded.
     */
    @JvmField var pages: SparseArray<View>? = null
    @JvmField var context: Context? = null
    /**
     * Every element must be a GroupFrame: getPageTitle and instantiateItem cast each one, so any
     * other type throws ClassCastException.
     */
    @JvmField var items: MutableList<Any?>? = null
    @JvmField var listener: OnItemClickListener? = null

    override fun getCount(): Int = items?.size ?: 0

    override fun isViewFromObject(view: View, any: Any): Boolean = view === any

    override fun getPageTitle(position: Int): CharSequence? = (items!![position] as GroupFrame).eventName

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val group = items!![position] as GroupFrame
        val page = LayoutInflater.from(context).inflate(R.layout.page_shop_items, container, false) as RecyclerView
        val adapter = FrameDetailAdapter(context, group.listItem)
        adapter.groupFrame = group
        // A tapped frame is reported with its pack and its index in the pack; with no listener set
        // the tap does nothing.
        adapter.setOnItemAdapterClick(BaseAdapter.OnItemAdapterClick<Any> { frame, index -> listener?.onItemClick(group, index, frame) }, null)
        page.layoutManager = GridLayoutManager(context, 3)
        page.adapter = adapter
        container.addView(page)
        pages?.put(position, page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
        pages?.remove(position)
    }

    override fun getItemPosition(any: Any): Int = POSITION_NONE

    fun refresh() = notifyDataSetChanged()
}
