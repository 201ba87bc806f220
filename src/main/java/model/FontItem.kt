package model

import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupItem
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.network.response.GroupFontResponse

/** A downloaded font with the pack it belongs to. */
class FontItem(@JvmField val group: GroupItem, @JvmField val font: GroupFontResponse.Font)
