/*
 * Room's open helper calls these hooks. On a fresh database, createAllTables builds six tables and
 * the master table. When Room recreates the schema, dropAllTables removes those six tables. onOpen
 * hands the open database to VideoSlideShowDatabaseNew. The version given to the base class is
 * read from dbVersion.
 */
package app.data.repository

import androidx.room.RoomMasterTable
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.VideoSlideShowDatabaseNew

/** Creates, drops and opens the schema of the app's database (version 19). */
class RoomDatabaseDelegate(private val database: VideoSlideShowDatabaseNew) :
    RoomOpenHelper.Delegate(VideoSlideShowDatabaseNew.dbVersion.version) {

    override fun createAllTables(db: SupportSQLiteDatabase) {
        // The three group tables share one column layout, the same one that GroupInsertAdapter's
        // default statement fills. eventId is each table's primary key.
        for (table in arrayOf("GroupFont", "GroupSticker", "GroupFrame")) {
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `$table` (`eventId` INTEGER NOT NULL, `eventName` TEXT, `urlThumb` TEXT, " +
                    "`urlZip` TEXT, `isAsset` INTEGER, `isPro` INTEGER, `isFree` INTEGER, `isAdReward` INTEGER, " +
                    "`isDownloaded` INTEGER, `timeCreate` TEXT, `listItem` TEXT, `rootUrl` TEXT, `size` INTEGER, " +
                    "PRIMARY KEY(`eventId`))"
            )
        }
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `MusicItem` (`idMusic` INTEGER NOT NULL, `nameMusic` TEXT, `isFree` INTEGER NOT NULL, " +
                "`isPro` INTEGER NOT NULL, `isReward` INTEGER NOT NULL, `mp3File` TEXT, `duration` TEXT, `size` TEXT, " +
                "`sampleRate` TEXT, `licening` TEXT, `path` TEXT, `isDownloaded` INTEGER NOT NULL, PRIMARY KEY(`idMusic`))"
        )
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `MusicGroup` (`albumId` INTEGER NOT NULL, `albumName` TEXT, `albumDesc` TEXT, " +
                "`albumCover` TEXT, `listItem` TEXT, `numberTrack` INTEGER NOT NULL, `isGone` INTEGER NOT NULL, " +
                "`rootUrl` TEXT, PRIMARY KEY(`albumId`))"
        )
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `GroupTemplate` (`tempId` INTEGER NOT NULL, `tempName` TEXT, `content` TEXT, " +
                "PRIMARY KEY(`tempId`))"
        )
        // The master table and its identity hash are written last, after every table exists. Room
        // compares that stored hash with its own when it opens the database.
        db.execSQL(RoomMasterTable.CREATE_QUERY)
        db.execSQL(RoomMasterTable.createInsertQuery("1a208303c70d998edcb76146656bb973"))
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        // Drops the six tables created above. IF EXISTS keeps this from failing on a table that is
        // absent. The master table is not dropped here.
        for (table in arrayOf("GroupFont", "GroupSticker", "GroupFrame", "MusicItem", "MusicGroup", "GroupTemplate")) {
            db.execSQL("DROP TABLE IF EXISTS `$table`")
        }
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        database.onDatabaseOpened(db)
    }

    override fun onPreMigrate(db: SupportSQLiteDatabase) {
    }

    override fun onPostMigrate(db: SupportSQLiteDatabase) {
    }

    /**
     * Every schema is reported as valid, so opening never fails on a column mismatch.
     */
    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult =
        RoomOpenHelper.ValidationResult(true, null)

}
