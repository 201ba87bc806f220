package shopmanager

import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Frame
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupFrame

/** A downloaded frame ([sticker]) with the pack ([root]) it belongs to. */
class FrameDownloadedItem(@JvmField val root: GroupFrame, @JvmField val sticker: Frame)
