package callbacks

import android.view.View
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.onboarding.IntroActivity

/** An onboarding next button (index 0 to 3): turns to the next page, or opens Home from the last. */
class IntroClickListener(private val activity: IntroActivity, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.goToNextPage()
    }
}
