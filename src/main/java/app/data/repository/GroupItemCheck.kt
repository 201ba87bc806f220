package app.data.repository

import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupFrame
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupItem
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupSticker
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.ItemType
import app.db.group.StickerDao_Impl
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

/**
 *  The Function of this class:
 *  pass a GroupSticker or GroupFrame to its DAO and emit whether any row was affected: kind 0 stores
 *  the item's row as it is now (a finished download), any other kind deletes it
 */
internal class GroupItemCheck(
    private val groupItem: GroupItem?,
    private val repository: GroupRepository,
    private val kind: Int
) : ObservableOnSubscribe<Any> {

    /**
     * groupItem must be non-null. kind 0 emits false for item types other than sticker or frame,
     * because -1 is not above 0. Other kinds cast every non-sticker to GroupFrame.
     */
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        when (kind) {
            // The count returned by the update is compared with 0, so true means at least one row
            // was affected.
            0 -> emitter.onNext(
                when (groupItem!!.itemType) {
                    ItemType.STICKER -> {
                        (repository.database!!.groupStickerDao() as StickerDao_Impl).updateAdapter.handle(groupItem)
                    }

                    ItemType.FRAME -> {
                        repository.database!!.groupFrameDao().updateAdapter.handle(groupItem)
                    }

                    else -> -1
                } > 0
            )
            else -> emitter.onNext(
                when (groupItem!!.itemType) {
                    ItemType.STICKER -> {
                        repository.database!!.groupStickerDao().delete(groupItem as GroupSticker)
                    }

                    else -> repository.database!!.groupFrameDao().delete(groupItem as GroupFrame)
                } > 0
            )
        }
        emitter.onComplete()
    }
}
