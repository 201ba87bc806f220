/*
 * Executes a prepared Room query against the holder's database and builds one GroupSticker per
 * result row, returning them in an ArrayList in row order. Column positions are resolved by name
 * before the loop. Text is copied, integer flags become nullable Booleans, listItem text is
 * converted by StickerConvert.toStickerList, and size stays a nullable Long. A fresh cursor is
 * opened and closed on each call(), and the statement itself is only given back in finalize().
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

public final class GroupStickerQuery implements Callable {
    /**
     * Supplies the database field the statement runs against.
     */
    public final StickerDao_Impl holder;
    /**
     * Kept open across calls so call() can be repeated, and released only when the object is
     * finalized.
     */
    public final RoomSQLiteQuery statement;




    public GroupStickerQuery(StickerDao_Impl holder, RoomSQLiteQuery statement)
    {
        super();
        this.holder = holder;
        this.statement = statement;
    }


    @Override
    public final Object call() {
        // Runs without a cancellation signal, so the query cannot be stopped from outside once it
        // starts.
        Cursor cursor = DBUtil.query(holder.database, statement, false, null);
        try {
            // Looking up indexes by name once keeps the per-row reads positional and independent
            // of the column order of the SELECT.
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
            // Presized to the number of rows. An empty result returns an empty list.
            ArrayList items = new ArrayList(cursor.getCount());
            // Each moveToNext() advances one row, starting before row 0, and returns false past
            // the end.
            while (cursor.moveToNext())  {
                GroupSticker sticker = new GroupSticker();
                // Read as a primitive int, without the isNull guard used on the other columns.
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
                // Nullable text columns keep SQL NULL as a null string on the entity.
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
                // A NULL flag stays null, 0 gives false, and any other stored integer, such as 1
                // or 3, gives true.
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
                    // Same mapping written with an explicit if: a nonzero value sets true and 0
                    // sets false.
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
                if (cursor.isNull(listItemIndex)) {
                    listItemJson = null;
                } else {
                    // The serialized list text, or null, is handed to
                    // StickerConvert.toStickerList, and its result is stored as the sticker's
                    // list.
                    listItemJson = cursor.getString(listItemIndex);
                }
                sticker.setListItem(StickerConvert.toStickerList(listItemJson));
                if (cursor.isNull(rootUrlIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(rootUrlIndex);
                }
                sticker.setRootUrl(text);
                if (cursor.isNull(sizeIndex)) {
                    size = null;
                } else {
                    // Read as a long, so sizes above the int range survive. A NULL column leaves
                    // size null.
                    size = Long.valueOf(cursor.getLong(sizeIndex));
                }
                sticker.size = size;
                items.add(sticker);
            }
            Object result = items;
            return result;
        } finally {
            // This runs on every exit path, so the cursor never outlives the call.
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // Gives the statement back to Room's shared query pool. It must not run again after this.
        statement.release();
    }
}
