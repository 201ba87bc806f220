/*
 * Serves GroupSticker through Room. Both adapters use kind 3, which GroupInsertAdapter's default
 * case maps to GroupSticker. deleteStatement is acquired before each delete and released after it.
 */
package app.db.group;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupSticker;
import java.util.List;

/** The GroupSticker table's queries. */
public final class StickerDao_Impl implements StickerDao {
    public final RoomDatabase database;
    public final GroupInsertAdapter insertAdapter;
    public final GroupUpdateAdapter updateAdapter;
    private final WorkSpecQuery deleteStatement;

    public StickerDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new GroupInsertAdapter(database, 3);
        this.updateAdapter = new GroupUpdateAdapter(database, false, 3);
        this.deleteStatement = new WorkSpecQuery(database, 1);
    }

    @Override
    @SuppressWarnings("unchecked")
    public LiveData<List<GroupSticker>> getLiveDataSticker() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM GroupSticker", 0);
        // The LiveData reruns the SELECT whenever the GroupSticker table is invalidated, for
        // example after delete removes a row.
        return (LiveData<List<GroupSticker>>) database.getInvalidationTracker()
                .createLiveData(new String[]{"GroupSticker"}, false, new GroupStickerListQuery(this, query));
    }

    @Override
    public int delete(GroupSticker sticker) {
        // Refuses to run when the current thread is inside a suspending Room transaction.
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteStatement.acquire();
        statement.bindLong(1, sticker.eventId);
        database.beginTransaction();
        try {
            // Returns the count of rows removed, which is 0 for an unknown eventId. The finally
            // block ends the transaction and releases the statement for the next call, even when
            // the delete throws.
            int deleted = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return deleted;
        } finally {
            database.endTransaction();
            deleteStatement.release(statement);
        }
    }
}
