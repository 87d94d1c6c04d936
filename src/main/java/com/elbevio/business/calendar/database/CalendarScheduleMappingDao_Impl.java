/*
 * Runs the mapping table's SQL for CalendarScheduleMappingDao on the given RoomDatabase. Writes go
 * through an insertion adapter or one of two shared delete statements, each wrapped in a
 * transaction that commits only when the statement returns without throwing. Both lookups bind
 * their ids into a pooled RoomSQLiteQuery, run it with DBUtil.query and turn the cursor into
 * entities through __readEntities. Every method first asserts that no suspending transaction is
 * running, as these calls block the calling thread.
 */
package com.elbevio.business.calendar.database;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CalendarScheduleMappingDao_Impl implements CalendarScheduleMappingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CalendarScheduleMappingEntity> __insertionAdapterOfCalendarScheduleMappingEntity;

  // Shared statements are compiled once and lent out by acquire. Each use releases its statement
  // in finally so the next caller can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByEventId;

  public CalendarScheduleMappingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCalendarScheduleMappingEntity = new EntityInsertionAdapter<CalendarScheduleMappingEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a record id of 0 into NULL, so SQLite picks the next AUTOINCREMENT
        // id. A record id of 5 is stored as 5, and OR ABORT makes the insert throw if row 5
        // already exists.
        return "INSERT OR ABORT INTO `calendar_schedule_mapping_record` (`id`,`class_id`,`curriculum_id`,`event_id`,`day_time`,`entry`,`row_remark`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CalendarScheduleMappingEntity value) {
        stmt.bindLong(1, value.getRecordId());
        if (value.getClassId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getClassId());
        }
        if (value.getCurriculumId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCurriculumId());
        }
        stmt.bindLong(4, value.getEventId());
        stmt.bindLong(5, value.getDayTime());
        if (value.getEntry() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEntry());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRemark());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM calendar_schedule_mapping_record";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByEventId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM calendar_schedule_mapping_record WHERE event_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final CalendarScheduleMappingEntity... records) {
    __db.assertNotSuspendingTransaction();
    // The whole vararg runs in one transaction: if any row fails, nothing is marked successful,
    // and endTransaction rolls back every row of the call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCalendarScheduleMappingEntity.insert(records);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released only after endTransaction, so
    // it is never handed to another caller while in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteByEventId(final long eventId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByEventId.acquire();
    int _argIndex = 1;
    // This is the only argument, and it is bound before the transaction opens.
    _stmt.bindLong(_argIndex, eventId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByEventId.release(_stmt);
    }
  }

  @Override
  public List<CalendarScheduleMappingEntity> getMappingInfo(final String classId) {
    final String _sql = "SELECT * FROM calendar_schedule_mapping_record WHERE class_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null classId binds NULL, and class_id = NULL is never true in SQL, so the result is then
    // empty rather than the rows that have no class.
    if (classId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, classId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __readEntities(_cursor);
    } finally {
      // The cursor is closed before the pooled statement is released, whether reading succeeded or
      // threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CalendarScheduleMappingEntity> getMappingInfo(final String classId,
      final String curriculumId) {
    // Both ids must match, so rows whose curriculum_id is NULL never come back from this query.
    final String _sql = "SELECT * FROM calendar_schedule_mapping_record WHERE class_id = ? AND curriculum_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (classId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, classId);
    }
    _argIndex = 2;
    if (curriculumId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curriculumId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __readEntities(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Column positions are looked up once by name, and the lookup throws if the cursor lacks a
  // column, so a schema mismatch fails before any row is read.
  private List<CalendarScheduleMappingEntity> __readEntities(final Cursor _cursor) {
    final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "class_id");
    final int _cursorIndexOfCurriculumId = CursorUtil.getColumnIndexOrThrow(_cursor, "curriculum_id");
    final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
    final int _cursorIndexOfDayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "day_time");
    final int _cursorIndexOfEntry = CursorUtil.getColumnIndexOrThrow(_cursor, "entry");
    final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "row_remark");
    // The list is sized to the row count, so an empty result gives an empty list, never null.
    final List<CalendarScheduleMappingEntity> _result = new ArrayList<CalendarScheduleMappingEntity>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final CalendarScheduleMappingEntity _item;
      final long _tmpRecordId = _cursor.getLong(_cursorIndexOfRecordId);
      // TEXT columns are read as null when the cell is NULL, while the INTEGER columns use getLong
      // directly, matching their NOT NULL declarations.
      final String _tmpClassId = _cursor.isNull(_cursorIndexOfClassId) ? null : _cursor.getString(_cursorIndexOfClassId);
      final String _tmpCurriculumId = _cursor.isNull(_cursorIndexOfCurriculumId) ? null : _cursor.getString(_cursorIndexOfCurriculumId);
      final long _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
      final long _tmpDayTime = _cursor.getLong(_cursorIndexOfDayTime);
      final String _tmpEntry = _cursor.isNull(_cursorIndexOfEntry) ? null : _cursor.getString(_cursorIndexOfEntry);
      final String _tmpRemark = _cursor.isNull(_cursorIndexOfRemark) ? null : _cursor.getString(_cursorIndexOfRemark);
      _item = new CalendarScheduleMappingEntity(_tmpRecordId, _tmpClassId, _tmpCurriculumId, _tmpEventId, _tmpDayTime, _tmpEntry, _tmpRemark);
      _result.add(_item);
    }
    return _result;
  }

  // No converters are needed, and the database reports this empty list for the DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
