/*
 * Maps the rows of a prepared Room query into GroupFrame objects and returns them as an ArrayList,
 * in cursor order. call() runs the statement on the owner's database, looks up each column
 * position by name, then builds one GroupFrame per row. Text columns are copied as strings,
 * integer flag columns become nullable Booleans, the listItem text is handed to
 * FrameMusicConvert.toFrameList, and size stays a nullable Long. The cursor is closed at the end
 * of every call, but the statement is only released in finalize(), so one instance can run the
 * same query several times while it is alive. The variant value only chooses which switch branch
 * runs, and both branches do the same work.
 */
package app.db.group;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.convert.FrameMusicConvert;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupFrame;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class GroupFrameQuery implements Callable {
    /**
     * Source of the database the statement runs against, read through its database field on each
     * call().
     */
    public final AnimatedHolder owner;
    /**
     * Executed on every call() and released only in finalize(), so it must stay valid for as long
     * as this object is in use.
     */
    public final RoomSQLiteQuery statement;
    /**
     * Branch selector: 0 takes the case branch, and any other value falls through to the code
     * after the switch.
     */
    public final int variant;

    public GroupFrameQuery(AnimatedHolder owner, RoomSQLiteQuery statement, int variant) {
        super();
        this.variant = variant;
        this.owner = owner;
        this.statement = statement;
    }


    // Both variants read the same columns into GroupFrame items.
    @Override
    public final Object call() {
        // Case 0 returns from inside its try block, so it never reaches the code after the switch.
        // The default case breaks out and runs that trailing copy instead. For example, variant 0
        // takes the case branch, while 1 or -5 take the trailing one.
        switch (variant) {
            default:
                break;
            case 0:
                // No cancellation signal is passed, so once the query starts it runs until the
                // cursor is filled.
                Cursor cursor = DBUtil.query(owner.database, statement, false, null);
                try {
                    // Positions are resolved by name once, before the loop, so each row reads by
                    // index and the mapping does not depend on the column order of the SELECT.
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
                    // The list is presized to the row count. A query with no rows gives an empty
                    // list, never null.
                    ArrayList items = new ArrayList(cursor.getCount());
                    do {
                        // The cursor starts before the first row, so the first moveToNext() lands
                        // on row 0. A false return after the last row ends the otherwise endless
                        // loop.
                        if (!cursor.moveToNext()) {
                            break;
                        }
                        GroupFrame frame = new GroupFrame();
                        // eventId is read as a primitive int, without the isNull check the other
                        // columns get.
                        frame.eventId = cursor.getInt(eventIdIndex);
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
                        // isNull is checked first so that a SQL NULL reaches the setter as null
                        // rather than as a value read from the column.
                        if (cursor.isNull(eventNameIndex)) {
                            text = null;
                        } else {
                            text = cursor.getString(eventNameIndex);
                        }
                        frame.setEventName(text);
                        if (cursor.isNull(urlThumbIndex)) {
                            text = null;
                        } else {
                            text = cursor.getString(urlThumbIndex);
                        }
                        frame.setUrlThumb(text);
                        if (cursor.isNull(urlZipIndex)) {
                            text = null;
                        } else {
                            text = cursor.getString(urlZipIndex);
                        }
                        frame.setUrlZip(text);
                        // Flags are stored as integers. NULL gives a null Boolean, 0 gives false,
                        // and any other value gives true, so both 1 and 2 become Boolean.TRUE.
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
                        frame.setAsset(asset);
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
                        frame.setPro(pro);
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
                        frame.setFree(free);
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
                        frame.setAdReward(adReward);
                        // This follows the same three-way rule as the other flags, written with an
                        // explicit if: NULL gives null, 0 gives false, and nonzero gives true.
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
                        frame.setDownloaded(downloaded);
                        if (cursor.isNull(timeCreateIndex)) {
                            text = null;
                        } else {
                            text = cursor.getString(timeCreateIndex);
                        }
                        frame.setTimeCreate(text);
                        // The column holds serialized text. The raw string, which may be null, is
                        // passed to FrameMusicConvert.toFrameList, and whatever that returns
                        // becomes the frame's item list.
                        if (cursor.isNull(listItemIndex)) {
                            listItemJson = null;
                        } else {
                            listItemJson = cursor.getString(listItemIndex);
                        }
                        frame.setListItem(FrameMusicConvert.toFrameList(listItemJson));
                        if (cursor.isNull(rootUrlIndex)) {
                            text = null;
                        } else {
                            text = cursor.getString(rootUrlIndex);
                        }
                        frame.setRootUrl(text);
                        Long size;
                        // size is read with getLong, so values beyond the int range are kept
                        // whole. NULL leaves the field null instead of 0.
                        if (cursor.isNull(sizeIndex)) {
                            size = null;
                        } else {
                            size = Long.valueOf(cursor.getLong(sizeIndex));
                        }
                        frame.size = size;
                        // Each frame is appended as its row is read, so the list order matches the
                        // row order of the query.
                        items.add(frame);
                    } while (true);
                    Object result = items;
                    return result;
                } finally {
                    // This runs whether the mapping finishes or throws, so the cursor is closed on
                    // every path. The returned list holds only fresh objects and does not depend
                    // on the cursor.
                    cursor.close();
                }

        }
        // Reached only when variant is not 0. A new cursor is opened from the same statement, so
        // repeated calls each see the current table contents.
        Cursor cursor = DBUtil.query(owner.database, statement, false, null);
        try {
            // Indexes are looked up again for this cursor, because positions are only valid for
            // the cursor they came from.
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
            // The list is presized from the row count here too. Zero rows return an empty list.
            ArrayList items = new ArrayList(cursor.getCount());
            do {
                if (!cursor.moveToNext()) {
                    break;
                }
                GroupFrame frame = new GroupFrame();
                // As in the case branch, eventId is taken as a primitive int with no null check.
                frame.eventId = cursor.getInt(eventIdIndex);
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
                Long size;
                String listItemJson;
                if (cursor.isNull(eventNameIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(eventNameIndex);
                }
                frame.setEventName(text);
                if (cursor.isNull(urlThumbIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(urlThumbIndex);
                }
                frame.setUrlThumb(text);
                if (cursor.isNull(urlZipIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(urlZipIndex);
                }
                frame.setUrlZip(text);
                // A NULL column maps to a null Boolean, 0 to false, and any other integer to true.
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
                frame.setAsset(asset);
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
                frame.setPro(pro);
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
                frame.setFree(free);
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
                frame.setAdReward(adReward);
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
                frame.setDownloaded(downloaded);
                if (cursor.isNull(timeCreateIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(timeCreateIndex);
                }
                frame.setTimeCreate(text);
                // The listItem text, or null, goes through FrameMusicConvert.toFrameList before it
                // is stored on the frame.
                if (cursor.isNull(listItemIndex)) {
                    listItemJson = null;
                } else {
                    listItemJson = cursor.getString(listItemIndex);
                }
                frame.setListItem(FrameMusicConvert.toFrameList(listItemJson));
                if (cursor.isNull(rootUrlIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(rootUrlIndex);
                }
                frame.setRootUrl(text);
                // A NULL column leaves size null. Any stored integer is kept as a full 64-bit
                // Long.
                if (cursor.isNull(sizeIndex)) {
                    size = null;
                } else {
                    size = Long.valueOf(cursor.getLong(sizeIndex));
                }
                frame.size = size;
                items.add(frame);
            } while (true);
            Object result = items;
            return result;
        } finally {
            // The cursor is closed even if a converter or setter throws part way through the rows.
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // Both branches release the statement, so every variant gives it back once the object is
        // finalized. RoomSQLiteQuery.release() returns it to Room's shared query pool.
        switch (variant) {
            default:
                statement.release();
                break;
            case 0:
                statement.release();
                break;
        }
    }
}
