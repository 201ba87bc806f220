/*
 * Reads and deletes GroupFrame rows. The four public fields are set from outside and must be
 * assigned before either method runs. getAll runs its SELECT through GroupFrameQuery. delete binds
 * the frame's eventId to the shared delete statement and runs it inside a transaction.
 */
package app.db.group;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupFrame;
import java.util.List;

/** The GroupFrame table's queries. */
public final class AnimatedHolder {
    public RoomDatabase database;
    public GroupInsertAdapter insertAdapter;
    public GroupUpdateAdapter updateAdapter;
    public WorkSpecQuery deleteStatement;

    @SuppressWarnings("unchecked")
    public List<GroupFrame> getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM GroupFrame", 0);
        return (List<GroupFrame>) new GroupFrameQuery(this, query, 0).call();
    }

    public int delete(GroupFrame frame) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteStatement.acquire();
        statement.bindLong(1, frame.eventId);
        database.beginTransaction();
        try {
            // Returns the count of rows removed, which is 0 when no row has that eventId. The
            // finally block ends the transaction and releases the statement even if the delete
            // throws, so the statement can be acquired again.
            int deleted = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return deleted;
        } finally {
            database.endTransaction();
            deleteStatement.release(statement);
        }
    }
}
