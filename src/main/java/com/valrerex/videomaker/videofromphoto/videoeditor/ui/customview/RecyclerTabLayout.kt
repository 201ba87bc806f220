/*
 * Keeps indicatorPosition in step with the pager in two ways. The page listener moves it while
 * swiping and on selection. A tab click sets the pager's current item, and the pager then reports
 * back through that same listener. Each move rebinds every tab, so only the marked one is bold.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

/**
 * A scrolling strip of the pager's page titles: a tap opens that page, and the tab of the page on
 * show is bold and scrolled into view.
 */
class RecyclerTabLayout(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    @JvmField var indicatorPosition = 0
    private var positionThreshold = 0.5f
    private var viewPager: ViewPager? = null

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
    }

    fun setUpWithViewPager(pager: ViewPager) {
        viewPager = pager
        adapter = TabAdapter()
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Past the threshold the next page's tab is the one marked.
                val target = if (positionOffset > positionThreshold) position + 1 else position
                // With position 2 and the default threshold of 0.5, an offset of 0.7 marks tab 3
                // and an offset of 0.3 marks tab 2. selectTab runs only when the mark moves,
                // because this method is called on every scroll frame.
                if (target != indicatorPosition) selectTab(target)
            }

            override fun onPageSelected(position: Int) {
                selectTab(position)
            }
        })
    }

    fun setPositionThreshold(threshold: Float) {
        positionThreshold = threshold
    }

    fun selectTab(position: Int) {
        indicatorPosition = position
        // A full rebind, so the old tab turns normal and the new one bold.
        adapter?.notifyDataSetChanged()
        scrollToPosition(position)
    }

    private inner class TabAdapter : Adapter<ViewHolder>() {
        /**
         * Read from the pager's adapter each time, giving 0 until a pager with an adapter is set.
         */
        override fun getItemCount(): Int = viewPager?.adapter?.count ?: 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val tab = TextView(parent.context)
            val padding = (12 * resources.displayMetrics.density).toInt()
            tab.setPadding(padding, padding, padding, padding)
            tab.gravity = Gravity.CENTER
            tab.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return object : ViewHolder(tab) {}
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val tab = holder.itemView as TextView
            tab.text = viewPager?.adapter?.getPageTitle(position)
            tab.setTypeface(null, if (position == indicatorPosition) Typeface.BOLD else Typeface.NORMAL)
            // The position is read when the tab is tapped, not when it is bound, so a holder that
            // has since moved still opens its current page.
            tab.setOnClickListener { viewPager?.currentItem = holder.absoluteAdapterPosition }
        }
    }
}
