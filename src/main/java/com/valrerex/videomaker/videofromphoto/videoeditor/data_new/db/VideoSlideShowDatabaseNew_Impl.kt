package com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db

import B0.b_2
import B0.f_2
import B0.j_2
import B0.s_2
import C0.a_2
import app.data.repository.RoomDatabaseDelegate
import app.db.group.AnimatedHolder
import app.db.group.AnimatedListener
import app.db.group.AppDatabase
import app.db.group.DatabaseHolder
import app.db.group.DrawableCompat
import app.db.group.FontDao
import app.db.group.GroupUpdateAdapter
import app.db.group.StickerDao
import app.db.group.TaskExecutorImpl
import app.db.group.TemplateDatabase
import app.db.group.WorkSpecQuery
import java.util.Arrays
import java.util.Collections

class VideoSlideShowDatabaseNew_Impl : VideoSlideShowDatabaseNew() {
  /**
   * Volatile so the unlocked first read in each accessor sees an instance that another thread
   * fully built and stored under the lock.
   */
  @Volatile
  var groupFontDaoInstance: AppDatabase? = null

  @Volatile
  var musicGroupDaoInstance: DatabaseHolder? = null

  @Volatile
  var groupStickerDaoInstance: AnimatedHolder? = null

  @Volatile
  var groupFrameDaoInstance: TaskExecutorImpl? = null

  @Volatile
  var musicItemDaoInstance: TemplateDatabase? = null

  public override fun e(config: b_2): F0.b_2 {
    val _openCallback: s_2 = s_2(config, RoomDatabaseDelegate(this), "1a208303c70d998edcb76146656bb973", "ce0c37fca696b1bc4d1be350ac238958")
    val _sqliteConfig: f_2 = f_2(config.a, config.b, _openCallback, false)
    val _helper: F0.b_2 = config.c.v(_sqliteConfig)
    return _helper
  }

  public override fun d(): j_2 {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // Both maps are empty, so no table is registered as a shadow table or as the source of a view.
    return j_2(this, _shadowTablesMap, _viewTables, "GroupFont", "GroupSticker", "GroupFrame", "MusicItem", "MusicGroup", "GroupTemplate")
  }

  /**
   * Every listed class maps to an empty list, so none of them gets type converters registered
   * here.
   */
  public override fun i(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(FontDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(StickerDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(AnimatedHolder::class.java, Collections.emptyList())
    _typeConvertersMap.put(DrawableCompat::class.java, Collections.emptyList())
    _typeConvertersMap.put(TaskExecutorImpl::class.java, Collections.emptyList())
    _typeConvertersMap.put(TemplateDatabase::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set: no auto-migration specs are declared.
   */
  public override fun h(): Set<Class<*>> {
    val _autoMigrationSpecsSet: HashSet<Class<*>> = HashSet<Class<*>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns an empty list: no auto-migrations are declared.
   */
  public override fun f(autoMigrationSpecs: LinkedHashMap<*, *>): List<a_2> {
    val _autoMigrations: List<a_2> = Arrays.asList<a_2>()
    return _autoMigrations
  }

  /**
   * Double-checked locking. The fast path skips the lock once the instance exists. The second
   * check under the lock on this means that threads racing past the first check still create only
   * one instance.
   */
  public override fun groupFontDao(): FontDao {
    if (groupFontDaoInstance != null) {
      return groupFontDaoInstance!!
    } else {
      synchronized(this) {
        if (groupFontDaoInstance == null) {
          groupFontDaoInstance = AppDatabase(this)
        }
        return groupFontDaoInstance!!
      }
    }
  }

  public override fun groupStickerDao(): AnimatedHolder {
    if (groupStickerDaoInstance != null) {
      return groupStickerDaoInstance!!
    } else {
      synchronized(this) {
        if (groupStickerDaoInstance == null) {
          // apply runs before the assignment, so the holder is fully wired before any thread can
          // see it through groupStickerDaoInstance.
          groupStickerDaoInstance = AnimatedHolder().apply {
            database = this@VideoSlideShowDatabaseNew_Impl
            // Reads database, so the assignment on the line above must come first.
            listener = AnimatedListener(database, 1)
            updateAdapter = GroupUpdateAdapter(database, false, 1)
            WorkSpecQuery(database, 0)
          }
        }
        return groupStickerDaoInstance!!
      }
    }
  }

  public override fun groupFrameDao(): TaskExecutorImpl {
    if (groupFrameDaoInstance != null) {
      return groupFrameDaoInstance!!
    } else {
      synchronized(this) {
        if (groupFrameDaoInstance == null) {
          groupFrameDaoInstance = TaskExecutorImpl(this, 0)
        }
        return groupFrameDaoInstance!!
      }
    }
  }

  public override fun musicItemDao(): TemplateDatabase {
    if (musicItemDaoInstance != null) {
      return musicItemDaoInstance!!
    } else {
      synchronized(this) {
        if (musicItemDaoInstance == null) {
          musicItemDaoInstance = TemplateDatabase(this)
        }
        return musicItemDaoInstance!!
      }
    }
  }

  public override fun musicGroupDao(): StickerDao {
    if (musicGroupDaoInstance != null) {
      return musicGroupDaoInstance!!
    } else {
      synchronized(this) {
        if (musicGroupDaoInstance == null) {
          musicGroupDaoInstance = DatabaseHolder(this)
        }
        return musicGroupDaoInstance!!
      }
    }
  }
}
