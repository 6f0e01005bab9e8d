/*
 * Room database implementation for the speed and video test history tables. createOpenHelper wraps
 * a RoomOpenHelper delegate that creates, drops and checks the two tables at schema version 3, and
 * that stores IDENTITY_HASH so later opens can compare it. Every write to either table is reported
 * through the invalidation tracker. clearAllTables empties both tables inside one transaction. The
 * DAO accessors build each DAO once, on first use, and hand the same instance to every later
 * caller.
 */
package com.elvivia.speedtest.history.repository;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Written by hand in the style of Room 2.6 generated code, since no Room annotation processor runs
 * in this build. The schema is the one the committed SpeedTestDao_Impl and VideoTestDao_Impl SQL
 * uses, and the one MIGRATION_1_2 and MIGRATION_2_3 in SpeedTestDatabase produce.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SpeedTestDatabase_Impl extends SpeedTestDatabase {
  // MD5 of the two CREATE TABLE statements below. It is stored in room_master_table; opening a
  // database at version 3 whose stored hash differs fails, so change it whenever the schema
  // changes.
  private static final String IDENTITY_HASH = "bee4a387f2156fe6331a3ee0e6562b72";

  // Column name and SQLite type of each table, in the order of the CREATE statements. The "id"
  // column is the primary key; every other column is nullable.
  private static final String[][] SPEED_TEST_COLUMNS = {
      {"id", "INTEGER"}, {"speedTestId", "INTEGER"}, {"finalDownloadSpeed", "REAL"},
      {"finalUploadSpeed", "REAL"}, {"maxDownloadSpeed", "REAL"}, {"maxUploadSpeed", "REAL"},
      {"averageDownloadSpeed", "REAL"}, {"averageUploadSpeed", "REAL"}, {"downElapsed", "REAL"},
      {"upElapsed", "REAL"}, {"provider", "TEXT"}, {"ipAddress", "TEXT"}, {"server", "TEXT"},
      {"serverCity", "TEXT"}, {"serverCountry", "TEXT"}, {"connectionType", "TEXT"},
      {"latency", "REAL"}, {"packetLoss", "REAL"}, {"jitter", "REAL"}, {"time", "INTEGER"},
      {"downloadData", "TEXT"}, {"uploadData", "TEXT"}, {"tagId", "INTEGER"}, {"tagType", "INTEGER"}};

  // Must list the same 15 columns as the video_test_table CREATE statement, or onValidateSchema
  // rejects the file.
  private static final String[][] VIDEO_TEST_COLUMNS = {
      {"id", "INTEGER"}, {"videoTestId", "INTEGER"}, {"videoQuality", "TEXT"},
      {"medianBitRate", "REAL"}, {"runTime", "REAL"}, {"playoutDelay", "REAL"}, {"time", "INTEGER"},
      {"ipAddress", "TEXT"}, {"provider", "TEXT"}, {"server", "TEXT"}, {"serverCity", "TEXT"},
      {"serverCountry", "TEXT"}, {"connectionType", "TEXT"}, {"tagId", "INTEGER"},
      {"tagType", "INTEGER"}};

  // Set on the first speedTestDao() call. Because it is volatile, the unlocked read there sees an
  // instance that another thread wrote under the lock.
  private volatile SpeedTestDao _speedTestDao;

  private volatile VideoTestDao _videoTestDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 3 is the schema this delegate creates and checks. The hash is passed twice, as the
    // identity hash and as the legacy hash, so a stored value is checked against this one value.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The 24 columns here must match SPEED_TEST_COLUMNS in name and type, and the text of both
        // statements must match the hash.
        db.execSQL("CREATE TABLE IF NOT EXISTS `speed_test_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `speedTestId` INTEGER, `finalDownloadSpeed` REAL, `finalUploadSpeed` REAL, `maxDownloadSpeed` REAL, `maxUploadSpeed` REAL, `averageDownloadSpeed` REAL, `averageUploadSpeed` REAL, `downElapsed` REAL, `upElapsed` REAL, `provider` TEXT, `ipAddress` TEXT, `server` TEXT, `serverCity` TEXT, `serverCountry` TEXT, `connectionType` TEXT, `latency` REAL, `packetLoss` REAL, `jitter` REAL, `time` INTEGER, `downloadData` TEXT, `uploadData` TEXT, `tagId` INTEGER, `tagType` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `video_test_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `videoTestId` INTEGER, `videoQuality` TEXT, `medianBitRate` REAL, `runTime` REAL, `playoutDelay` REAL, `time` INTEGER, `ipAddress` TEXT, `provider` TEXT, `server` TEXT, `serverCity` TEXT, `serverCountry` TEXT, `connectionType` TEXT, `tagId` INTEGER, `tagType` INTEGER)");
        // One fixed row holds the hash. INSERT OR REPLACE overwrites that row rather than adding a
        // second one.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      // Used by fallbackToDestructiveMigration when no migration path exists; createAllTables
      // runs right after.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `speed_test_table`");
        db.execSQL("DROP TABLE IF EXISTS `video_test_table`");
        // Callbacks registered on the database builder hear of the wipe only after both tables are
        // gone.
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase and the invalidation tracker are set before the user callbacks run, so an
        // onOpen callback already works with an open, tracked database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Nothing extra runs around a migration; the schema check is done only in onValidateSchema.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Runs after a fresh create and after every migration: the tables found in the file must
      // match the ones createAllTables makes, or Room throws instead of opening the database.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // The speed table is checked first. If it fails, that result is returned, so the error
        // names one table only.
        final RoomOpenHelper.ValidationResult _speedTest = validateTable(db, "speed_test_table", SPEED_TEST_COLUMNS);
        if (!_speedTest.isValid) {
          return _speedTest;
        }
        return validateTable(db, "video_test_table", VIDEO_TEST_COLUMNS);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration
        .builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  // Builds the expected TableInfo from a column table and compares it with the live table. Only
  // "id" is marked NOT NULL, with primary key position 1. Every other column is nullable with
  // position 0, no default, and no foreign keys or indices. For example, {"tagId","INTEGER"}
  // becomes Column("tagId", "INTEGER", false, 0, null, ...).
  private static RoomOpenHelper.ValidationResult validateTable(final SupportSQLiteDatabase db,
      final String tableName, final String[][] columns) {
    final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(columns.length);
    for (String[] _column : columns) {
      final boolean _isId = _column[0].equals("id");
      _columns.put(_column[0], new TableInfo.Column(_column[0], _column[1], _isId, _isId ? 1 : 0, null, TableInfo.CREATED_FROM_ENTITY));
    }
    final TableInfo _info = new TableInfo(tableName, _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
    final TableInfo _existing = TableInfo.read(db, tableName);
    // The failure message names the table and prints both schemas, so a mismatched column shows up
    // under Expected and under Found.
    if (!_info.equals(_existing)) {
      return new RoomOpenHelper.ValidationResult(false, tableName + ".\n"
          + " Expected:\n" + _info + "\n"
          + " Found:\n" + _existing);
    }
    return new RoomOpenHelper.ValidationResult(true, null);
  }

  // Every write to these tables goes through the invalidation tracker, which is what makes the
  // DAO LiveData queries re-run.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so only the two named tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "speed_test_table", "video_test_table");
  }

  @Override
  public void clearAllTables() {
    // Room's check throws if this is called on the main thread, unless the builder allowed
    // main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If either DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls
      // back, so both tables keep their rows.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `speed_test_table`");
      _db.execSQL("DELETE FROM `video_test_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  // Both DAO impls report no required converters: SpeedTestDao_Impl creates its own Converters.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keyed by DAO interface; each DAO impl reports its own converter classes.
    _typeConvertersMap.put(SpeedTestDao.class, SpeedTestDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VideoTestDao.class, VideoTestDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public SpeedTestDao speedTestDao() {
    // The fast path needs no lock. Under the lock the field is checked again, so threads that race
    // past the first check still create only one DAO.
    if (_speedTestDao != null) {
      return _speedTestDao;
    }
    synchronized (this) {
      if (_speedTestDao == null) {
        _speedTestDao = new SpeedTestDao_Impl(this);
      }
      return _speedTestDao;
    }
  }

  @Override
  public VideoTestDao videoTestDao() {
    // Same double-checked creation as speedTestDao(), for the video DAO.
    if (_videoTestDao != null) {
      return _videoTestDao;
    }
    synchronized (this) {
      if (_videoTestDao == null) {
        _videoTestDao = new VideoTestDao_Impl(this);
      }
      return _videoTestDao;
    }
  }
}
