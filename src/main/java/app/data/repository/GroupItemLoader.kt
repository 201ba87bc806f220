package app.data.repository

import app.db.group.GroupFontDaoImpl
import app.db.group.GroupStickerDaoImpl
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.convert.FontConvert
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.convert.StickerConvert
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupFont
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupItem
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupSticker
import B0.t_2
import h9.b_2
import j5.a_2
import l3.f_2
import Y8.c_2

/**
 *  The Function of this class:
 *  load all rows of the GroupFont (kind 0) or GroupSticker table and emit them as a list
 */
internal class GroupItemLoader(
    private val repository: GroupRepository,
    private val kind: Int
) : c_2<Any> {

    /**
     * Emits exactly one list and then calls d(). kind 0 reads GroupFont and every other value
     * reads GroupSticker. An empty table still emits an empty list.
     */
    override fun e(emitter: b_2<Any>) {
        when (kind) {
            0 -> {
                val fontDao = repository.database!!.groupFontDao()!! as GroupFontDaoImpl
                val query = t_2.d(0, "SELECT * FROM GroupFont")
                val db = fontDao.database
                db.b()
                val cursor = f_2.A(db, query)
                val list: ArrayList<GroupItem>
                // If any read below throws, the finally still closes the cursor and calls
                // query.f(). The exception then leaves e() before anything is emitted.
                try {
                    // Column positions are looked up once by name, so the loop does not depend on
                    // the column order of the table.
                    val eventIdIndex = a_2.p(cursor, "eventId")
                    val eventNameIndex = a_2.p(cursor, "eventName")
                    val urlThumbIndex = a_2.p(cursor, "urlThumb")
                    val urlZipIndex = a_2.p(cursor, "urlZip")
                    val isAssetIndex = a_2.p(cursor, "isAsset")
                    val isProIndex = a_2.p(cursor, "isPro")
                    val isFreeIndex = a_2.p(cursor, "isFree")
                    val isAdRewardIndex = a_2.p(cursor, "isAdReward")
                    val isDownloadedIndex = a_2.p(cursor, "isDownloaded")
                    val timeCreateIndex = a_2.p(cursor, "timeCreate")
                    val listItemIndex = a_2.p(cursor, "listItem")
                    val rootUrlIndex = a_2.p(cursor, "rootUrl")
                    val sizeIndex = a_2.p(cursor, "size")
                    // The list is sized to the row count up front: a table of 3 rows gives
                    // capacity 3.
                    list = ArrayList(cursor.count)
                    while (cursor.moveToNext()) {
                        val item: GroupItem = GroupFont()
                        item.eventId = cursor.getInt(eventIdIndex)
                        // Each nullable column is tested with isNull before it is read, so a NULL
                        // stays null on the item instead of going through getInt, getLong or
                        // getString.
                        item.setEventName(if (cursor.isNull(eventNameIndex)) null else cursor.getString(eventNameIndex))
                        item.setUrlThumb(if (cursor.isNull(urlThumbIndex)) null else cursor.getString(urlThumbIndex))
                        item.setUrlZip(if (cursor.isNull(urlZipIndex)) null else cursor.getString(urlZipIndex))
                        // Flags are stored as integers: 0 becomes false, and any other value, such
                        // as 1 or 2, becomes true.
                        item.setAsset(if (cursor.isNull(isAssetIndex)) null else cursor.getInt(isAssetIndex) != 0)
                        item.setPro(if (cursor.isNull(isProIndex)) null else cursor.getInt(isProIndex) != 0)
                        item.setFree(if (cursor.isNull(isFreeIndex)) null else cursor.getInt(isFreeIndex) != 0)
                        item.setAdReward(if (cursor.isNull(isAdRewardIndex)) null else cursor.getInt(isAdRewardIndex) != 0)
                        item.setDownloaded(if (cursor.isNull(isDownloadedIndex)) null else cursor.getInt(isDownloadedIndex) != 0)
                        item.setTimeCreate(if (cursor.isNull(timeCreateIndex)) null else cursor.getString(timeCreateIndex))
                        // The raw listItem text, or null, is handed to FontConvert unchanged.
                        item.setListItem(
                            FontConvert.fromString(if (cursor.isNull(listItemIndex)) null else cursor.getString(listItemIndex))
                        )
                        item.setRootUrl(if (cursor.isNull(rootUrlIndex)) null else cursor.getString(rootUrlIndex))
                        item.size = if (cursor.isNull(sizeIndex)) null else cursor.getLong(sizeIndex)
                        list.add(item)
                    }
                } finally {
                    // Both steps run on success and on failure, and the list is emitted only after
                    // they finish.
                    cursor.close()
                    query.f()
                }
                emitter.f(list)
            }
            else -> {
                // This branch reads the same columns as the font branch. Only the entity created
                // and the converter differ.
                val stickerDao = repository.database!!.musicGroupDao()!! as GroupStickerDaoImpl
                val query = t_2.d(0, "SELECT * FROM GroupSticker")
                val db = stickerDao.database
                db.b()
                val cursor = f_2.A(db, query)
                val list: ArrayList<GroupItem>
                try {
                    val eventIdIndex = a_2.p(cursor, "eventId")
                    val eventNameIndex = a_2.p(cursor, "eventName")
                    val urlThumbIndex = a_2.p(cursor, "urlThumb")
                    val urlZipIndex = a_2.p(cursor, "urlZip")
                    val isAssetIndex = a_2.p(cursor, "isAsset")
                    val isProIndex = a_2.p(cursor, "isPro")
                    val isFreeIndex = a_2.p(cursor, "isFree")
                    val isAdRewardIndex = a_2.p(cursor, "isAdReward")
                    val isDownloadedIndex = a_2.p(cursor, "isDownloaded")
                    val timeCreateIndex = a_2.p(cursor, "timeCreate")
                    val listItemIndex = a_2.p(cursor, "listItem")
                    val rootUrlIndex = a_2.p(cursor, "rootUrl")
                    val sizeIndex = a_2.p(cursor, "size")
                    list = ArrayList(cursor.count)
                    while (cursor.moveToNext()) {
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
                        // StickerConvert takes the place of FontConvert here, and receives null
                        // when the column is NULL.
                        item.setListItem(
                            StickerConvert.fromString(if (cursor.isNull(listItemIndex)) null else cursor.getString(listItemIndex))
                        )
                        item.setRootUrl(if (cursor.isNull(rootUrlIndex)) null else cursor.getString(rootUrlIndex))
                        item.size = if (cursor.isNull(sizeIndex)) null else cursor.getLong(sizeIndex)
                        list.add(item)
                    }
                } finally {
                    cursor.close()
                    query.f()
                }
                emitter.f(list)
            }
        }
        // Reached after either branch has emitted, so completion always follows the single list.
        emitter.d()
    }
}
