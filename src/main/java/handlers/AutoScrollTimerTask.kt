package handlers

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.sticker.AllStickerInShopActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.sticker.BannerAutoScrollTask
import java.util.TimerTask

/** The sticker shop's banner timer: each tick moves the banner on, on the screen's own thread. */
class AutoScrollTimerTask(@JvmField val target: Any, val kind: Int) : TimerTask() {
    override fun run() {
        (target as AllStickerInShopActivity).handler?.post(BannerAutoScrollTask(this))
    }
}
