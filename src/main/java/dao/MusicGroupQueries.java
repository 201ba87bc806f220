/*
 * Holds a Room database with insert and update adapters built for it, and runs the table's one
 * read query. getAll acquires a query that binds no arguments and runs it through MultiTask.call
 * on the calling thread.
 */
package dao;

import app.db.group.GroupInsertAdapter;
import app.db.group.GroupUpdateAdapter;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import app.billing.tasks.MultiTask;

import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.MusicGroup;

import java.util.List;

/** The MusicGroup table's queries. */
public final class MusicGroupQueries {
    public final RoomDatabase database;
    public final GroupInsertAdapter insertAdapter;
    public final GroupUpdateAdapter updateAdapter;

    public MusicGroupQueries(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new GroupInsertAdapter(database, 2);
        this.updateAdapter = new GroupUpdateAdapter(database, false, 2);
    }

    /** Every music category, hidden ones included. */
    @SuppressWarnings("unchecked")
    public List<MusicGroup> getAll() throws Exception {
        // The result is cast without a check, and any exception from the task reaches the caller.
        return (List<MusicGroup>) new MultiTask(this, 3, RoomSQLiteQuery.acquire("SELECT * FROM MusicGroup", 0)).call();
    }
}
