/*
 * Declares the app's Room database as an abstract class whose six abstract accessors hand out the
 * DAOs, with Room supplying the concrete subclass. The companion builds one shared instance lazily
 * from the application context, registering three step migrations covering versions 1 through 4
 * and allowing destructive fallback. Room calls onDatabaseOpened once the file is open, which
 * stores the handle and starts table observation.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.data.repository.DatabaseMigration
import app.db.group.AnimatedHolder
import app.db.group.FontDao
import app.db.group.MusicItemDao
import dao.MusicGroupQueries
import app.db.group.StickerDao
import app.db.group.GroupTemplateDao
import app.db.version.DbVersion
import com.valrerex.videomaker.videofromphoto.videoeditor.MyApplication

abstract class VideoSlideShowDatabaseNew : RoomDatabase() {

    abstract fun groupFontDao(): FontDao
    abstract fun groupStickerDao(): StickerDao
    abstract fun groupFrameDao(): AnimatedHolder
    abstract fun musicItemDao(): MusicItemDao
    abstract fun groupTemplateDao(): GroupTemplateDao
    abstract fun musicGroupDao(): MusicGroupQueries

    /** Room's open callback: remembers the open database and starts observing its tables. */
    fun onDatabaseOpened(db: SupportSQLiteDatabase) {
        // Stores the handle in RoomDatabase's own field before the invalidation tracker is
        // initialised with the same connection.
        mDatabase = db
        internalInitInvalidationTracker(db)
    }

    companion object {
        private const val DATABASE_VERSION = 19
        private var instance: VideoSlideShowDatabaseNew? = null
        val dbVersion = DbVersion(DATABASE_VERSION)
        /**
         * Any upgrade path these three steps do not cover is handled by the destructive fallback
         * in getInstance, which drops and recreates the tables instead of failing.
         */
        val MIGRATION_1_2 = DatabaseMigration(1, 2, 0)
        val MIGRATION_2_3 = DatabaseMigration(2, 3, 1)
        val MIGRATION_3_4 = DatabaseMigration(3, 4, 2)

        /** The app's one database, built on first use. */
        @JvmStatic
        @Synchronized
        fun getInstance(): VideoSlideShowDatabaseNew = instance ?: Room.databaseBuilder(
            MyApplication.getContext(),
            VideoSlideShowDatabaseNew::class.java,
            "video_slideshow_new.db",
        ).addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4)
            .fallbackToDestructiveMigration()
            .build()
            .also { instance = it }
    }
}
