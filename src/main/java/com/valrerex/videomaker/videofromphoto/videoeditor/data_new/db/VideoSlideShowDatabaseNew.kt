package com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db

import B0.p
import app.data.repository.DatabaseMigration
import app.db.group.AnimatedHolder
import app.db.group.FontDao
import app.db.group.StickerDao
import app.db.group.TaskExecutorImpl
import app.db.group.TemplateDatabase
import app.db.version.DbVersion

/**
 * Each abstract accessor returns one DAO; VideoSlideShowDatabaseNew_Impl supplies them, creating
 * each instance once and reusing it.
 */
abstract class VideoSlideShowDatabaseNew : p() {

    abstract fun groupFontDao(): FontDao
    abstract fun groupStickerDao(): AnimatedHolder
    abstract fun groupFrameDao(): TaskExecutorImpl
    abstract fun musicItemDao(): TemplateDatabase
    abstract fun musicGroupDao(): StickerDao

    companion object {
        /**
         * Passed to DbVersion below, so dbVersion always reports this number.
         */
        private const val DATABASE_VERSION = 19
        var instance: VideoSlideShowDatabaseNew? = null
        val dbVersion = DbVersion(DATABASE_VERSION)
        val MIGRATION_1_2 = DatabaseMigration(1, 2, 0)
        val MIGRATION_2_3 = DatabaseMigration(2, 3, 1)
        val MIGRATION_3_4 = DatabaseMigration(3, 4, 2)
    }
}
