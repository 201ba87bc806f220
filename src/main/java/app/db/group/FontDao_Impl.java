/*
 * Builds the GroupFont adapters with kind 0 and serves the table as LiveData through Room's
 * invalidation tracker. database and supportDb hold the same RoomDatabase.
 */
package app.db.group;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupFont;
import java.util.List;

/** The GroupFont table's queries. */
public final class FontDao_Impl implements FontDao {
    public final RoomDatabase database;
    public final RoomDatabase supportDb;
    public final GroupInsertAdapter insertAdapter;
    public final GroupUpdateAdapter updateAdapter;

    public FontDao_Impl(RoomDatabase database) {
        this.database = database;
        this.supportDb = database;
        this.insertAdapter = new GroupInsertAdapter(database, 0);
        this.updateAdapter = new GroupUpdateAdapter(database, false, 0);
    }

    @Override
    @SuppressWarnings("unchecked")
    public LiveData<List<GroupFont>> getAllLiveDataGroupFont() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM GroupFont", 0);
        // The tracker watches only the GroupFont table. Each change reruns GroupFontListCallable's
        // query for active observers. The false argument means the query does not run inside a
        // transaction.
        return (LiveData<List<GroupFont>>) database.getInvalidationTracker()
                .createLiveData(new String[]{"GroupFont"}, false, new GroupFontListCallable(this, query));
    }
}
