/*
 * Runs a prepared Room query on the holder's database and turns each result row into a
 * GroupSticker, returning them as an ArrayList in cursor order. Column positions are looked up by
 * name. Nullable text is copied as is, integer flags become nullable Booleans, the listItem text
 * is converted by StickerConvert.toStickerList, and size is kept as a nullable Long. Each call()
 * opens and closes its own cursor, while the statement stays usable across calls until finalize()
 * releases it.
 */
package app.db.group;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.convert.StickerConvert;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupSticker;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class GroupStickerListQuery implements Callable {
    /**
     * Provides the database through its database field, and the query runs against it on every
     * call().
     */
    public final StickerDao_Impl holder;
    /**
     * Executed on each call() and released only in finalize(), never after a single run.
     */
    public final RoomSQLiteQuery statement;




    public GroupStickerListQuery(StickerDao_Impl holder, RoomSQLiteQuery statement)
    {
        super();
        this.holder = holder;
        this.statement = statement;
    }


    @Override
    public final Object call() {
        // No cancellation signal is passed, so the query cannot be cut short from outside once it
        // starts.
        Cursor cursor = DBUtil.query(holder.database, statement, false, null);
        try {
            // Positions are resolved once per call, so each row reads by index and the mapping
            // does not rely on the column order of the SELECT.
            int eventIdIndex = CursorUtil.getColumnIndex(cursor, "eventId");
            int eventNameIndex = CursorUtil.getColumnIndex(cursor, "eventName");
            int urlThumbIndex = CursorUtil.getColumnIndex(cursor, "urlThumb");
            int urlZipIndex = CursorUtil.getColumnIndex(cursor, "urlZip");
            int isAssetIndex = CursorUtil.getColumnIndex(cursor, "isAsset");
            int isProIndex = CursorUtil.getColumnIndex(cursor, "isPro");
            int isFreeIndex = CursorUtil.getColumnIndex(cursor, "isFree");
            int isAdRewardIndex = CursorUtil.getColumnIndex(cursor, "isAdReward");
            int isDownloadedIndex = CursorUtil.getColumnIndex(cursor, "isDownloaded");
            int timeCreateIndex = CursorUtil.getColumnIndex(cursor, "timeCreate");
            int listItemIndex = CursorUtil.getColumnIndex(cursor, "listItem");
            int rootUrlIndex = CursorUtil.getColumnIndex(cursor, "rootUrl");
            int sizeIndex = CursorUtil.getColumnIndex(cursor, "size");
            // Capacity equals the row count. Zero rows give an empty list, not null.
            ArrayList items = new ArrayList(cursor.getCount());
            // The cursor starts before the first row, so the loop visits each row once and stops
            // after the last.
            while (cursor.moveToNext())  {
                GroupSticker sticker = new GroupSticker();
                // eventId is a primitive int, read without the isNull check the other columns get.
                sticker.eventId = cursor.getInt(eventIdIndex);
                String text;
                Integer assetValue;
                Boolean asset;
                Integer proValue;
                Boolean pro;
                Integer freeValue;
                Boolean free;
                Integer adRewardValue;
                Boolean adReward;
                Integer downloadedValue;
                Boolean downloaded;
                String listItemJson;
                Long size;
                // isNull is checked first so that a SQL NULL reaches the setter as null.
                if (cursor.isNull(eventNameIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(eventNameIndex);
                }
                sticker.setEventName(text);
                if (cursor.isNull(urlThumbIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(urlThumbIndex);
                }
                sticker.setUrlThumb(text);
                if (cursor.isNull(urlZipIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(urlZipIndex);
                }
                sticker.setUrlZip(text);
                // NULL stays null, 0 becomes false, and any other integer becomes true, so 1 and 5
                // both give true.
                if (cursor.isNull(isAssetIndex)) {
                    assetValue = null;
                } else {
                    assetValue = Integer.valueOf(cursor.getInt(isAssetIndex));
                }
                if (assetValue == null) {
                    asset = null;
                } else {
                    asset = Boolean.valueOf(assetValue.intValue() != 0);
                }
                sticker.setAsset(asset);
                if (cursor.isNull(isProIndex)) {
                    proValue = null;
                } else {
                    proValue = Integer.valueOf(cursor.getInt(isProIndex));
                }
                if (proValue == null) {
                    pro = null;
                } else {
                    pro = Boolean.valueOf(proValue.intValue() != 0);
                }
                sticker.setPro(pro);
                if (cursor.isNull(isFreeIndex)) {
                    freeValue = null;
                } else {
                    freeValue = Integer.valueOf(cursor.getInt(isFreeIndex));
                }
                if (freeValue == null) {
                    free = null;
                } else {
                    free = Boolean.valueOf(freeValue.intValue() != 0);
                }
                sticker.setFree(free);
                if (cursor.isNull(isAdRewardIndex)) {
                    adRewardValue = null;
                } else {
                    adRewardValue = Integer.valueOf(cursor.getInt(isAdRewardIndex));
                }
                if (adRewardValue == null) {
                    adReward = null;
                } else {
                    adReward = Boolean.valueOf(adRewardValue.intValue() != 0);
                }
                sticker.setAdReward(adReward);
                if (cursor.isNull(isDownloadedIndex)) {
                    downloadedValue = null;
                } else {
                    downloadedValue = Integer.valueOf(cursor.getInt(isDownloadedIndex));
                }
                if (downloadedValue == null) {
                    downloaded = null;
                } else {
                    boolean isDownloaded;
                    if (downloadedValue.intValue() != 0) {
                        isDownloaded = true;
                    } else {
                        isDownloaded = false;
                    }
                    downloaded = Boolean.valueOf(isDownloaded);
                }
                sticker.setDownloaded(downloaded);
                if (cursor.isNull(timeCreateIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(timeCreateIndex);
                }
                sticker.setTimeCreate(text);
                // The raw listItem text, which may be null, is passed to
                // StickerConvert.toStickerList, and its result becomes the sticker's list.
                if (cursor.isNull(listItemIndex)) {
                    listItemJson = null;
                } else {
                    listItemJson = cursor.getString(listItemIndex);
                }
                sticker.setListItem(StickerConvert.toStickerList(listItemJson));
                if (cursor.isNull(rootUrlIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(rootUrlIndex);
                }
                sticker.setRootUrl(text);
                // getLong keeps values beyond the int range. NULL leaves size null rather than 0.
                if (cursor.isNull(sizeIndex)) {
                    size = null;
                } else {
                    size = Long.valueOf(cursor.getLong(sizeIndex));
                }
                sticker.size = size;
                items.add(sticker);
            }
            Object result = items;
            return result;
        } finally {
            // The cursor is closed whether the mapping succeeds or throws.
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // Returns the statement to Room's shared query pool. After this it must not be executed
        // again.
        statement.release();
    }
}
