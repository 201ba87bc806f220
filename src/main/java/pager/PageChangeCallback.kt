/*
 * Copies each newly selected ViewPager2 page position into the IntroActivity's pageState, so
 * observers of that state follow the swipe.
 */
package pager

import androidx.viewpager2.widget.ViewPager2
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.onboarding.IntroActivity

/** Publishes the onboarding page that is shown. */
class PageChangeCallback(private val activity: IntroActivity, private val kind: Int) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        activity.pageState.value = position
    }
}
