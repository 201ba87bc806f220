/*
 * Draws the dots as plain views in a horizontal row. It marks the chosen one by giving every dot a
 * fresh oval background in either the primary colour or grey.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.onboarding.custom_view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.fragments.IndexedClickListener
import com.valrerex.videomaker.videofromphoto.videoeditor.R

/** One dot per page; the current page's dot is highlighted, and a tapped dot shows its page. */
class DotsIndicator(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /** The pages the dots stand for, as IndexedClickListener moves them. */
    interface Pager {
        val count: Int
        fun setCurrentItem(item: Int)
    }

    @JvmField var pager: Pager? = null
    @JvmField var dotsClickable = true

    init {
        orientation = HORIZONTAL
    }

    fun setDotCount(count: Int) {
        removeAllViews()
        // 8 dp converted to pixels, used for each dot's width and height and for the gap after it.
        val size = (8 * resources.displayMetrics.density).toInt()
        repeat(count) {
            val dot = View(context)
            dot.setOnClickListener(IndexedClickListener(it, 1, this))
            addView(dot, LayoutParams(size, size).apply { marginEnd = size })
        }
        // A new set of dots starts at the first page. With a count of 0 there are no children, and
        // select changes nothing.
        select(0)
    }

    /**
     * A position outside 0 until childCount leaves every dot grey.
     */
    fun select(position: Int) {
        for (i in 0 until childCount) {
            val color = if (i == position) R.color.colorPrimary else R.color.grey_999
            getChildAt(i).background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(ContextCompat.getColor(context, color))
            }
        }
    }
}
