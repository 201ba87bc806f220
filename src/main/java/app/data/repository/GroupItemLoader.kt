/*
 * Reads every row of GroupFont (kind 0) or GroupSticker (any other kind) through a raw Room query
 * and builds one entity object by hand for each cursor row. Both branches take the same steps:
 * acquire the query, open a cursor, look up the column indexes by name, copy each column into a
 * new item, then close the cursor and release the query. The finished list is emitted once and
 * then the emitter completes, so a subscriber sees a single value per subscription. The branches
 * differ only in the entity class they create and the converter they use for the listItem column.
 */
package app.data.repository

import app.db.group.FontDao_Impl
import app.db.group.StickerDao_Impl
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.convert.FontConvert
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.convert.StickerConvert
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupFont
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupItem
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupSticker
import androidx.room.RoomSQLiteQuery
import io.reactivex.rxjava3.core.ObservableEmitter
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import io.reactivex.rxjava3.core.ObservableOnSubscribe

/**
 *  The Function of this class:
 *  load all rows of the GroupFont (kind 0) or GroupSticker table and emit them as a list
 */
internal class GroupItemLoader(
    private val repository: GroupRepository,
    private val kind: Int
) : ObservableOnSubscribe<Any> {

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        when (kind) {
            0 -> {
                // The cast to FontDao_Impl is what exposes its database; any other DAO
                // implementation would throw ClassCastException here.
                val fontDao = repository.database!!.groupFontDao() as FontDao_Impl
                // The 0 means the SQL has no bound arguments. The pooled query object must be
                // given back with release(), which the finally does.
                val query = RoomSQLiteQuery.acquire("SELECT * FROM GroupFont", 0)
                val db = fontDao.database
                // Room's check that this blocking read is not made from inside a suspending
                // transaction.
                db.assertNotSuspendingTransaction()
                val cursor = DBUtil.query(db, query, false, null)
                val list: ArrayList<GroupItem>
                // If any read below throws, the finally still closes the cursor and calls
                // query.release(). The exception then leaves e() before anything is emitted.
                try {
                    // Indexes are found by name once, before the loop, so the loop does not depend
                    // on the column order of the table.
                    val eventIdIndex = CursorUtil.getColumnIndex(cursor, "eventId")
                    val eventNameIndex = CursorUtil.getColumnIndex(cursor, "eventName")
                    val urlThumbIndex = CursorUtil.getColumnIndex(cursor, "urlThumb")
                    val urlZipIndex = CursorUtil.getColumnIndex(cursor, "urlZip")
                    val isAssetIndex = CursorUtil.getColumnIndex(cursor, "isAsset")
                    val isProIndex = CursorUtil.getColumnIndex(cursor, "isPro")
                    val isFreeIndex = CursorUtil.getColumnIndex(cursor, "isFree")
                    val isAdRewardIndex = CursorUtil.getColumnIndex(cursor, "isAdReward")
                    val isDownloadedIndex = CursorUtil.getColumnIndex(cursor, "isDownloaded")
                    val timeCreateIndex = CursorUtil.getColumnIndex(cursor, "timeCreate")
                    val listItemIndex = CursorUtil.getColumnIndex(cursor, "listItem")
                    val rootUrlIndex = CursorUtil.getColumnIndex(cursor, "rootUrl")
                    val sizeIndex = CursorUtil.getColumnIndex(cursor, "size")
                    // Sized to the row count up front. An empty table gives an empty list, and
                    // that list is still emitted.
                    list = ArrayList(cursor.count)
                    while (cursor.moveToNext()) {
                        // Typed as GroupItem, so the fields set below are those of the shared base
                        // type, whichever subclass is built.
                        val item: GroupItem = GroupFont()
                        item.eventId = cursor.getInt(eventIdIndex)
                        item.setEventName(if (cursor.isNull(eventNameIndex)) null else cursor.getString(eventNameIndex))
                        item.setUrlThumb(if (cursor.isNull(urlThumbIndex)) null else cursor.getString(urlThumbIndex))
                        item.setUrlZip(if (cursor.isNull(urlZipIndex)) null else cursor.getString(urlZipIndex))
                        // Flags are stored as integers: NULL stays null, 0 becomes false, and any
                        // other value, such as 1 or 2, becomes true.
                        item.setAsset(if (cursor.isNull(isAssetIndex)) null else cursor.getInt(isAssetIndex) != 0)
                        item.setPro(if (cursor.isNull(isProIndex)) null else cursor.getInt(isProIndex) != 0)
                        item.setFree(if (cursor.isNull(isFreeIndex)) null else cursor.getInt(isFreeIndex) != 0)
                        item.setAdReward(if (cursor.isNull(isAdRewardIndex)) null else cursor.getInt(isAdRewardIndex) != 0)
                        item.setDownloaded(if (cursor.isNull(isDownloadedIndex)) null else cursor.getInt(isDownloadedIndex) != 0)
                        item.setTimeCreate(if (cursor.isNull(timeCreateIndex)) null else cursor.getString(timeCreateIndex))
                        // listItem holds text that FontConvert turns into the list of fonts; when
                        // the column is NULL, null is passed on to it.
                        item.setListItem(
                            FontConvert.toFontList(if (cursor.isNull(listItemIndex)) null else cursor.getString(listItemIndex))
                        )
                        item.setRootUrl(if (cursor.isNull(rootUrlIndex)) null else cursor.getString(rootUrlIndex))
                        // size is read as a Long and stays null when the column is NULL.
                        item.size = if (cursor.isNull(sizeIndex)) null else cursor.getLong(sizeIndex)
                        list.add(item)
                    }
                } finally {
                    cursor.close()
                    query.release()
                }
                // Emitted only after the cursor is closed and the query released; the list holds
                // plain objects that were filled from the rows.
                emitter.onNext(list)
            }
            else -> {
                // Same steps as the font branch, but run against GroupSticker through the
                // StickerDao_Impl cast.
                val stickerDao = repository.database!!.groupStickerDao() as StickerDao_Impl
                val query = RoomSQLiteQuery.acquire("SELECT * FROM GroupSticker", 0)
                val db = stickerDao.database
                db.assertNotSuspendingTransaction()
                val cursor = DBUtil.query(db, query, false, null)
                val list: ArrayList<GroupItem>
                try {
                    val eventIdIndex = CursorUtil.getColumnIndex(cursor, "eventId")
                    val eventNameIndex = CursorUtil.getColumnIndex(cursor, "eventName")
                    val urlThumbIndex = CursorUtil.getColumnIndex(cursor, "urlThumb")
                    val urlZipIndex = CursorUtil.getColumnIndex(cursor, "urlZip")
                    val isAssetIndex = CursorUtil.getColumnIndex(cursor, "isAsset")
                    val isProIndex = CursorUtil.getColumnIndex(cursor, "isPro")
                    val isFreeIndex = CursorUtil.getColumnIndex(cursor, "isFree")
                    val isAdRewardIndex = CursorUtil.getColumnIndex(cursor, "isAdReward")
                    val isDownloadedIndex = CursorUtil.getColumnIndex(cursor, "isDownloaded")
                    val timeCreateIndex = CursorUtil.getColumnIndex(cursor, "timeCreate")
                    val listItemIndex = CursorUtil.getColumnIndex(cursor, "listItem")
                    val rootUrlIndex = CursorUtil.getColumnIndex(cursor, "rootUrl")
                    val sizeIndex = CursorUtil.getColumnIndex(cursor, "size")
                    list = ArrayList(cursor.count)
                    while (cursor.moveToNext()) {
                        // Builds GroupSticker objects; the rest of the mapping matches the font
                        // branch column for column.
                        val item: GroupItem = GroupSticker()
                        item.eventId = cursor.getInt(eventIdIndex)
                        item.setEventName(if (cursor.isNull(eventNameIndex)) null else cursor.getString(eventNameIndex))
                        item.setUrlThumb(if (cursor.isNull(urlThumbIndex)) null else cursor.getString(urlThumbIndex))
                        item.setUrlZip(if (cursor.isNull(urlZipIndex)) null else cursor.getString(urlZipIndex))
                        item.setAsset(if (cursor.isNull(isAssetIndex)) null else cursor.getInt(isAssetIndex) != 0)
                        item.setPro(if (cursor.isNull(isProIndex)) null else cursor.getInt(isProIndex) != 0)
                        item.setFree(if (cursor.isNull(isFreeIndex)) null else cursor.getInt(isFreeIndex) != 0)
                        item.setAdReward(if (cursor.isNull(isAdRewardIndex)) null else cursor.getInt(isAdRewardIndex) != 0)
                        item.setDownloaded(if (cursor.isNull(isDownloadedIndex)) null else cursor.getInt(isDownloadedIndex) != 0)
                        item.setTimeCreate(if (cursor.isNull(timeCreateIndex)) null else cursor.getString(timeCreateIndex))
                        // StickerConvert, not FontConvert, decodes the listItem text for sticker
                        // rows.
                        item.setListItem(
                            StickerConvert.toStickerList(if (cursor.isNull(listItemIndex)) null else cursor.getString(listItemIndex))
                        )
                        item.setRootUrl(if (cursor.isNull(rootUrlIndex)) null else cursor.getString(rootUrlIndex))
                        item.size = if (cursor.isNull(sizeIndex)) null else cursor.getLong(sizeIndex)
                        list.add(item)
                    }
                } finally {
                    cursor.close()
                    query.release()
                }
                // One list per subscription, emitted after cleanup as in the font branch.
                emitter.onNext(list)
            }
        }
        // Shared by both branches, so each successful subscription ends with exactly one onNext
        // followed by onComplete.
        emitter.onComplete()
    }
}
