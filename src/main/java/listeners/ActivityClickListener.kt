/*
 * Dispatches one bound click to a handler chosen by kind; target is an untyped reference cast to
 * the screen that kind names, so a target of the wrong type for its kind throws ClassCastException
 * on click.
 */
package listeners

import android.view.View
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.font.FontDetailsActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.frame.FrameDetailsActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.manager.frame.AllItemFrameFragment
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.manager.sticker.AllPackageStickerDownloadedFragment
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.manager.sticker.DetailStickerFragment
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.sticker.AllStickerInShopActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.selectimage.DetailGalleryFragment
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.selectimage.PickPhotoActivity

/** The click that a screen's view binding wires to one of its buttons; [kind] names the screen. */
class ActivityClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Kinds 1 and 5 hand the tapped view on; every other kind calls a no-argument handler. Any
        // kind outside 0 to 6, negative ones too, lands in the else branch, the frame details
        // screen's back.
        when (kind) {
            0 -> (target as AllItemFrameFragment).onClickBack()
            1 -> (target as AllPackageStickerDownloadedFragment).onClickView(view)
            2 -> (target as DetailStickerFragment).onClickDelete()
            3 -> (target as AllStickerInShopActivity).onClickBack()
            4 -> (target as DetailGalleryFragment).onViewClicked()
            5 -> (target as PickPhotoActivity).onClickBack(view)
            6 -> (target as FontDetailsActivity).onClickBack()
            else -> (target as FrameDetailsActivity).onClickBack()
        }
    }
}
