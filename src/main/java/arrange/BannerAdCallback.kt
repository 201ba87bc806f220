package arrange

import android.view.View
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.img_arrange.ImageArrangeActivity

/** The arrange screen's banner shimmer: mode 0 shows and starts it while the banner loads, any other mode hides it. */
class BannerAdCallback(val activity: ImageArrangeActivity, val mode: Int) : () -> Unit {
    override fun invoke() {
        val shimmer = activity.fr_banner_home.shimer
        if (mode == 0) {
            shimmer.visibility = View.VISIBLE
            shimmer.startShimmer()
        } else {
            shimmer.visibility = View.GONE
            shimmer.stopShimmer()
        }
    }
}
