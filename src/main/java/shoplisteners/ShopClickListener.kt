package shoplisteners

import android.view.View
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.ShopActivity

/** A click on one of the shop's buttons ([index] 0 is back, 1 to 7 the tabs), handed to the screen. */
class ShopClickListener(val activity: ShopActivity, val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.onViewClicked(view)
    }
}
