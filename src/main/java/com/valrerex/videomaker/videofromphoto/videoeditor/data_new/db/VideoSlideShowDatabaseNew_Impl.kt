/*
 * Implements the abstract database with the wiring Room needs: an open helper built from the
 * configuration, an invalidation tracker over six tables, empty converter and auto-migration
 * tables, and the DAO accessors. Each accessor creates its DAO on first use and caches it in a
 * volatile field, reading without a lock first and creating only under the instance lock.
 * clearAllTables deletes every row of the same six tables inside one transaction, then checkpoints
 * the write-ahead log and vacuums the file.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.data.repository.RoomDatabaseDelegate
import app.db.group.AnimatedHolder
import app.db.group.FontDao_Impl
import app.db.group.StickerDao_Impl
import app.db.group.FontDao
import app.db.group.GroupInsertAdapter
import app.db.group.GroupUpdateAdapter
import app.db.group.MusicItemDao
import dao.MusicGroupQueries
import app.db.group.StickerDao
import app.db.group.GroupTemplateDao
import app.db.group.WorkSpecQuery
import java.util.Arrays
import java.util.Collections

class VideoSlideShowDatabaseNew_Impl : VideoSlideShowDatabaseNew() {
  /**
   * Each cached DAO field is volatile so a thread reading outside the lock sees a fully assigned
   * instance; null means that DAO has not been built yet.
   */
  @Volatile
  var groupFontDaoInstance: FontDao_Impl? = null

  @Volatile
  var musicGroupDaoInstance: MusicGroupQueries? = null

  @Volatile
  var groupStickerDaoInstance: StickerDao_Impl? = null

  @Volatile
  var groupFrameDaoInstance: AnimatedHolder? = null

  @Volatile
  var musicItemDaoInstance: MusicItemDao? = null

  @Volatile
  var groupTemplateDaoInstance: GroupTemplateDao? = null

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // RoomOpenHelper receives the configuration, a delegate wrapping this database and two fixed
    // schema hash strings, and becomes the SQLite open callback.
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, RoomDatabaseDelegate(this), "1a208303c70d998edcb76146656bb973", "ce0c37fca696b1bc4d1be350ac238958")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
      .name(config.name).callback(_openCallback).build()
    // The factory carried by the configuration creates the real SQLite helper, so the storage
    // backend is chosen by the builder rather than here.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps are empty because no table is shadowed and no view depends on a table; observers
    // watch only the six listed tables, whose names must match those cleared in clearAllTables.
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "GroupFont", "GroupSticker", "GroupFrame", "MusicItem", "MusicGroup", "GroupTemplate")
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    // Every DAO maps to an empty list, meaning none of them needs a type converter instance
    // supplied at build time.
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(FontDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(StickerDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(AnimatedHolder::class.java, Collections.emptyList())
    _typeConvertersMap.put(MusicGroupQueries::class.java, Collections.emptyList())
    _typeConvertersMap.put(GroupTemplateDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(MusicItemDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    // No auto-migration specs or auto migrations exist, so upgrades rely only on the manual
    // migrations and destructive fallback set in getInstance.
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: List<Migration> = Arrays.asList<Migration>()
    return _autoMigrations
  }

  public override fun groupFontDao(): FontDao {
    // Double-checked locking: the unlocked read returns the cached DAO, and if it is null the
    // check repeats under the lock so two racing threads still create exactly one FontDao_Impl.
    // The other accessors follow the same pattern.
    if (groupFontDaoInstance != null) {
      return groupFontDaoInstance!!
    } else {
      synchronized(this) {
        if (groupFontDaoInstance == null) {
          groupFontDaoInstance = FontDao_Impl(this)
        }
        return groupFontDaoInstance!!
      }
    }
  }

  public override fun groupStickerDao(): StickerDao {
    if (groupStickerDaoInstance != null) {
      return groupStickerDaoInstance!!
    } else {
      synchronized(this) {
        if (groupStickerDaoInstance == null) {
          groupStickerDaoInstance = StickerDao_Impl(this)
        }
        return groupStickerDaoInstance!!
      }
    }
  }

  public override fun groupFrameDao(): AnimatedHolder {
    if (groupFrameDaoInstance != null) {
      return groupFrameDaoInstance!!
    } else {
      synchronized(this) {
        if (groupFrameDaoInstance == null) {
          // apply runs before the assignment, so the holder is fully wired before any thread can
          // see it through groupFrameDaoInstance.
          groupFrameDaoInstance = AnimatedHolder().apply {
            database = this@VideoSlideShowDatabaseNew_Impl
            insertAdapter = GroupInsertAdapter(database, 1)
            updateAdapter = GroupUpdateAdapter(database, false, 1)
            deleteStatement = WorkSpecQuery(database, 0)
          }
        }
        return groupFrameDaoInstance!!
      }
    }
  }

  public override fun musicItemDao(): MusicItemDao {
    if (musicItemDaoInstance != null) {
      return musicItemDaoInstance!!
    } else {
      synchronized(this) {
        if (musicItemDaoInstance == null) {
          musicItemDaoInstance = MusicItemDao(this)
        }
        return musicItemDaoInstance!!
      }
    }
  }

  public override fun groupTemplateDao(): GroupTemplateDao {
    if (groupTemplateDaoInstance != null) {
      return groupTemplateDaoInstance!!
    } else {
      synchronized(this) {
        if (groupTemplateDaoInstance == null) {
          groupTemplateDaoInstance = GroupTemplateDao(this)
        }
        return groupTemplateDaoInstance!!
      }
    }
  }

  public override fun musicGroupDao(): MusicGroupQueries {
    if (musicGroupDaoInstance != null) {
      return musicGroupDaoInstance!!
    } else {
      synchronized(this) {
        if (musicGroupDaoInstance == null) {
          musicGroupDaoInstance = MusicGroupQueries(this)
        }
        return musicGroupDaoInstance!!
      }
    }
  }

  /** Empties every table in one transaction. */
  public override fun clearAllTables() {
    // Room rejects this call on the main thread unless main-thread queries were allowed, since
    // deleting every table can block.
    super.assertNotMainThread()
    val _db = super.getOpenHelper().writableDatabase
    try {
      // If any DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls all
      // deletes back, yet the checkpoint and VACUUM below still run before the exception
      // propagates.
      super.beginTransaction()
      for (table in arrayOf("GroupFont", "GroupSticker", "GroupFrame", "MusicItem", "MusicGroup", "GroupTemplate")) {
        _db.execSQL("DELETE FROM `$table`")
      }
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // A full checkpoint moves write-ahead log pages into the main file so the VACUUM that
      // follows can reclaim the freed pages.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite refuses VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }
}
