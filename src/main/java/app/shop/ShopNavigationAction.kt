package app.shop

import android.content.Intent
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.ShopActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.font.FontDetailsActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.frame.FrameDetailsActivity
import fa.L
import fa.d_2

/**
 * For actions 0 and 1, target must be a ShopActivity; for any other action it must be a d_2. A
 * wrong type throws ClassCastException.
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
                // Either details screen reads the chosen position from the "DATA_RESULT" extra.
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
                // position must be a valid index into e0(), or this throws.
                return (target as d_2).e0()[position] as L
            }
        }
    }
}
