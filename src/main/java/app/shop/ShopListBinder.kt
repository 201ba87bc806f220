/*
 * Pushes a loaded list into one of ShopActivity's three adapters, picked by listType.
 */
package app.shop

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.ShopActivity

class ShopListBinder(
    val activity: ShopActivity,
    val listType: Int
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        // The unchecked cast only checks that data is a List. A null or non-list argument throws
        // here, while wrong element types pass through to setData.
        @Suppress("UNCHECKED_CAST")
        val list = data as List<Nothing>
        // 0: frames, 1: fonts, otherwise: stickers
        when (listType) {
            0 -> activity.frameListAdapter!!.setData(list)
            1 -> activity.fontListAdapter!!.setData(list)
            else -> activity.stickerListAdapter!!.setData(list)
        }
    }
}
