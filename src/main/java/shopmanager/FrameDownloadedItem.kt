package shopmanager

import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Frame
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupFrame

/** A downloaded frame ([sticker]) with the pack ([root]) it belongs to (ProductListObserver fills both in). */
class FrameDownloadedItem {
    lateinit var root: GroupFrame
    lateinit var sticker: Frame
}
