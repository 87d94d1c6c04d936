/*
 * Sets up the SQLite file behind CalendarMappingDatabase, which holds one table,
 * calendar_schedule_mapping_record, at schema version 1. createOpenHelper wraps a RoomOpenHelper
 * delegate that creates, drops, validates and opens that table, then hands the file name and that
 * callback to the configured open helper factory. The DAO is built on the first mappingDao call
 * and shared after that. clearAllTables empties the table and compacts the file, but compacts only
 * when no outer transaction is still open. Registered callbacks are told of creation, opening and
 * destructive migration in the order they were added.
 */
package com.elbevio.business.calendar.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CalendarMappingDatabase_Impl extends CalendarMappingDatabase {
  // Cached DAO; volatile so that a thread that sees it non-null in mappingDao also sees a fully
  // built object.
  private volatile CalendarScheduleMappingDao _calendarScheduleMappingDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version the delegate reports, and the identity hash passed after the
    // delegate is the same one createAllTables stores.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is the only primary key and grows by AUTOINCREMENT; event_id and day_time are NOT
        // NULL, while the TEXT columns may hold NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `calendar_schedule_mapping_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `class_id` TEXT, `curriculum_id` TEXT, `event_id` INTEGER NOT NULL, `day_time` INTEGER NOT NULL, `entry` TEXT, `row_remark` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row in the master table however often creation runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e958f74555dfbe7f73af465deeb1d368')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the mapping table is dropped, and each callback then gets onDestructiveMigration
        // with the same handle so it can react to the lost rows.
        _db.execSQL("DROP TABLE IF EXISTS `calendar_schedule_mapping_record`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker is initialised with the handle, and
        // user callbacks run last, so they see a database that is opened and tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers before a migration; this schema declares no FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected shape of the table: seven columns, where id has primary key position 1 and
        // id, event_id and day_time are not null, with no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsCalendarScheduleMappingRecord = new HashMap<String, TableInfo.Column>(7);
        _columnsCalendarScheduleMappingRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarScheduleMappingRecord.put("class_id", new TableInfo.Column("class_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarScheduleMappingRecord.put("curriculum_id", new TableInfo.Column("curriculum_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarScheduleMappingRecord.put("event_id", new TableInfo.Column("event_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarScheduleMappingRecord.put("day_time", new TableInfo.Column("day_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarScheduleMappingRecord.put("entry", new TableInfo.Column("entry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarScheduleMappingRecord.put("row_remark", new TableInfo.Column("row_remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCalendarScheduleMappingRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCalendarScheduleMappingRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCalendarScheduleMappingRecord = new TableInfo("calendar_schedule_mapping_record", _columnsCalendarScheduleMappingRecord, _foreignKeysCalendarScheduleMappingRecord, _indicesCalendarScheduleMappingRecord);
        final TableInfo _existingCalendarScheduleMappingRecord = TableInfo.read(_db, "calendar_schedule_mapping_record");
        // TableInfo equality compares the name, columns, foreign keys and indices. On a mismatch,
        // the failure message carries both the expected and the found description, so the
        // difference can be read from it.
        if (! _infoCalendarScheduleMappingRecord.equals(_existingCalendarScheduleMappingRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "calendar_schedule_mapping_record(com.elbevio.business.calendar.database.CalendarScheduleMappingEntity).\n"
                  + " Expected:\n" + _infoCalendarScheduleMappingRecord + "\n"
                  + " Found:\n" + _existingCalendarScheduleMappingRecord);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e958f74555dfbe7f73af465deeb1d368", "e958f74555dfbe7f73af465deeb1d368");
    // configuration.name is the file name, and the helper built here calls _openCallback when the
    // file is created, upgraded or opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, and the tracker watches only the mapping table, so
    // observers hear only of writes to it.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "calendar_schedule_mapping_record");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the delete and the VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `calendar_schedule_mapping_record`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full WAL checkpoint runs even if the delete rolled back. VACUUM runs only when no
      // outer transaction is still open, because SQLite refuses VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO needs no type converters, so its list comes back empty.
    _typeConvertersMap.put(CalendarScheduleMappingDao.class, CalendarScheduleMappingDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // There are no auto-migration specs here and, below, no auto migrations for this schema.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public CalendarScheduleMappingDao mappingDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second check
    // inside synchronized ensures that concurrent first calls create only one DAO.
    if (_calendarScheduleMappingDao != null) {
      return _calendarScheduleMappingDao;
    } else {
      synchronized(this) {
        if(_calendarScheduleMappingDao == null) {
          _calendarScheduleMappingDao = new CalendarScheduleMappingDao_Impl(this);
        }
        return _calendarScheduleMappingDao;
      }
    }
  }
}
