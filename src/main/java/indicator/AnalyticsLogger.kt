package indicator

import androidx.viewpager2.widget.ViewPager2
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.onboarding.custom_view.DotsIndicator

/** Ties a dots indicator to a pager: one dot per page, the shown page's dot highlighted, a tapped dot's page shown. */
class AnalyticsLogger(private val kind: Int) {
    fun attach(dots: DotsIndicator, pager: ViewPager2) {
        dots.pager = object : DotsIndicator.Pager {
            override val count get() = pager.adapter?.itemCount ?: 0
            override fun setCurrentItem(item: Int) {
                pager.currentItem = item
            }
        }
        dots.setDotCount(pager.adapter?.itemCount ?: 0)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                dots.select(position)
            }
        })
    }
}
