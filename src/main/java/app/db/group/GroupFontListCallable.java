/*
 * Runs a prepared Room query on the font DAO's database and turns every cursor row into a
 * GroupFont, returning them as an ArrayList of GroupItem. call() opens the cursor and looks up
 * each column index once by name. It then walks the rows, copying strings, turning nullable
 * integer flags into Boolean and passing the listItem text through FontConvert. The cursor is
 * closed in a finally block. The query is released only in finalize, so it stays held, and call()
 * can run again, until the object is garbage collected.
 */
package app.db.group;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.convert.FontConvert;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupFont;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Callable is raw, so call() returns Object, and callers must cast the result to a list
 * themselves.
 */
final public class GroupFontListCallable implements Callable {
    public GroupFontListCallable(FontDao_Impl database, RoomSQLiteQuery sqlQuery) {
        this.database = database;
        query = sqlQuery;
    }

    /**
     * Hands the query back through release() only at garbage collection, not at the end of call(),
     * so the same query can serve several calls in the meantime.
     */
    @Override
    public final void finalize() {
        query.release();
    }

    @Override
    public final Object call() {
        // Passing false asks Room not to copy the cursor into memory, and null means the query
        // cannot be cancelled.
        final Cursor _cursor = DBUtil.query(database.supportDb, query, false, null);
        try {
            // Every index is resolved once, before the loop, so each row only reads by position.
            final int eventId = CursorUtil.getColumnIndex(_cursor, "eventId");
            final int eventName = CursorUtil.getColumnIndex(_cursor, "eventName");
            final int urlThumb = CursorUtil.getColumnIndex(_cursor, "urlThumb");
            final int urlZip = CursorUtil.getColumnIndex(_cursor, "urlZip");
            final int isAsset = CursorUtil.getColumnIndex(_cursor, "isAsset");
            final int isPro = CursorUtil.getColumnIndex(_cursor, "isPro");
            final int isFree = CursorUtil.getColumnIndex(_cursor, "isFree");
            final int isAdReward = CursorUtil.getColumnIndex(_cursor, "isAdReward");
            final int isDownloaded = CursorUtil.getColumnIndex(_cursor, "isDownloaded");
            final int timeCreate = CursorUtil.getColumnIndex(_cursor, "timeCreate");
            final int listItem = CursorUtil.getColumnIndex(_cursor, "listItem");
            final int rootUrl = CursorUtil.getColumnIndex(_cursor, "rootUrl");
            final int size = CursorUtil.getColumnIndex(_cursor, "size");
            // Presized to the row count. A query that matches nothing returns an empty list, not
            // null.
            final ArrayList<GroupItem> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final GroupItem _item;
                // Each row becomes a GroupFont held through its GroupItem supertype, so the list's
                // element type is met.
                _item = new GroupFont();
                _item.eventId = _cursor.getInt(eventId);
                final String _tmpEventName;
                // A null check comes before each nullable read, so SQL NULL stays Java null
                // instead of whatever the cursor would return for it.
                if (_cursor.isNull(eventName)) {
                    _tmpEventName = null;
                } else {
                    _tmpEventName = _cursor.getString(eventName);
                }
                _item.setEventName(_tmpEventName);
                final String _tmpUrlThumb;
                if (_cursor.isNull(urlThumb)) {
                    _tmpUrlThumb = null;
                } else {
                    _tmpUrlThumb = _cursor.getString(urlThumb);
                }
                _item.setUrlThumb(_tmpUrlThumb);
                final String _tmpUrlZip;
                if (_cursor.isNull(urlZip)) {
                    _tmpUrlZip = null;
                } else {
                    _tmpUrlZip = _cursor.getString(urlZip);
                }
                _item.setUrlZip(_tmpUrlZip);
                // Flags are stored as integers and kept three-state: NULL gives null, 0 gives
                // false, and any other value, such as 1 or 5, gives true.
                final Integer _tmp;
                if (_cursor.isNull(isAsset)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(isAsset);
                }
                final Boolean _tmpIsAsset;
                if (_tmp == null) {
                    _tmpIsAsset = null;
                } else {
                    _tmpIsAsset = _tmp != 0;
                }
                _item.setAsset(_tmpIsAsset);
                final Integer _tmp_1;
                if (_cursor.isNull(isPro)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(isPro);
                }
                final Boolean _tmpIsPro;
                if (_tmp_1 == null) {
                    _tmpIsPro = null;
                } else {
                    _tmpIsPro = _tmp_1 != 0;
                }
                _item.setPro(_tmpIsPro);
                final Integer _tmp_2;
                if (_cursor.isNull(isFree)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(isFree);
                }
                final Boolean _tmpIsFree;
                if (_tmp_2 == null) {
                    _tmpIsFree = null;
                } else {
                    _tmpIsFree = _tmp_2 != 0;
                }
                _item.setFree(_tmpIsFree);
                final Integer _tmp_3;
                if (_cursor.isNull(isAdReward)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(isAdReward);
                }
                final Boolean _tmpIsAdReward;
                if (_tmp_3 == null) {
                    _tmpIsAdReward = null;
                } else {
                    _tmpIsAdReward = _tmp_3 != 0;
                }
                _item.setAdReward(_tmpIsAdReward);
                final Integer _tmp_4;
                if (_cursor.isNull(isDownloaded)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getInt(isDownloaded);
                }
                final Boolean _tmpIsDownloaded;
                if (_tmp_4 == null) {
                    _tmpIsDownloaded = null;
                } else {
                    _tmpIsDownloaded = _tmp_4 != 0;
                }
                _item.setDownloaded(_tmpIsDownloaded);
                final String _tmpTimeCreate;
                if (_cursor.isNull(timeCreate)) {
                    _tmpTimeCreate = null;
                } else {
                    _tmpTimeCreate = _cursor.getString(timeCreate);
                }
                _item.setTimeCreate(_tmpTimeCreate);
                // The listItem column holds serialized text, and the raw string is read here, null
                // included.
                final String _tmp_5;
                if (_cursor.isNull(listItem)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getString(listItem);
                }
                final List _tmpListItem;
                // Both null and non-null text are passed to FontConvert unchanged, so it alone
                // decides what list to build.
                _tmpListItem = FontConvert.toFontList(_tmp_5);
                _item.setListItem(_tmpListItem);
                final String _tmpRootUrl;
                if (_cursor.isNull(rootUrl)) {
                    _tmpRootUrl = null;
                } else {
                    _tmpRootUrl = _cursor.getString(rootUrl);
                }
                _item.setRootUrl(_tmpRootUrl);
                // Read as a boxed Long so that a NULL size stays null rather than becoming 0.
                final Long _tmpSize;
                if (_cursor.isNull(size)) {
                    _tmpSize = null;
                } else {
                    _tmpSize = _cursor.getLong(size);
                }
                // size is written as a field, while the other values go through setters.
                _item.size = _tmpSize;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * DAO whose supportDb is the database the query runs against.
     */
    public final FontDao_Impl database;

    /**
     * Prepared query with its arguments already bound, owned here until finalize releases it.
     */
    public final RoomSQLiteQuery query;
}
