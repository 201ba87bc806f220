/*
 * Backs a ViewPager with one RecyclerView page per entry of items, each entry a GroupFont. Each
 * page's grid adapter forwards taps to owner together with the group. Pages are rebuilt, not
 * reused, whenever the data changes.
 */
package app.fonts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import app.createvideo.OnItemClickListener
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupFont
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.font.FontDetailsActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.font.FontDetailsAdapter
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseAdapter

/** The font shop's pages: one grid of fonts per font pack; a tapped font goes to [owner] with its pack and position. */
class FontPagerAdapter : PagerAdapter() {
    @JvmField var activity: FontDetailsActivity? = null
    @JvmField var items: MutableList<Any?>? = null
    @JvmField var owner: OnItemClickListener? = null

    /**
     * With items unset the pager has no pages. getPageTitle and instantiateItem assume items is
     * set and that every entry is a GroupFont.
     */
    override fun getCount(): Int = items?.size ?: 0

    /**
     * instantiateItem returns the page view itself as the key, so identity is enough.
     */
    override fun isViewFromObject(view: View, any: Any): Boolean = view === any

    override fun getPageTitle(position: Int): CharSequence? = (items!![position] as GroupFont).eventName

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val group = items!![position] as GroupFont
        val page = LayoutInflater.from(container.context).inflate(R.layout.page_shop_items, container, false) as RecyclerView
        val adapter = FontDetailsAdapter(container.context, group.listItem)
        adapter.groupItem = group
        // owner is read at tap time, so it can be set after the pages exist; while it is null,
        // taps do nothing.
        adapter.setOnItemAdapterClick(BaseAdapter.OnItemAdapterClick<Any> { font, index -> owner?.onItemClick(group, index, font) }, null)
        // Each page lays its fonts out in three columns.
        page.layoutManager = GridLayoutManager(container.context, 3)
        page.adapter = adapter
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }

    /**
     * POSITION_NONE marks every page as changed, so notifyItemsChanged destroys and recreates all
     * pages.
     */
    override fun getItemPosition(any: Any): Int = POSITION_NONE

    fun notifyItemsChanged() = notifyDataSetChanged()
}
