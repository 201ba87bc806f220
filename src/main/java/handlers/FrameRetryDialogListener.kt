package handlers

import android.content.DialogInterface
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.font.FontDetailsActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.frame.FrameDetailsActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.sticker.StickerDetailsActivity

/**
 * The retry button of the shop's "the ad could not load" dialogs: asks the details screen for the
 * rewarded ad again. Kind 0 is the sticker screen, 2 the font screen, any other the frame screen.
 */
class FrameRetryDialogListener(val activity: Any, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> (activity as StickerDetailsActivity).showAdThenDownload()
            2 -> (activity as FontDetailsActivity).showDownloadAd()
            else -> (activity as FrameDetailsActivity).showDownloadAd()
        }
    }
}
