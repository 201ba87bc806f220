/*
 * Holds the GroupTemplate table's database and its insert and update adapters. Each adapter is
 * built at construction with this DAO and the database, and the class has no query methods of its
 * own.
 */
package app.db.group;

import androidx.room.RoomDatabase;

/** The GroupTemplate table's queries. */
public final class GroupTemplateDao {
    public final RoomDatabase database;
    public final GroupTemplateInsertAdapter insertAdapter;
    public final GroupTemplateUpdateAdapter updateAdapter;

    public GroupTemplateDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new GroupTemplateInsertAdapter(this, database);
        this.updateAdapter = new GroupTemplateUpdateAdapter(this, database);
    }
}
