/*
 * Runs one Room read query when called and maps the cursor rows into results, with kind choosing
 * which DAO's database is queried and how rows become objects. Kind 3 builds MusicGroup lists,
 * kind 4 reads a single nullable Int, kind 5 builds GroupTemplate lists whose templates are parsed
 * from JSON, and other kinds return null. Every branch closes its cursor in a finally block, while
 * the query held in payload is released only by finalize().
 */
package app.billing.tasks

import com.google.gson.reflect.TypeToken
import android.database.Cursor
import com.google.gson.Gson
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.convert.FrameMusicConvert
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupTemplate
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.MusicGroup
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Template
import app.db.group.StickerDao_Impl
import dao.MusicGroupQueries
import app.db.group.GroupTemplateDao
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteQuery
import java.util.ArrayList
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeoutException

class MultiTask : Callable<Any?> {

    /**
     * Chooses the branch in both call() and finalize(); only 3, 4 and 5 do any work.
     */
    @JvmField
    val kind: Int

    /**
     * For kinds 3 to 5 this must be a RoomSQLiteQuery, since both call() and finalize() cast it;
     * being var, reassigning it to another type would make those casts fail.
     */
    @JvmField
    var payload: Any?

    @JvmField
    val argument: Any?

    constructor(kind: Int, payload: Any?, argument: Any?, flag: Boolean) {
        this.kind = kind
        this.payload = payload
        this.argument = argument
    }

    /**
     * Same fields as the other constructor, but with the arguments in the order argument, kind,
     * payload.
     */
    constructor(argument: Any?, kind: Int, payload: Any?) {
        this.kind = kind
        this.argument = argument
        this.payload = payload
    }

    @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
    override fun call(): Any? {
        when (kind) {
            3 -> {
                val obj = argument as MusicGroupQueries

                // DBUtil.query runs the query without copying the cursor into memory and with no
                // cancellation signal.
                val cursor: Cursor = DBUtil.query(obj.database, payload as SupportSQLiteQuery, false, null)

                val arrayList: ArrayList<MusicGroup>
                try {
                    // Each lookup throws if the result lacks that column name, so a schema
                    // mismatch fails before any row is read.
                    val columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "albumId")
                    val columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "albumName")
                    val columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "albumDesc")
                    val columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "albumCover")
                    val columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "isGone")
                    val columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "numberTrack")
                    val columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "listItem")
                    val columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "rootUrl")
                    // Presized to the row count, so the list does not grow while rows are added.
                    val arrayList2: ArrayList<MusicGroup> = ArrayList(cursor.count)
                    while (cursor.moveToNext()) {
                        val musicGroup = MusicGroup()
                        musicGroup.albumId = cursor.getInt(columnIndexOrThrow)
                        musicGroup.setAlbumName(
                            if (cursor.isNull(columnIndexOrThrow2)) null else cursor.getString(
                                columnIndexOrThrow2
                            )
                        )
                        musicGroup.setAlbumDesc(
                            if (cursor.isNull(columnIndexOrThrow3)) null else cursor.getString(
                                columnIndexOrThrow3
                            )
                        )
                        musicGroup.setAlbumCover(
                            if (cursor.isNull(columnIndexOrThrow4)) null else cursor.getString(
                                columnIndexOrThrow4
                            )
                        )
                        // The flag is stored as an integer, so any non-zero value reads as gone; 1
                        // and -1 both give true.
                        musicGroup.setGone(cursor.getInt(columnIndexOrThrow5) != 0)
                        musicGroup.setNumberTrack(cursor.getInt(columnIndexOrThrow6))
                        // The raw listItem text, possibly null, goes to
                        // FrameMusicConvert.toMusicList, which decides what a null string becomes.
                        musicGroup.setListItem(
                            FrameMusicConvert.toMusicList(
                                if (cursor.isNull(
                                        columnIndexOrThrow7
                                    )
                                ) null else cursor.getString(columnIndexOrThrow7)
                            )
                        )
                        musicGroup.setRootUrl(
                            if (cursor.isNull(columnIndexOrThrow8)) null else cursor.getString(
                                columnIndexOrThrow8
                            )
                        )
                        arrayList2.add(musicGroup)
                    }
                    // Assigned only after the loop completes, so an exception partway skips the
                    // return while finally still closes the cursor.
                    arrayList = arrayList2
                } finally {
                    cursor.close()
                }

                return arrayList
            }
            4 -> {
                val cursor = DBUtil.query(
                    (argument as StickerDao_Impl).database,
                    payload as SupportSQLiteQuery, false, null
                )
                try {
                    // Returns null both for an empty result and for a null first column, so
                    // callers cannot tell the two apart; otherwise the first column of the first
                    // row is returned, a row holding 7 gives 7, and any later rows are ignored.
                    if (!cursor.moveToFirst() || cursor.isNull(0)) {
                        return null
                    }
                    return cursor.getInt(0)
                } finally {
                    cursor.close()
                }
            }
            5 -> {
                val obj = argument as GroupTemplateDao
                val cursor = DBUtil.query(
                    obj.database, payload as SupportSQLiteQuery, false, null
                )
                try {
                    val columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "tempId")
                    val columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "tempName")
                    val columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "content")
                    val arrayList = ArrayList<GroupTemplate>(
                        cursor.count
                    )
                    while (cursor.moveToNext()) {
                        // tempId is read as a long with no null check, while the name and the
                        // content are nullable.
                        val j = cursor.getLong(columnIndexOrThrow)
                        val k = if (cursor.isNull(columnIndexOrThrow2)) null else cursor.getString(
                            columnIndexOrThrow2
                        )
                        val string = if (cursor.isNull(columnIndexOrThrow3)) null else cursor.getString(
                            columnIndexOrThrow3
                        )
                        val listTemp: List<Template>
                        // Null content becomes an empty list, so this path never builds a
                        // GroupTemplate with a null list; JSON "[]" also gives an empty list.
                        if (string == null) {
                            listTemp = emptyList()
                        } else {
                            // The anonymous TypeToken subclass keeps the generic List<Template>
                            // type, which Gson needs to build Template elements instead of untyped
                            // maps.
                            val type = object : TypeToken<List<Template>>() {}.type
                            // Malformed JSON makes Gson throw, which ends the whole call after
                            // finally has closed the cursor.
                            val fromJson: List<Template> = Gson().fromJson(string, type)
                            listTemp = fromJson
                        }
                        arrayList.add(GroupTemplate(j, k, listTemp))
                    }
                    return arrayList
                } finally {
                    cursor.close()
                }
            }
            else -> {
                // Any other kind has no work here.
                return null
            }
        }
    }

    /**
     * Kinds 3, 4 and 5 carry a RoomSQLiteQuery as payload, which is released here when this object is
     * finalized, not when the query completes.
     */
    @Throws(Throwable::class)
    fun finalize() {
        when (kind) {
            // The cast needs payload to still hold the query; release() returns it to Room's
            // shared pool of query objects for reuse.
            3, 4, 5 -> (payload as RoomSQLiteQuery).release()
            // Object.finalize() has no effect, so there is nothing to delegate to
            else -> {}
        }
    }
}
