/*
 * Runs a fixed group of SQL statements when Room applies this migration from startVersion to
 * endVersion. Only kind picks the statements, not the two versions, so the caller must pair each
 * kind with the right version step. Kinds 0 to 2 create the music and template tables. Kinds 3 to
 * 8, and every other value, change the workspec, worktag and related tables.
 */
package app.data.repository

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 *  Schema migrations; kind selects which set of statements runs.
 */
class DatabaseMigration(
    startVersion: Int,
    endVersion: Int,
    private val kind: Int
) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // Any kind outside 0 to 8, such as 9 or -1, falls to the else branch and adds
        // out_of_quota_policy.
        when (kind) {
            0 -> database.execSQL("CREATE TABLE MusicItem (idMusic INTEGER PRIMARY KEY NOT NULL,nameMusic TEXT,isFree INTEGER NOT NULL,isPro INTEGER NOT NULL,isReward INTEGER NOT NULL,mp3File TEXT,duration TEXT,size TEXT,sampleRate TEXT,licening TEXT,path TEXT,isDownloaded INTEGER NOT NULL)")

            1 -> database.execSQL("CREATE TABLE MusicGroup (albumId INTEGER PRIMARY KEY NOT NULL,albumName TEXT,albumDesc TEXT,albumCover TEXT,listItem TEXT,numberTrack INTEGER NOT NULL,isGone INTEGER NOT NULL,rootUrl TEXT)")

            2 -> database.execSQL("CREATE TABLE GroupTemplate (tempId INTEGER PRIMARY KEY NOT NULL,tempName TEXT,content TEXT)")

            3 -> {
                // The table must exist before the copy below fills it, and the copy must run
                // before alarmInfo is dropped, or its rows would be lost.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )"
                )
                database.execSQL("INSERT INTO SystemIdInfo(work_spec_id, system_id) SELECT work_spec_id, alarm_id AS system_id FROM alarmInfo")
                database.execSQL("DROP TABLE IF EXISTS alarmInfo")
                // OR IGNORE skips any row that would break a constraint of worktag, so one such
                // row does not abort the whole migration.
                database.execSQL("INSERT OR IGNORE INTO worktag(tag, work_spec_id) SELECT worker_class_name AS tag, id AS work_spec_id FROM workspec")
            }

            4 -> database.execSQL("UPDATE workspec SET schedule_requested_at=0 WHERE state NOT IN (2, 3, 5) AND schedule_requested_at=-1 AND interval_duration<>0")

            5 -> {
                // SQLite needs a non-null default to add a NOT NULL column, so every existing row
                // gets -1 here.
                database.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_content_update_delay` INTEGER NOT NULL DEFAULT -1")
                database.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_max_content_delay` INTEGER NOT NULL DEFAULT -1")
            }

            6 -> database.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")

            7 -> database.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `workspec` (`period_start_time`)")

            8 -> database.execSQL("ALTER TABLE workspec ADD COLUMN `run_in_foreground` INTEGER NOT NULL DEFAULT 0")
            else -> database.execSQL("ALTER TABLE workspec ADD COLUMN `out_of_quota_policy` INTEGER NOT NULL DEFAULT 0")
        }
    }
}
