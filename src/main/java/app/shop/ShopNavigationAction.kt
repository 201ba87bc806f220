/*
 * For action 0 or 1, starts the frame or font details screen from the ShopActivity target and
 * passes position along. Any other action does nothing. The result is always Unit, typed as Any.
 */
package app.shop

import android.content.Intent
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.ShopActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.font.FontDetailsActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.frame.FrameDetailsActivity

/**
 * For actions 0 and 1, target must be a ShopActivity, or ClassCastException is thrown.
 */
class ShopNavigationAction(
    val position: Int,
    val action: Int,
    val target: Any?
) : () -> Any {

    override fun invoke(): Any {
        // 0: open frame details, 1: open font details, otherwise: value parameter at position
        when (action) {
            0 -> {
                val activity = target as ShopActivity
                val intent = Intent(activity, FrameDetailsActivity::class.java)
                // position travels as an Int extra under DATA_RESULT. For position 3, the started
                // screen receives DATA_RESULT = 3.
                intent.putExtra("DATA_RESULT", position)
                activity.startActivity(intent)
                return Unit
            }
            1 -> {
                val activity = target as ShopActivity
                val intent = Intent(activity, FontDetailsActivity::class.java)
                intent.putExtra("DATA_RESULT", position)
                activity.startActivity(intent)
                return Unit
            }
            else -> {
                // Any other action, negative values included, returns without reading target, so
                // target may be null or of any type here.
                return Unit
            }
        }
    }
}
