/*
 * Holds the database and a GroupInsertAdapter of kind 4, which writes MusicItem rows with INSERT
 * OR REPLACE keyed on idMusic.
 */
package app.db.group;

import androidx.room.RoomDatabase;

/** The MusicItem table's queries. */
public final class MusicItemDao {
    public final RoomDatabase database;
    public final GroupInsertAdapter insertAdapter;

    public MusicItemDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new GroupInsertAdapter(database, 4);
    }
}
