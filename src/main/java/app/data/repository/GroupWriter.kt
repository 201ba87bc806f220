/*
 * Writes a batch of entities into one table chosen by kind. Each write runs in its own Room
 * transaction, which is marked successful only if the insert returns. For the font, sticker and
 * frame tables, the batch first passes through keepDownloaded. That read runs inside the same
 * transaction, so the filter and the insert see the same rows. Each subscription emits one value
 * and then completes.
 */
package app.data.repository

import app.db.group.FontDao_Impl
import app.db.group.GroupInsertAdapter
import app.db.group.StickerDao_Impl
import app.db.group.GroupTemplateInsertAdapter
import androidx.room.RoomDatabase
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupItem
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

/**
 *  The Function of this class:
 *  insert a list of items into one table inside a transaction and emit the result
 */
@Suppress("UNCHECKED_CAST")
internal class GroupWriter(
    private val repository: GroupRepository,
    private val groupTemplates: List<*>,
    private val kind: Int
) : ObservableOnSubscribe<Any> {
    /**
     * kinds 0 and 1 write through GroupInsertAdapter, and 2, 3 and 5 through the font, sticker and
     * frame DAOs. Any other value binds each entity into one reused statement. kind 1 emits a boolean
     * and the last branch emits true; the others emit the returned list.
     */
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        // There is no branch for 4, so kind 4, any value above 5 and any negative value all take
        // the template path in else.
        when (kind) {
            0 -> {
                val musicDao = repository.database!!.musicItemDao()
                val db = musicDao.database
                db.assertNotSuspendingTransaction()
                db.beginTransaction()
                val list: List<*>
                try {
                    // The list returned by the adapter is emitted unchanged.
                    list = musicDao.insertAdapter.insertAndReturnIdsList(groupTemplates as List<Any>)
                    // Marked successful only when the insert returns without throwing; the finally
                    // ends the transaction on both paths.
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                emitter.onNext(list)
            }

            1 -> {
                val itemDao = repository.database!!.musicGroupDao()
                val db = itemDao.database
                db.assertNotSuspendingTransaction()
                db.beginTransaction()
                val list: List<*>
                try {
                    list = (itemDao.insertAdapter as GroupInsertAdapter).insertAndReturnIdsList(groupTemplates as List<Any>)
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                // Only whether the returned list is non-empty is emitted, not the list itself.
                emitter.onNext(list.size > 0)
            }

            2 -> {
                val fontDao = repository.database!!.groupFontDao() as FontDao_Impl
                val db = fontDao.database
                db.assertNotSuspendingTransaction()
                db.beginTransaction()
                val list: List<*>
                try {
                    // The filter runs after beginTransaction, so its read of downloaded rows and
                    // this insert happen in one transaction.
                    list = fontDao.insertAdapter.insertAndReturnIdsList(keepDownloaded(db, "GroupFont"))
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                emitter.onNext(list)
            }

            3 -> {
                val stickerDao = repository.database!!.groupStickerDao() as StickerDao_Impl
                val db = stickerDao.database
                db.assertNotSuspendingTransaction()
                db.beginTransaction()
                val list: List<*>
                try {
                    // Same pattern for stickers; keepDownloaded is given the GroupSticker table,
                    // so it reads that table's flags.
                    list = stickerDao.insertAdapter.insertAndReturnIdsList(keepDownloaded(db, "GroupSticker"))
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                emitter.onNext(list)
            }

            5 -> {
                val frameDao = repository.database!!.groupFrameDao()
                val db = frameDao.database
                db.assertNotSuspendingTransaction()
                db.beginTransaction()
                val list: List<*>
                try {
                    // Kind 5 writes frames; filtering against GroupFrame leaves downloaded frame
                    // rows as they are.
                    list = frameDao.insertAdapter.insertAndReturnIdsList(keepDownloaded(db, "GroupFrame"))
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                emitter.onNext(list)
            }

            else -> {
                val templateDao = repository.database!!.groupTemplateDao()
                val db = templateDao.database
                db.assertNotSuspendingTransaction()
                db.beginTransaction()
                try {
                    val adapter = templateDao.insertAdapter as GroupTemplateInsertAdapter
                    // One statement is acquired for the whole batch and rebound for each entity.
                    // The inner finally releases it even if an insert throws, and only then does
                    // the outer finally end the transaction.
                    val statement = adapter.acquire()
                    try {
                        for (entity in groupTemplates) {
                            adapter.bind(statement, entity)
                            statement.executeInsert()
                        }
                    } finally {
                        adapter.release(statement)
                    }
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                // true is emitted whatever the batch size, including for an empty list.
                emitter.onNext(true)
            }
        }
        // Runs after every branch; an exception thrown earlier skips both the emission and this
        // call.
        emitter.onComplete()
    }

    /**
     * The groups to write, less those not downloaded whose row in [table] is: a catalogue reload
     * would otherwise mark a downloaded pack not downloaded again.
     */
    private fun keepDownloaded(db: RoomDatabase, table: String): List<Any> {
        val downloaded = HashSet<Int>()
        // use closes the cursor even if reading fails. table is placed into the SQL text, so only
        // the fixed table names passed above belong here.
        db.query("SELECT eventId FROM $table WHERE isDownloaded = 1", null).use {
            while (it.moveToNext()) downloaded.add(it.getInt(0))
        }
        // Example: if eventId 7 is stored as downloaded, an incoming 7 marked downloaded is kept,
        // an incoming 7 whose flag is false or null is dropped, and an incoming 8 is kept.
        return (groupTemplates as List<GroupItem>).filter { it.getDownloaded() == true || it.eventId !in downloaded }
    }
}
