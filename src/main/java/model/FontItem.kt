package model

import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupItem
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.network.response.GroupFontResponse

/** A downloaded font with the pack it belongs to (ProductListObserver fills both in). */
class FontItem {
    lateinit var group: GroupItem
    lateinit var font: GroupFontResponse.Font
}
